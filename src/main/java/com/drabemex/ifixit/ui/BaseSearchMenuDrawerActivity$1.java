/*
 * Reacts to the action bar search item opening by filling the search field's hint with a string
 * formatted from the current site's title and recording an analytics event.
 */
package com.drabemex.ifixit.ui;

import android.widget.EditText;

import com.actionbarsherlock.view.MenuItem;
import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;

/**
 * Expand listener for the action bar search item.
 */
public class BaseSearchMenuDrawerActivity$1 implements MenuItem.OnActionExpandListener {
    public final BaseSearchMenuDrawerActivity activity;

    public BaseSearchMenuDrawerActivity$1(BaseSearchMenuDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        String hint = activity.getString(R.string.search_guides_for, App.get().getSite().mTitle);

        // Show the site specific hint in the search text field.
        EditText et = (EditText) item.getActionView().findViewById(R.id.abs__search_src_text);
        et.setHint(hint);

        App.sendEvent("ui_action", "search", "action_bar_search", null);

        // Returning true lets the expansion go ahead; returning false would keep the item
        // collapsed.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // True lets the item collapse normally.
        return true;
    }
}
