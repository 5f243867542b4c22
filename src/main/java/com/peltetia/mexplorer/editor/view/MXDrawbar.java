/*
 * Shows eight toggle buttons, inflated from a layout, and keeps exactly one annotation type as the
 * current choice. A click on any button goes to onClick, which maps the button to its type, stores
 * it in _type, re-syncs every button's checked state through updateDrawBarStatus and then reports
 * the type to the delegate, if one is set. Outside code can call updateDrawBarStatus to change the
 * highlighted button without changing _type or calling the delegate. The delegate is optional and
 * can be replaced at any time.
 */
package com.peltetia.mexplorer.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.util.MXEnum;

/**
 * This class is a bar of toggle buttons for choosing an annotation type.
 */

public class MXDrawbar extends LinearLayout implements View.OnClickListener {

    // annotation type buttons
    private ToggleButton btPencil;
    private ToggleButton btArrow;
    private ToggleButton btRectangle;
    private ToggleButton btEllipse;
    /**
     * The blur button maps to the Blackout annotation type, not to a type named after blur.
     */
    private ToggleButton btBlur;
    private ToggleButton btNote;
    private ToggleButton btText;
    private ToggleButton btSelect;

    // current selected annotation type
    private MXEnum.MXAnnotationType _type;
    /**
     * Stays null until setDrawbarDelegate is called, and onClick checks for null before using it.
     */
    private MXDrawbarDelegate _delegate;

    /**
     * All three constructors run the same init, so the bar is built the same way from XML or from
     * code.
     */
    public MXDrawbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MXDrawbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MXDrawbar(Context context) {
        super(context);
        init();
    }

    /**
     * Sets the starting type to Pencil, but does not call setChecked, so the buttons show whatever
     * checked state the layout gives them until the first click or updateDrawBarStatus call.
     */
    void init() {
        _type = MXEnum.MXAnnotationType.Pencil;
        // The layout is inflated with no parent, so its own root layout params are dropped, and
        // the addView call below sets them to fill the bar.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.mx_draw_bar_layout, null);
        this.addView(v, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        btPencil = (ToggleButton) v.findViewById(R.id.bt_pencil);
        btArrow = (ToggleButton) v.findViewById(R.id.bt_arrow);
        btRectangle = (ToggleButton) v.findViewById(R.id.bt_rectangle);
        btEllipse = (ToggleButton) v.findViewById(R.id.bt_ellipse);
        btBlur = (ToggleButton) v.findViewById(R.id.bt_blur);
        btNote = (ToggleButton) v.findViewById(R.id.bt_note);
        btText = (ToggleButton) v.findViewById(R.id.bt_text);
        btSelect = (ToggleButton) v.findViewById(R.id.bt_select);

        btPencil.setOnClickListener(this);
        btArrow.setOnClickListener(this);
        btRectangle.setOnClickListener(this);
        btEllipse.setOnClickListener(this);
        btBlur.setOnClickListener(this);
        btNote.setOnClickListener(this);
        btText.setOnClickListener(this);
        btSelect.setOnClickListener(this);
    }

    /**
     * Each button is checked only when the given type is its own, so at most one button ends up
     * checked. For example, TextBox checks btText and unchecks the other seven, and a null type
     * unchecks them all.
     */
    public void updateDrawBarStatus(MXEnum.MXAnnotationType type) {
        btPencil.setChecked(type == MXEnum.MXAnnotationType.Pencil);
        btArrow.setChecked(type == MXEnum.MXAnnotationType.Arrow);
        btRectangle.setChecked(type == MXEnum.MXAnnotationType.Rectangle);
        btEllipse.setChecked(type == MXEnum.MXAnnotationType.Ellipse);
        btBlur.setChecked(type == MXEnum.MXAnnotationType.Blackout);
        btNote.setChecked(type == MXEnum.MXAnnotationType.Note);
        btText.setChecked(type == MXEnum.MXAnnotationType.TextBox);
        btSelect.setChecked(type == MXEnum.MXAnnotationType.Select);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the stored fields. A view that matches none of
        // them leaves _type unchanged, and the bar is still re-synced and the delegate still
        // called.
        if (v.equals(btPencil)) {
            _type = MXEnum.MXAnnotationType.Pencil;
        }
        else if (v.equals(btArrow)) {
            _type = MXEnum.MXAnnotationType.Arrow;
        }
        else if (v.equals(btRectangle)) {
            _type = MXEnum.MXAnnotationType.Rectangle;
        }
        else if (v.equals(btEllipse)) {
            _type = MXEnum.MXAnnotationType.Ellipse;
        }
        else if (v.equals(btBlur)) {
            _type = MXEnum.MXAnnotationType.Blackout;
        }
        else if (v.equals(btNote)) {
            _type = MXEnum.MXAnnotationType.Note;
        }
        else if (v.equals(btText)) {
            _type = MXEnum.MXAnnotationType.TextBox;
        }
        else if (v.equals(btSelect)) {
            _type = MXEnum.MXAnnotationType.Select;
        }
        // A ToggleButton flips its own state on click, so clicking the button that is already
        // checked would uncheck it. Re-applying _type here checks it again and unchecks the one
        // that was checked before.
        updateDrawBarStatus(_type);
        if (_delegate != null) {
            // This runs on every click, even when the same type is chosen again.
            _delegate.drawBarSelectedAnnotation(this, _type);
        }
    }

    public void setDrawbarDelegate(MXDrawbarDelegate delegate) {
        this._delegate = delegate;
    }

    /*
     * @brief A protocol that handles drawbar's delegation.
     */
    public interface MXDrawbarDelegate {

        /**
         * @brief called when the user selected an annotation type
         * @param drawbar  drawbar instance
         * @param type		selected annotation type
         */
        public void drawBarSelectedAnnotation(MXDrawbar drawbar, MXEnum.MXAnnotationType type);
    }
}
