/*
 * Shows a full-screen translucent grid of sixteen round buttons, four colours by four font sizes,
 * for choosing a text style. The caller passes the current size and colour through setText before
 * the view is built. onCreateView then reads the four colours from resources, configures every
 * button and calls init, which marks the button that matches that state. Tapping an unselected
 * button moves the single selection to it and reports its size and colour to the listener set by
 * addTextSettingOnChange. Tapping the backdrop dismisses the dialog.
 */
package com.peltetia.mexplorer.editor;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.view.MXCircleTextButton;

import java.util.ArrayList;

public class MXTextSettingDialogFragment extends DialogFragment implements View.OnClickListener {
	/**
	 * Called only when the selection changes, with values read back from the tapped button; the
	 * dialog stays open afterwards.
	 */
	public interface MXTextSettingListener {
		public void onTextChanged(DialogFragment dialog, float fontSize, int textColor);
	}
	View _backgroundView;
	View _dialogView;
	/**
	 * Sizes for the four columns; each column's buttons get one of them, and init buckets
	 * _fontSize against them with inclusive upper bounds.
	 */
	int _fontSize1 = 14;
	int _fontSize2 = 18;
	int _fontSize3 = 22;
	int _fontSize4 = 26;
	/**
	 * Set by setText; if it is never called, the size stays 0, which init places in the first
	 * column.
	 */
	float _fontSize;
	/**
	 * Resolved from resources in onCreateView, so they hold 0 until the view is built; init runs
	 * after that and compares against them.
	 */
	int _redColor;
	int _yellowColor;
	int _blueColor;
	int _grayColor;
	int _textColor;
	
	MXCircleTextButton _redButton1;
	MXCircleTextButton _redButton2;
	MXCircleTextButton _redButton3;
	MXCircleTextButton _redButton4;
	MXCircleTextButton _yellowButton1;
	MXCircleTextButton _yellowButton2;
	MXCircleTextButton _yellowButton3;
	MXCircleTextButton _yellowButton4;
	MXCircleTextButton _blueButton1;
	MXCircleTextButton _blueButton2;
	MXCircleTextButton _blueButton3;
	MXCircleTextButton _blueButton4;
	MXCircleTextButton _grayButton1;
	MXCircleTextButton _grayButton2;
	MXCircleTextButton _grayButton3;
	MXCircleTextButton _grayButton4;
	/**
	 * All sixteen buttons, kept only so onClick can clear every selection before marking a new
	 * one.
	 */
	ArrayList<MXCircleTextButton> _buttonList;
	
	MXTextSettingListener _delegate;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle (DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mainView = inflater.inflate(R.layout.mx_text_setting_layout, container, false);
        
        // Both the backdrop and the content view take clicks; only the backdrop dismisses, so taps
        // inside the content are consumed without closing the dialog.
        _backgroundView = mainView.findViewById(R.id.backgroundView);
        _backgroundView.setOnClickListener(this);
        
        _dialogView = mainView.findViewById(R.id.dialogView);
        _dialogView.setOnClickListener(this);
        
        // Colours must be resolved before init runs, because init matches _textColor against them
        // by exact int equality.
        _redColor = getActivity().getResources().getColor(R.color.mx_draw_red);
        _yellowColor = getActivity().getResources().getColor(R.color.mx_draw_yellow);
        _blueColor = getActivity().getResources().getColor(R.color.mx_draw_blue);
        _grayColor = getActivity().getResources().getColor(R.color.mx_draw_gray);
        
        _buttonList = new ArrayList<MXCircleTextButton>();
        
        // Layout ids button1 to button16 run row by row (red, yellow, blue, gray), and each row
        // goes through sizes 14, 18, 22 and 26 in order.
        _redButton1 = (MXCircleTextButton) mainView.findViewById(R.id.button1);
        _redButton1.setTextColor(_redColor);
        _redButton1.setFontSize(_fontSize1);
        _redButton1.setOnClickListener(this);
        
        _redButton2 = (MXCircleTextButton) mainView.findViewById(R.id.button2);
        _redButton2.setTextColor(_redColor);
        _redButton2.setFontSize(_fontSize2);
        _redButton2.setOnClickListener(this);
        
        _redButton3 = (MXCircleTextButton) mainView.findViewById(R.id.button3);
        _redButton3.setTextColor(_redColor);
        _redButton3.setFontSize(_fontSize3);
        _redButton3.setOnClickListener(this);
        
        _redButton4 = (MXCircleTextButton) mainView.findViewById(R.id.button4);
        _redButton4.setTextColor(_redColor);
        _redButton4.setFontSize(_fontSize4);
        _redButton4.setOnClickListener(this);
        
        _yellowButton1 = (MXCircleTextButton) mainView.findViewById(R.id.button5);
        _yellowButton1.setTextColor(_yellowColor);
        _yellowButton1.setFontSize(_fontSize1);
        _yellowButton1.setOnClickListener(this);
        
        _yellowButton2 = (MXCircleTextButton) mainView.findViewById(R.id.button6);
        _yellowButton2.setTextColor(_yellowColor);
        _yellowButton2.setFontSize(_fontSize2);
        _yellowButton2.setOnClickListener(this);
        
        _yellowButton3 = (MXCircleTextButton) mainView.findViewById(R.id.button7);
        _yellowButton3.setTextColor(_yellowColor);
        _yellowButton3.setFontSize(_fontSize3);
        _yellowButton3.setOnClickListener(this);
        
        _yellowButton4 = (MXCircleTextButton) mainView.findViewById(R.id.button8);
        _yellowButton4.setTextColor(_yellowColor);
        _yellowButton4.setFontSize(_fontSize4);
        _yellowButton4.setOnClickListener(this);
        
        _blueButton1 = (MXCircleTextButton) mainView.findViewById(R.id.button9);
        _blueButton1.setTextColor(_blueColor);
        _blueButton1.setFontSize(_fontSize1);
        _blueButton1.setOnClickListener(this);
        
        _blueButton2 = (MXCircleTextButton) mainView.findViewById(R.id.button10);
        _blueButton2.setTextColor(_blueColor);
        _blueButton2.setFontSize(_fontSize2);
        _blueButton2.setOnClickListener(this);
        
        _blueButton3 = (MXCircleTextButton) mainView.findViewById(R.id.button11);
        _blueButton3.setTextColor(_blueColor);
        _blueButton3.setFontSize(_fontSize3);
        _blueButton3.setOnClickListener(this);
        
        _blueButton4 = (MXCircleTextButton) mainView.findViewById(R.id.button12);
        _blueButton4.setTextColor(_blueColor);
        _blueButton4.setFontSize(_fontSize4);
        _blueButton4.setOnClickListener(this);
        
        _grayButton1 = (MXCircleTextButton) mainView.findViewById(R.id.button13);
        _grayButton1.setTextColor(_grayColor);
        _grayButton1.setFontSize(_fontSize1);
        _grayButton1.setOnClickListener(this);
        
        _grayButton2 = (MXCircleTextButton) mainView.findViewById(R.id.button14);
        _grayButton2.setTextColor(_grayColor);
        _grayButton2.setFontSize(_fontSize2);
        _grayButton2.setOnClickListener(this);
        
        _grayButton3 = (MXCircleTextButton) mainView.findViewById(R.id.button15);
        _grayButton3.setTextColor(_grayColor);
        _grayButton3.setFontSize(_fontSize3);
        _grayButton3.setOnClickListener(this);
        
        _grayButton4 = (MXCircleTextButton) mainView.findViewById(R.id.button16);
        _grayButton4.setTextColor(_grayColor);
        _grayButton4.setFontSize(_fontSize4);
        _grayButton4.setOnClickListener(this);
        
        // List order follows the rows, but onClick only iterates it to deselect, so the order has
        // no effect on behaviour.
        _buttonList.add(_redButton1);
        _buttonList.add(_redButton2);
        _buttonList.add(_redButton3);
        _buttonList.add(_redButton4);
        
        _buttonList.add(_yellowButton1);
        _buttonList.add(_yellowButton2);
        _buttonList.add(_yellowButton3);
        _buttonList.add(_yellowButton4);
        
        _buttonList.add(_blueButton1);
        _buttonList.add(_blueButton2);
        _buttonList.add(_blueButton3);
        _buttonList.add(_blueButton4);
        
        _buttonList.add(_grayButton1);
        _buttonList.add(_grayButton2);
        _buttonList.add(_grayButton3);
        _buttonList.add(_grayButton4);
        
        // init runs last because it selects one of the buttons configured above.
        init();
        return mainView;
	}
	
	/**
	 * Selects exactly one button: the colour picks the row by exact equality, with anything other
	 * than red, yellow or blue going to gray, and the size picks the column. For example, size 20
	 * with the blue colour selects _blueButton3, because 20 > 18 and 20 <= 22; any size above 22
	 * selects the fourth column.
	 */
	void init() {
		if(_textColor == _redColor) {
			// Sizes at or below 14, including 0 or negative values, land in the first column.
			if(_fontSize <= _fontSize1) {
				_redButton1.setSelected(true);
			}
			else if(_fontSize > _fontSize1 && _fontSize <= _fontSize2) {
				_redButton2.setSelected(true);
			}
			else if(_fontSize > _fontSize2 && _fontSize <= _fontSize3) {
				_redButton3.setSelected(true);
			}
			else {
				_redButton4.setSelected(true);
			}
		}
		else if(_textColor == _yellowColor) {
			if(_fontSize <= _fontSize1) {
				_yellowButton1.setSelected(true);
			}
			else if(_fontSize > _fontSize1 && _fontSize <= _fontSize2) {
				_yellowButton2.setSelected(true);
			}
			else if(_fontSize > _fontSize2 && _fontSize <= _fontSize3) {
				_yellowButton3.setSelected(true);
			}
			else {
				_yellowButton4.setSelected(true);
			}
		}
		else if(_textColor == _blueColor) {
			if(_fontSize <= _fontSize1) {
				_blueButton1.setSelected(true);
			}
			else if(_fontSize > _fontSize1 && _fontSize <= _fontSize2) {
				_blueButton2.setSelected(true);
			}
			else if(_fontSize > _fontSize2 && _fontSize <= _fontSize3) {
				_blueButton3.setSelected(true);
			}
			else {
				_blueButton4.setSelected(true);
			}
		}
		else {
			// Reached for gray and for any colour equal to none of the other three, such as a
			// colour from outside this palette.
			if(_fontSize <= _fontSize1) {
				_grayButton1.setSelected(true);
			}
			else if(_fontSize > _fontSize1 && _fontSize <= _fontSize2) {
				_grayButton2.setSelected(true);
			}
			else if(_fontSize > _fontSize2 && _fontSize <= _fontSize3) {
				_grayButton3.setSelected(true);
			}
			else {
				_grayButton4.setSelected(true);
			}
		}
	}
	
	/**
	 * Only init reads these values, so this must be called before the view is created; later calls
	 * do not move the selection.
	 */
	public void setText(float fontSize, int textColor) {
		_fontSize = fontSize;
		_textColor = textColor;
	}
	
	@Override
	public void onClick(View v) {
		if(v.equals(_backgroundView)) {
			dismiss();
		}
		else if(v.equals(_dialogView)) {
			// clicks inside the dialog must not dismiss it
		}
		else {
			// Apart from the backdrop and the content view, only the sixteen buttons register this
			// listener, so every other view reaching here is one of them.
			MXCircleTextButton textButton = (MXCircleTextButton)v;
			// Tapping the selected button again neither changes the selection nor notifies the
			// listener.
			if(!textButton.isSelected()) {
				for(MXCircleTextButton button:_buttonList) {
					button.setSelected(false);
				}
				textButton.setSelected(true);
				if(_delegate != null) {
					_delegate.onTextChanged(this, textButton.getFontSize(), textButton.getTextColor());
				}
			}
		}
	}
	
	/**
	 * Replaces any earlier listener; with none set, taps only move the selection.
	 */
	public void addTextSettingOnChange(MXTextSettingListener delegate) {
		_delegate = delegate;
	}
}
