package com.drabemex.ifixit.ui.guide.view;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.ui.BaseMenuDrawerActivity;
import com.drabemex.ifixit.util.api.ApiSyncAdapter;
import com.drabemex.ifixit.util.api.OfflineGuideStore;

import java.util.ArrayList;

/**
 * The guides stored for reading offline, with the sync that keeps them: sync now, cancel, the
 * images downloaded per guide and in all. A tap opens the stored guide.
 */
public class OfflineGuidesActivity extends BaseMenuDrawerActivity
 implements LoaderManager.LoaderCallbacks<ArrayList<GuideInfo>> {
    boolean mIsSyncing;

    private final Handler mHandler = new Handler();
    private final Runnable mPollRunnable = new OfflineGuidesActivity$6(this);
    private final BroadcastReceiver mGuidesChangedReceiver = new OfflineGuidesActivity$2(this);
    private final BroadcastReceiver mProgressReceiver = new OfflineGuidesActivity$3(this);
    /** Each guide's downloaded and total image counts. */
    private final SparseArray<int[]> mGuideProgress = new SparseArray<int[]>();
    private GuideAdapter mAdapter;
    private ProgressBar mTotalProgress;
    private Object mSyncStatusHandle;

    /** Reads the stored guides off the main thread. */
    static class GuidesLoader extends AsyncTaskLoader<ArrayList<GuideInfo>> {
        GuidesLoader(Context context) {
            super(context);
        }

        @Override
        protected void onStartLoading() {
            forceLoad();
        }

        @Override
        public ArrayList<GuideInfo> loadInBackground() {
            return new OfflineGuideStore(getContext()).getGuides();
        }
    }

    /** A row: the guide's title over the progress of its images. */
    class GuideAdapter extends ArrayAdapter<GuideInfo> {
        GuideAdapter() {
            super(OfflineGuidesActivity.this, R.layout.offline_guide_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView :
             getLayoutInflater().inflate(R.layout.offline_guide_item, parent, false);
            GuideInfo guide = getItem(position);
            ((TextView)row.findViewById(R.id.offline_guide_title)).setText(guide.mTitle);
            int[] progress = mGuideProgress.get(guide.mGuideid);
            ProgressBar bar = (ProgressBar)row.findViewById(R.id.offline_guide_progress);
            bar.setVisibility(progress != null && progress[0] < progress[1] ? View.VISIBLE :
             View.GONE);
            if (progress != null) {
                bar.setMax(progress[1]);
                bar.setProgress(progress[0]);
            }
            return row;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_guides);
        App app = App.get();
        findViewById(R.id.offline_sync).setOnClickListener(new OfflineGuidesActivity$4(this, app));
        findViewById(R.id.offline_cancel).setOnClickListener(new OfflineGuidesActivity$5(this, app));
        mTotalProgress = (ProgressBar)findViewById(R.id.offline_progress);
        mAdapter = new GuideAdapter();
        ListView list = (ListView)findViewById(R.id.offline_guide_list);
        list.setEmptyView(findViewById(R.id.offline_empty));
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
         new Intent(this, GuideViewActivity.class).putExtra(GuideViewActivity.GUIDEID,
         mAdapter.getItem(position).mGuideid).putExtra(GuideViewActivity.OFFLINE, true)));
        getSupportLoaderManager().initLoader(R.id.offline_guides_loader, null, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(mGuidesChangedReceiver, new IntentFilter(ApiSyncAdapter.GUIDES_CHANGED));
        registerReceiver(mProgressReceiver, new IntentFilter(ApiSyncAdapter.MEDIA_PROGRESS));
        mSyncStatusHandle = ContentResolver.addStatusChangeListener(
         ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE | ContentResolver.SYNC_OBSERVER_TYPE_PENDING,
         new OfflineGuidesActivity$1(this));
        mHandler.post(mPollRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mGuidesChangedReceiver);
        unregisterReceiver(mProgressReceiver);
        ContentResolver.removeStatusChangeListener(mSyncStatusHandle);
        mHandler.removeCallbacks(mPollRunnable);
    }

    /** reloadGuides: also reads the stored guides again. */
    void refreshSyncStatus(boolean reloadGuides) {
        App app = App.get();
        mIsSyncing = app.isUserLoggedIn() &&
         ContentResolver.isSyncActive(app.getUserAccount(), App.OFFLINE_AUTHORITY);
        findViewById(R.id.offline_sync).setEnabled(!mIsSyncing);
        findViewById(R.id.offline_cancel).setEnabled(mIsSyncing);
        mTotalProgress.setVisibility(mIsSyncing ? View.VISIBLE : View.GONE);
        if (reloadGuides) {
            getSupportLoaderManager().getLoader(R.id.offline_guides_loader).onContentChanged();
        }
    }

    void updateGuideProgress(int guideid, int downloaded, int total) {
        mGuideProgress.put(guideid, new int[] {downloaded, total});
        mAdapter.notifyDataSetChanged();
    }

    void updateTotalProgress(int downloaded, int total) {
        mTotalProgress.setMax(total);
        mTotalProgress.setProgress(downloaded);
    }

    /** The poll step: the sync's status and the stored guides, in case a change went unseen. */
    private void poll() {
        refreshSyncStatus(true);
    }

    @Override
    public Loader<ArrayList<GuideInfo>> onCreateLoader(int id, Bundle args) {
        return new GuidesLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<GuideInfo>> loader, ArrayList<GuideInfo> guides) {
        mAdapter.clear();
        for (GuideInfo guide : guides) {
            mAdapter.add(guide);
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<GuideInfo>> loader) {
        mAdapter.clear();
    }

    static void access$000(OfflineGuidesActivity activity) {
        activity.poll();
    }

    static Runnable access$100(OfflineGuidesActivity activity) {
        return activity.mPollRunnable;
    }

    static Handler access$200(OfflineGuidesActivity activity) {
        return activity.mHandler;
    }
}
