package com.drabemex.ifixit.ui;

import android.view.View;

import com.actionbarsherlock.view.MenuItem;

/**
 * Click listener for the barcode action view; forwards to the options item handler.
 */
public class BaseSearchMenuDrawerActivity$3 implements View.OnClickListener {
    public final BaseSearchMenuDrawerActivity activity;
    public final MenuItem barcodeItem;

    public BaseSearchMenuDrawerActivity$3(BaseSearchMenuDrawerActivity activity, MenuItem barcodeItem) {
        this.activity = activity;
        this.barcodeItem = barcodeItem;
    }

    @Override
    public void onClick(View view) {
        // Clicks on the custom action view go through the normal menu handler, so both act alike.
        activity.onOptionsItemSelected(barcodeItem);
    }
}
