package com.drabemex.ifixit.ui;

import android.widget.AbsListView;

/**
 * Asks for the next page when a list is scrolled to its end, once per page, and again only after
 * that page has made the list longer.
 */
public class EndlessScrollListener implements AbsListView.OnScrollListener {
    public interface RefreshList {
        void onRefresh(int page);
    }

    private final RefreshList mRefreshList;
    private int mPage;
    private int mPreviousTotal;
    private boolean mLoading;

    public EndlessScrollListener(RefreshList refreshList) {
        mRefreshList = refreshList;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        if (mLoading && totalCount > mPreviousTotal) {
            mLoading = false;
        }
        if (!mLoading && totalCount > 0 && firstVisible + visibleCount >= totalCount) {
            mLoading = true;
            mPreviousTotal = totalCount;
            mRefreshList.onRefresh(++mPage);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
