/*
 * Shows a full-screen translucent dialog in which the user picks a blur opacity of 25, 50, 75 or
 * 100 percent from four circular buttons. setOpacity has to be called before the view is built,
 * because onCreateView calls init to preselect the matching button from _opacity. Every click
 * lands in onClick: a tap on the background dismisses, a tap on the dialog panel is ignored, and a
 * tap on an unselected button moves the selection and reports the new opacity to the listener set
 * through addBlurSettingOnChange.
 */
package com.peltetia.mexplorer.editor;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.util.MXThemeUtils;
import com.peltetia.mexplorer.view.MXCircleTextButton;

import java.util.ArrayList;

public class MXBlurSettingDialogFragment extends DialogFragment implements View.OnClickListener {

    View _backgroundView;
    View _dialogView;
    MXCircleTextButton _button1;
    MXCircleTextButton _button2;
    MXCircleTextButton _button3;
    MXCircleTextButton _button4;

    /**
     * Holds the four buttons so onClick can clear every selection before marking the tapped one.
     */
    ArrayList<MXCircleTextButton> _buttonList;

    /**
     * Read only by init; it starts at 0, which selects the 25% button if setOpacity is never
     * called.
     */
    float _opacity;

    public static interface MXBlurSettingListener {
        public void onBlurChanged(DialogFragment dialog, float opacity);
    }
    MXBlurSettingListener _delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the theme to full no title bar
        int style = DialogFragment.STYLE_NORMAL, theme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
    	// Fullscreen translucent theme with no title bar; setStyle only takes effect if it runs
    	// here, before the dialog is created.
    	setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
    	View mainView = inflater.inflate(R.layout.mx_blur_setting_layout, container, false);


        // manually override the background and dialog view to receive on click event
        _backgroundView = (View)mainView.findViewById(R.id.backgroundView);
        _backgroundView.setOnClickListener(this);

        _dialogView = (View)mainView.findViewById(R.id.dialogView);
        _dialogView.setOnClickListener(this);


        //setup four buttons
        _buttonList = new ArrayList<MXCircleTextButton>();
        // Resolves the theme's text colour attribute to a resource id and then to a colour, so all
        // four labels follow the current theme.
        int resId = MXThemeUtils.getDefaultResourceIdByAttribute(getActivity(), R.attr.mx_text_normal_color);
        int color = getResources().getColor(resId);

        _button1 = (MXCircleTextButton)mainView.findViewById(R.id.button1);
        _button1.setText("25%");
        _button1.setTextColor(color);
        _button1.setOnClickListener(this);

        _button2 = (MXCircleTextButton)mainView.findViewById(R.id.button2);
        _button2.setText("50%");
        _button2.setTextColor(color);
        _button2.setOnClickListener(this);

        _button3 = (MXCircleTextButton)mainView.findViewById(R.id.button3);
        _button3.setText("75%");
        _button3.setTextColor(color);
        _button3.setOnClickListener(this);

        _button4 = (MXCircleTextButton)mainView.findViewById(R.id.button4);
        _button4.setText("100%");
        _button4.setTextColor(color);
        _button4.setOnClickListener(this);

        _buttonList.add(_button1);
        _buttonList.add(_button2);
        _buttonList.add(_button3);
        _buttonList.add(_button4);

        init();

        return mainView;
    }
    
    void init()
    {
    	// Each bucket ends at its button's value: 0.6 lies in (0.5, 0.75] and selects the 75%
    	// button, while anything above 0.75, including values over 1, selects 100%.
    	if (_opacity <= 0.25f)
    	{
    		_button1.setSelected(true);
    	}
    	else if (_opacity > 0.25f && _opacity <= 0.5f)
    	{
    		_button2.setSelected(true);
    	}
    	else if (_opacity > 0.5f && _opacity <= 0.75f)
    	{
    		_button3.setSelected(true);
    	}
    	else{
    		_button4.setSelected(true);
    	}
    }

    public void setOpacity(float opacity)
    {
    	_opacity = opacity;
    }

    @Override
    public void onClick(View view) {
        if (view.equals(_backgroundView))
        {
            dismiss();
        }
        else if (view.equals(_dialogView))
        {
            // do nothing
        }
        else{
	        // Only the four buttons get this listener besides the background and panel, so any
	        // view reaching here is one of them.
	        MXCircleTextButton clickedButton = (MXCircleTextButton)view;

	        // Tapping the already selected button changes nothing and sends no callback.
	        if (clickedButton.isSelected())
	        {
	            return;
	        }
	        
	        for (MXCircleTextButton button : _buttonList)
	        	button.setSelected(false);
	
	        clickedButton.setSelected(true);
	        
	        // The selection still moves when no listener is set; only the callback is skipped.
	        // Dismissing through the background sends no callback either.
	        if (_delegate != null)
	        {
	        	float opacity = 0;
	        	if (clickedButton.equals(_button1)) 
	    			opacity = 0.25f;
	    		else if (clickedButton.equals(_button2)) 
	    			opacity = 0.5f;
	    		else if (clickedButton.equals(_button3)) 
	    			opacity = 0.75f;
	    		else if (clickedButton.equals(_button4)) 
	    			opacity = 1;

	        	_delegate.onBlurChanged(this, opacity);
	        }
        }
    }

    public void addBlurSettingOnChange(MXBlurSettingListener delegate)
    {
        _delegate = delegate;
    }
}
