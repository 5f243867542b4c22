package com.peltetia.mexplorer.hotspot;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * The round menu that opens from the spot: its buttons stand evenly on a circle.
 */
public class MXPieView extends FrameLayout {

    public MXPieView(Context context) {
        super(context);
    }

    /**
     * Replaces the buttons, placing them around the centre of a pie of the given size.
     */
    public void setButtons(List<View> buttons, int pieSize) {
        removeAllViews();
        int size = MXHotspotConstants.BUTTON_SIZE;
        double radius = (pieSize - size) / 2.0;
        for (int i = 0; i < buttons.size(); i++) {
            double angle = 2 * Math.PI * i / buttons.size() - Math.PI / 2;
            LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.LEFT);
            params.leftMargin = (int) Math.round(radius + radius * Math.cos(angle));
            params.topMargin = (int) Math.round(radius + radius * Math.sin(angle));
            addView(buttons.get(i), params);
        }
    }
}
