package com.drabemex.ifixit.ui.guide.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.ui.BaseActivity;

/**
 * Plays a step's video, with a loading dialog until it is ready.
 */
public class VideoViewActivity extends BaseActivity {
    public static final String VIDEO_URL = "VIDEO_URL";

    private Dialog mLoadingDialog;
    private VideoView mVideoView;

    public static Intent viewVideo(Context context, String url) {
        return new Intent(context, VideoViewActivity.class).putExtra(VIDEO_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);
        mVideoView = (VideoView) findViewById(R.id.video_view);
        mVideoView.setOnPreparedListener(new PreparedListener(this));
        mVideoView.setOnCompletionListener(new CompletionListener(this));
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra(VIDEO_URL)));
        mLoadingDialog = ProgressDialog.show(this, null, getString(R.string.loading), true, true);
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    static Dialog access$000(VideoViewActivity activity) {
        return activity.mLoadingDialog;
    }

    static View access$100(VideoViewActivity activity) {
        return activity.mVideoView;
    }
}
