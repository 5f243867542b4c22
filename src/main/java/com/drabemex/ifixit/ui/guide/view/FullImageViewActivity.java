/*
 * Shows the image whose URL viewImage puts in the intent, loading it with Picasso into the
 * layout's ImageView. The OFFLINE extra limits Picasso to its cache.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.ui.BaseActivity;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * One image over the whole screen; a tap closes it.
 */
public class FullImageViewActivity extends BaseActivity {
    public static final String IMAGE_URL = "IMAGE_URL";
    public static final String OFFLINE = "OFFLINE";

    /** offline: the image is taken from the cache only. */
    public static Intent viewImage(Context context, String url, boolean offline) {
        return new Intent(context, FullImageViewActivity.class).putExtra(IMAGE_URL, url)
         .putExtra(OFFLINE, offline);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_image);
        ImageView image = (ImageView) findViewById(R.id.full_image);
        // The tap listener gets this activity.
        image.setOnClickListener(new FullImageViewActivity$1(this));
        String url = getIntent().getStringExtra(IMAGE_URL);
        RequestCreator request = Picasso.with(this).load(url);
        // Defaults to false, so without the extra Picasso may use the network.
        if (getIntent().getBooleanExtra(OFFLINE, false)) {
            // With NetworkPolicy.OFFLINE, Picasso skips the network and the load fails if the
            // image is not cached.
            request.networkPolicy(NetworkPolicy.OFFLINE);
        }
        // Picasso loads in the background and sets the image when the load finishes.
        request.into(image);
    }
}
