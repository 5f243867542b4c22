/*
 * Plain MXDialog showing the loading layout; it only inflates the view and hands its rootView and
 * mainView to the base class, where mainView bounds the outside-touch check.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltetia.mexplorer.R;

public class MXLoadingDialog extends MXDialog {
    
    /**
     * Leaves _context null, so the base onCreate dismisses it.
     */
    public MXLoadingDialog() {
    }

    public MXLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mx_loading_dialog_layout, container, false);
        _rootView = v.findViewById(R.id.rootView);
        _mainView = v.findViewById(R.id.mainView);
        return v;
    }
}
