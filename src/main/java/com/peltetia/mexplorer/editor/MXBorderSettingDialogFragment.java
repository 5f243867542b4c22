/*
 * Shows a full-screen dialog with sixteen circle buttons, four colors each offered at four border
 * widths, and reports the one the user picks. The host calls setBorder and
 * addBorderSettingOnChange before the view is created. onCreateView then loads the colors,
 * configures every button and runs init, which marks the button matching the stored width and
 * color. Taps go through onClick: a tap on the background dismisses the dialog, and a tap on a new
 * button makes it the only selected one and passes its own width and color to the listener.
 * Tapping the already selected button changes nothing.
 */
package com.peltetia.mexplorer.editor;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.util.MXUtils;
import com.peltetia.mexplorer.view.MXCircleLineButton;

import java.util.ArrayList;

public class MXBorderSettingDialogFragment extends DialogFragment implements View.OnClickListener
{
	/**
	 * The fragment passes itself as the first argument, followed by the width and color of the
	 * tapped button.
	 */
	public interface MXBorderSettingListener
	{
		void onBorderChanged(DialogFragment dialogFragment, float borderSize, int borderColor);
	}
	
	/**
	 * Set only through addBorderSettingOnChange. While it is null, taps still move the selection
	 * but nothing is reported.
	 */
	MXBorderSettingListener _delegate;

    View _backgroundView;
    View _dialogView;

    MXCircleLineButton _redButton1;
    MXCircleLineButton _redButton2;
    MXCircleLineButton _redButton3;
    MXCircleLineButton _redButton4;
    MXCircleLineButton _yellowButton1;
    MXCircleLineButton _yellowButton2;
    MXCircleLineButton _yellowButton3;
    MXCircleLineButton _yellowButton4;
    MXCircleLineButton _blueButton1;
    MXCircleLineButton _blueButton2;
    MXCircleLineButton _blueButton3;
    MXCircleLineButton _blueButton4;
    MXCircleLineButton _grayButton1;
    MXCircleLineButton _grayButton2;
    MXCircleLineButton _grayButton3;
    MXCircleLineButton _grayButton4;

    int _redColor;
    int _yellowColor;
    int _blueColor;
    int _grayColor;

    /**
     * Width and color given by setBorder, read only by init to choose the button that starts
     * selected. Both stay 0 if setBorder is never called.
     */
    float _borderSize;
    int _borderColor;

    /**
     * Widths for buttons 1 to 4 of each color, made by passing 2, 4, 6 and 8 through
     * MXUtils.convertDpToPixel. They also serve as the upper bounds of init's width buckets.
     */
    float _borderSize1;
    float _borderSize2;
    float _borderSize3;
    float _borderSize4;

    /**
     * Holds all sixteen buttons so onClick can clear every selection before marking the tapped
     * one.
     */
    ArrayList<MXCircleLineButton> _buttonList;

    /**
     * The widths are computed once per instance through the application context from
     * MXApplicationManager, so they exist before any view does and do not depend on getActivity.
     */
    public MXBorderSettingDialogFragment()
    {
        _borderSize1 = MXUtils.convertDpToPixel(MXApplicationManager.sharedInstance().getApplicationContext(), 2.0f);
        _borderSize2 = MXUtils.convertDpToPixel(MXApplicationManager.sharedInstance().getApplicationContext(), 4.0f);
        _borderSize3 = MXUtils.convertDpToPixel(MXApplicationManager.sharedInstance().getApplicationContext(), 6.0f);
        _borderSize4 = MXUtils.convertDpToPixel(MXApplicationManager.sharedInstance().getApplicationContext(), 8.0f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the translucent full-screen
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mainView = inflater.inflate(R.layout.mx_border_setting_layout, container, false);
        
        _backgroundView = mainView.findViewById(R.id.backgroundView);
        _backgroundView.setOnClickListener(this);

        _dialogView = mainView.findViewById(R.id.dialogView);
        _dialogView.setOnClickListener(this);

        // Colors are read again on each view creation. init compares the stored color against
        // these exact int values.
        _redColor = getActivity().getResources().getColor(R.color.mx_draw_red);
        _yellowColor = getActivity().getResources().getColor(R.color.mx_draw_yellow);
        _blueColor = getActivity().getResources().getColor(R.color.mx_draw_blue);
        _grayColor = getActivity().getResources().getColor(R.color.mx_draw_gray);

        _buttonList = new ArrayList<MXCircleLineButton>();

        // Layout ids button1 to button16 map in order to red, yellow, blue and gray, each with
        // widths 1 to 4. Every button uses this fragment as its click listener.
        _redButton1 = (MXCircleLineButton)mainView.findViewById(R.id.button1);
        _redButton1.setBorderColor(_redColor);
        _redButton1.setBorderSize(_borderSize1);
        _redButton1.setOnClickListener(this);

        _redButton2 = (MXCircleLineButton)mainView.findViewById(R.id.button2);
        _redButton2.setBorderColor(_redColor);
        _redButton2.setBorderSize(_borderSize2);
        _redButton2.setOnClickListener(this);

        _redButton3 = (MXCircleLineButton)mainView.findViewById(R.id.button3);
        _redButton3.setBorderColor(_redColor);
        _redButton3.setBorderSize(_borderSize3);
        _redButton3.setOnClickListener(this);

        _redButton4 = (MXCircleLineButton)mainView.findViewById(R.id.button4);
        _redButton4.setBorderColor(_redColor);
        _redButton4.setBorderSize(_borderSize4);
        _redButton4.setOnClickListener(this);

        _yellowButton1 = (MXCircleLineButton)mainView.findViewById(R.id.button5);
        _yellowButton1.setBorderColor(_yellowColor);
        _yellowButton1.setBorderSize(_borderSize1);
        _yellowButton1.setOnClickListener(this);

        _yellowButton2 = (MXCircleLineButton)mainView.findViewById(R.id.button6);
        _yellowButton2.setBorderColor(_yellowColor);
        _yellowButton2.setBorderSize(_borderSize2);
        _yellowButton2.setOnClickListener(this);

        _yellowButton3 = (MXCircleLineButton)mainView.findViewById(R.id.button7);
        _yellowButton3.setBorderColor(_yellowColor);
        _yellowButton3.setBorderSize(_borderSize3);
        _yellowButton3.setOnClickListener(this);

        _yellowButton4 = (MXCircleLineButton)mainView.findViewById(R.id.button8);
        _yellowButton4.setBorderColor(_yellowColor);
        _yellowButton4.setBorderSize(_borderSize4);
        _yellowButton4.setOnClickListener(this);

        _blueButton1 = (MXCircleLineButton)mainView.findViewById(R.id.button9);
        _blueButton1.setBorderColor(_blueColor);
        _blueButton1.setBorderSize(_borderSize1);
        _blueButton1.setOnClickListener(this);

        _blueButton2 = (MXCircleLineButton)mainView.findViewById(R.id.button10);
        _blueButton2.setBorderColor(_blueColor);
        _blueButton2.setBorderSize(_borderSize2);
        _blueButton2.setOnClickListener(this);

        _blueButton3 = (MXCircleLineButton)mainView.findViewById(R.id.button11);
        _blueButton3.setBorderColor(_blueColor);
        _blueButton3.setBorderSize(_borderSize3);
        _blueButton3.setOnClickListener(this);

        _blueButton4 = (MXCircleLineButton)mainView.findViewById(R.id.button12);
        _blueButton4.setBorderColor(_blueColor);
        _blueButton4.setBorderSize(_borderSize4);
        _blueButton4.setOnClickListener(this);

        _grayButton1 = (MXCircleLineButton)mainView.findViewById(R.id.button13);
        _grayButton1.setBorderColor(_grayColor);
        _grayButton1.setBorderSize(_borderSize1);
        _grayButton1.setOnClickListener(this);

        _grayButton2 = (MXCircleLineButton)mainView.findViewById(R.id.button14);
        _grayButton2.setBorderColor(_grayColor);
        _grayButton2.setBorderSize(_borderSize2);
        _grayButton2.setOnClickListener(this);

        _grayButton3 = (MXCircleLineButton)mainView.findViewById(R.id.button15);
        _grayButton3.setBorderColor(_grayColor);
        _grayButton3.setBorderSize(_borderSize3);
        _grayButton3.setOnClickListener(this);

        _grayButton4 = (MXCircleLineButton)mainView.findViewById(R.id.button16);
        _grayButton4.setBorderColor(_grayColor);
        _grayButton4.setBorderSize(_borderSize4);
        _grayButton4.setOnClickListener(this);

        // onClick only iterates this list to clear selections, so the order of the entries does
        // not affect behavior.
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

        // init must run after every button is looked up, since it calls setSelected on them. A
        // setBorder call made after this point does not change which button is shown as selected.
        init();

        return mainView;
    }

    /**
     * Selects one button from the stored color and width. Colors are compared by exact int value,
     * and any color that is not red, yellow or blue falls to the gray row. Width buckets are
     * closed at the top: up to _borderSize1 picks 1, above that up to _borderSize2 picks 2, above
     * that up to _borderSize3 picks 3, and anything larger, even beyond _borderSize4, picks 4. For
     * example, a width exactly equal to _borderSize2 selects button 2, and a width of 0 selects
     * button 1.
     */
    void init()
    {
        if (_borderColor == _redColor)
        {
            if (_borderSize <= _borderSize1)
            {
                _redButton1.setSelected(true);
            }
            else if (_borderSize > _borderSize1 && _borderSize <= _borderSize2)
            {
                _redButton2.setSelected(true);
            }
            else if (_borderSize > _borderSize2 && _borderSize <= _borderSize3)
            {
                _redButton3.setSelected(true);
            }
            else
            {
                _redButton4.setSelected(true);
            }
        }
        else if (_borderColor == _yellowColor)
        {
            if (_borderSize <= _borderSize1)
            {
                _yellowButton1.setSelected(true);
            }
            else if (_borderSize > _borderSize1 && _borderSize <= _borderSize2)
            {
                _yellowButton2.setSelected(true);
            }
            else if (_borderSize > _borderSize2 && _borderSize <= _borderSize3)
            {
                _yellowButton3.setSelected(true);
            }
            else
            {
                _yellowButton4.setSelected(true);
            }
        }
        else if (_borderColor == _blueColor)
        {
            if (_borderSize <= _borderSize1)
            {
                _blueButton1.setSelected(true);
            }
            else if (_borderSize > _borderSize1 && _borderSize <= _borderSize2)
            {
                _blueButton2.setSelected(true);
            }
            else if (_borderSize > _borderSize2 && _borderSize <= _borderSize3)
            {
                _blueButton3.setSelected(true);
            }
            else
            {
                _blueButton4.setSelected(true);
            }
        }
        else
        {
            if (_borderSize <= _borderSize1)
            {
                _grayButton1.setSelected(true);
            }
            else if (_borderSize > _borderSize1 && _borderSize <= _borderSize2)
            {
                _grayButton2.setSelected(true);
            }
            else if (_borderSize > _borderSize2 && _borderSize <= _borderSize3)
            {
                _grayButton3.setSelected(true);
            }
            else
            {
                _grayButton4.setSelected(true);
            }
        }
    }

    /**
     * Stores the values for init only and does not touch the buttons, so it must be called before
     * the view is created to affect which button starts selected.
     */
    public void setBorder(float borderSize, int borderColor)
    {
        _borderSize = borderSize;
        _borderColor = borderColor;
    }

    /**
     * Each view registered with this listener is the background, the panel or one of the sixteen
     * circle buttons, which is what lets the last branch cast without a check.
     */
    public void onClick(View view)
    {
        if (view.equals(_backgroundView))
        {
            dismiss();
        }
        else if (view.equals(_dialogView))
        {
        }
        else
        {
            // The empty panel branch above matters here: without it, a tap on the panel would
            // reach this cast and fail with ClassCastException.
            MXCircleLineButton circleLineButton = (MXCircleLineButton)view;
            // Re-tapping the selected button is ignored, so no duplicate callback is sent.
            if (!circleLineButton.isSelected())
            {
                // Clearing every button first keeps exactly one selected across all four colors.
                for (MXCircleLineButton button : _buttonList)
				{
                    button.setSelected(false);
				}

                circleLineButton.setSelected(true);

                if (_delegate != null)
                {
                    // The values come from the button itself, so they are the widths and colors
                    // set in onCreateView. _borderSize and _borderColor are not updated here.
                    _delegate.onBorderChanged(this, circleLineButton.getBorderSize(), circleLineButton.getBorderColor());
                }
            }
        }
    }
	
	/**
	 * Replaces any earlier listener, since only one is kept.
	 */
	public void addBorderSettingOnChange(MXBorderSettingListener delegate)
	{
        _delegate = delegate;
    }
}
