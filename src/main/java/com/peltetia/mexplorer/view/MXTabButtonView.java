/*
 * Tab button that inflates its icon-and-label layout into itself and colours the label from the
 * theme: the highlight colour while pressed or selected, the disable colour otherwise. Every
 * constructor calls init, so _image and _text exist before any setter runs.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.util.MXThemeUtils;

public class MXTabButtonView extends RelativeLayout {

    ImageView _image;
    TextView _text;
    
    public MXTabButtonView(Context context) {
        super(context);
        init();
    }

    public MXTabButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MXTabButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {
        // Attaches the inflated layout as children of this view, so the findViewById calls below
        // search it.
        inflate(getContext(), R.layout.mx_tab_view_layout, this);
        _image = (ImageView) findViewById(R.id.tabIcon);
        _text = (TextView) findViewById(R.id.tabText);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Releasing an unselected tab uses the disable color, the same color that deselecting it
        // uses, so the two paths give the same color.
        if (pressed || isSelected()) {
            // The attribute is resolved to a colour resource id through the theme, then read from
            // resources.
            int id = MXThemeUtils.getDefaultResourceIdByAttribute(getContext(), R.attr.mx_text_highlight_color);
            _text.setTextColor(getResources().getColor(id));            
        } else {
            int id = MXThemeUtils.getDefaultResourceIdByAttribute(getContext(), R.attr.mx_text_disable_color);
            _text.setTextColor(getResources().getColor(id));
        }
        super.setPressed(pressed);
    }
    
    @Override
    public void setSelected(boolean selected) {
        // Unlike setPressed, this ignores the pressed state, so deselecting a held tab gives the
        // disable colour.
        if (selected) {
            int id = MXThemeUtils.getDefaultResourceIdByAttribute(getContext(), R.attr.mx_text_highlight_color);
            _text.setTextColor(getResources().getColor(id));
        } else {
            int id = MXThemeUtils.getDefaultResourceIdByAttribute(getContext(), R.attr.mx_text_disable_color);
            _text.setTextColor(getResources().getColor(id));
        }
        super.setSelected(selected);
    }
    
    public void setTabIconResource(int id) {
        // The icon is set as the image view's background, not its image content, so it is
        // stretched to the view's bounds.
        _image.setBackgroundResource(id);
    }

    public void setTabText(String str) {
        _text.setText(str);
    }    
}
