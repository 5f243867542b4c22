/*
 * Chooses the small pie's background shape from the MXConfigs theme once, at construction, so a
 * later theme change does not restyle a view that already exists; any non-light theme gets the
 * dark shape.
 */
package com.peltetia.mexplorer.hotspot;

import android.content.Context;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.util.MXEnum;

public class MXSmallPieView extends MXPieView {

    public MXSmallPieView(Context context) {
        super(context);
        if (MXConfigs.sharedInstance().getTheme()== MXEnum.MXTheme.MXThemeLight){
            setBackgroundResource(R.drawable.light_mx_shape_small_pie_background);
        }else{
            setBackgroundResource(R.drawable.dark_mx_shape_small_pie_background);
        }
    }

}
