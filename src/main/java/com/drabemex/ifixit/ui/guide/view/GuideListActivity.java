/*
 * Lists guides in pages of LIMIT. onCreate requests the site info and the first page at offset 0.
 * The callback class given to EndlessScrollListener requests further pages and advances mOffset
 * through access$112. onGuides appends each successful page to the adapter. getApiCall is where
 * the page request is built, and a subclass can override it to change the call.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.ui.BaseSearchMenuDrawerActivity;
import com.drabemex.ifixit.ui.EndlessScrollListener;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.squareup.otto.Subscribe;

/**
 * The launcher: the site's guides, a page at a time as the list is scrolled to its end; a tapped
 * guide opens in GuideViewActivity.
 */
public class GuideListActivity extends BaseSearchMenuDrawerActivity {
    /**
     * Number of guides requested per page.
     */
    private static final int LIMIT = 20;

    private GuideInfoAdapter mAdapter;
    /**
     * Starts at 0, so the first request is for the first page.
     */
    private int mOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_list);
        mAdapter = new GuideInfoAdapter(this);
        ListView list = (ListView) findViewById(R.id.guide_list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new GuideListActivity$1(this));
        list.setOnScrollListener(new EndlessScrollListener(new GuideListActivity$2(this)));
        Api.call(this, ApiCall.siteInfo());
        Api.call(this, getApiCall(LIMIT, mOffset));
    }

    public ApiCall getApiCall(int limit, int offset) {
        return ApiCall.guides(limit, offset);
    }

    @Subscribe
    public void onGuides(ApiEvent.Guides event) {
        if (event.hasError()) {
            Api.showErrorDialog(this, event);
        } else {
            // addAll appends, so pages accumulate in arrival order. An error adds nothing and
            // leaves the list as it was.
            mAdapter.addAll(event.getResult());
        }
    }

    /**
     * Static accessors through which the listener classes reach the adapter and read or advance
     * the offset.
     */
    static GuideInfoAdapter access$000(GuideListActivity activity) {
        return activity.mAdapter;
    }

    static int access$100(GuideListActivity activity) {
        return activity.mOffset;
    }

    static int access$112(GuideListActivity activity, int n) {
        return activity.mOffset += n;
    }

    /** A row with the guide's title. */
    static class GuideInfoAdapter extends ArrayAdapter<GuideInfo> {
        GuideInfoAdapter(Context context) {
            // Built with no list, so the adapter starts empty and grows through addAll.
            super(context, android.R.layout.simple_list_item_1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            // Shows the guide's title in place of the default toString text.
            view.setText(getItem(position).mTitle);
            return view;
        }
    }
}
