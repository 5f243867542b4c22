/*
 * Shows a full-screen dialog where the user turns a grid on or off with a toggle and picks its
 * color from four circle buttons, all of square type, and reports each change to a listener. The
 * host calls setGrid and addGridSettingOnChange before the view is created. onCreateView then
 * configures the buttons and runs init, which sets the toggle, dims and disables the button panel
 * when the grid is off, and marks the matching button. Color taps store the chosen type and color
 * in _gridType and _gridColor. Toggle changes report those values, with a flag that tells the
 * listener which control caused the change.
 */
package com.peltetia.mexplorer.editor;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.view.MXCircleGridButton;

import java.util.ArrayList;

public class MXGridSettingDialogFragment extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
	public interface MXGridSettingListener
	{
		/**
		 * buttonTriggered is true for a color-button tap and false for a toggle change. Turning
		 * the toggle off sends NoGrid together with the current color.
		 */
		void onGridChanged(DialogFragment dialogFragment, boolean buttonTriggered, MXEnum.MXGridType gridType, int gridColor);
	}

    MXGridSettingListener _delegate;

	View _backgroundView;
    View _dialogView;

    ToggleButton _toggleButton;
    View _gridButtonsView;

    MXCircleGridButton _redButton4;
    MXCircleGridButton _yellowButton4;
    MXCircleGridButton _blueButton4;
    MXCircleGridButton _grayButton4;

    int _redColor;
    int _yellowColor;
    int _blueColor;
    int _grayColor;

    /**
     * Set by setGrid and overwritten by color-button taps. _gridType stays null until setGrid
     * runs.
     */
    MXEnum.MXGridType _gridType;
    int _gridColor;

    ArrayList<MXCircleGridButton> _buttonList;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mainView = inflater.inflate(R.layout.mx_grid_setting_layout, container, false);
        
        _backgroundView = mainView.findViewById(R.id.backgroundView);
        _backgroundView.setOnClickListener(this);

        _dialogView = mainView.findViewById(R.id.dialogView);
        _dialogView.setOnClickListener(this);

        _toggleButton = (ToggleButton)mainView.findViewById(R.id.toggleButton);
        // The listener is registered before init, so init's setChecked can already fire
        // onCheckedChanged and notify an added delegate if it changes the toggle state.
        _toggleButton.setOnCheckedChangeListener(this);
        
        _gridButtonsView = mainView.findViewById(R.id.gridButtonsView);

        _redColor = getActivity().getResources().getColor(R.color.mx_draw_red);
        _yellowColor = getActivity().getResources().getColor(R.color.mx_draw_yellow);
        _blueColor = getActivity().getResources().getColor(R.color.mx_draw_blue);
        _grayColor = getActivity().getResources().getColor(R.color.mx_draw_gray);

        _buttonList = new ArrayList<MXCircleGridButton>();

        // Each color has a single button, and all of them use the Square grid type.
        _redButton4 = (MXCircleGridButton)mainView.findViewById(R.id.button4);
        _redButton4.setGridColor(_redColor);
        _redButton4.setGridType(MXEnum.MXGridType.Square);
        _redButton4.setOnClickListener(this);

        _yellowButton4 = (MXCircleGridButton)mainView.findViewById(R.id.button8);
        _yellowButton4.setGridColor(_yellowColor);
        _yellowButton4.setGridType(MXEnum.MXGridType.Square);
        _yellowButton4.setOnClickListener(this);

        _blueButton4 = (MXCircleGridButton)mainView.findViewById(R.id.button12);
        _blueButton4.setGridColor(_blueColor);
        _blueButton4.setGridType(MXEnum.MXGridType.Square);
        _blueButton4.setOnClickListener(this);

        _grayButton4 = (MXCircleGridButton)mainView.findViewById(R.id.button16);
        _grayButton4.setGridColor(_grayColor);
        _grayButton4.setGridType(MXEnum.MXGridType.Square);
        _grayButton4.setOnClickListener(this);

        _buttonList.add(_redButton4);
        _buttonList.add(_yellowButton4);
        _buttonList.add(_blueButton4);
        _buttonList.add(_grayButton4);

        init();
        
        return mainView;
    }

    /**
     * If setGrid was never called, a null type is not NoGrid, so the toggle starts on and the
     * panel starts enabled, but no button matches Square and none is selected. Colors are matched
     * by exact int value, and any color that does not match goes to the gray button.
     */
    void init()
    {
        if (_gridType == MXEnum.MXGridType.NoGrid)
        {
            _toggleButton.setChecked(false);
            // The panel is dimmed and its buttons are disabled so they cannot be tapped while the
            // grid is off.
            _gridButtonsView.setAlpha(0.3f);
            enableControls(false, (ViewGroup)_gridButtonsView);
        }
        else
        {
            _toggleButton.setChecked(true);
            _gridButtonsView.setAlpha(1.0f);
            enableControls(true, (ViewGroup)_gridButtonsView);
        }

        if (_gridColor == _redColor)
        {
            if (_gridType == MXEnum.MXGridType.Square)
            {
                _redButton4.setSelected(true);
            }
        }
        else if (_gridColor == _yellowColor)
        {
            if (_gridType == MXEnum.MXGridType.Square)
            {
                _yellowButton4.setSelected(true);
            }
        }
        else if (_gridColor == _blueColor)
        {
            if (_gridType == MXEnum.MXGridType.Square)
            {
                _blueButton4.setSelected(true);
            }
        }
        else
        {
            if (_gridType == MXEnum.MXGridType.Square)
            {
                _grayButton4.setSelected(true);
            }
        }
    }

    public void setGrid(MXEnum.MXGridType gridType, int gridColor)
    {
        _gridType = gridType;
        _gridColor = gridColor;
    }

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
            // The empty panel branch keeps a tap on the panel from reaching this cast and failing
            // with ClassCastException.
            MXCircleGridButton circleGridButton = (MXCircleGridButton)view;
            if (!circleGridButton.isSelected())
            {
                for (MXCircleGridButton button : _buttonList)
				{
                    button.setSelected(false);
				}

                circleGridButton.setSelected(true);

                // Storing the type and color means that turning the toggle off and on again
                // reports what was picked here.
                _gridType = circleGridButton.getGridType();
                _gridColor = circleGridButton.getGridColor();

                if (_delegate != null)
                {
                    _delegate.onGridChanged(this, true, _gridType, _gridColor);
                }
            }
        }
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Reads the toggle itself rather than isChecked. Both agree because this listener is only
        // registered on _toggleButton.
        if (_toggleButton.isChecked())
        { // Show Grid
            _gridButtonsView.setAlpha(1.0f);
            enableControls(true, (ViewGroup)_gridButtonsView);

            if (_delegate != null)
            {
                // If setGrid was given NoGrid, turning the grid on reports Square, the only type
                // the color buttons offer.
                if (_gridType == MXEnum.MXGridType.NoGrid)
                {
                    _gridType = MXEnum.MXGridType.Square;
                }
                _delegate.onGridChanged(this, false, _gridType, _gridColor);
            }
        }
        else
        { // Hide Grid
            _gridButtonsView.setAlpha(0.3f);
            enableControls(false, (ViewGroup)_gridButtonsView);

            if (_delegate != null)
            {
                // _gridType is left as it is, so turning the grid back on restores the previous
                // type rather than NoGrid.
                _delegate.onGridChanged(this, false, MXEnum.MXGridType.NoGrid, _gridColor);
            }
        }
    }

    /**
     * Walks the view tree depth-first and sets the enabled state only on leaf views, so the
     * ViewGroups themselves keep theirs. Disabled buttons do not deliver clicks, which keeps
     * onClick from running while the grid is hidden.
     */
    private void enableControls(boolean enable, ViewGroup vg)
    {
        for (int i = 0; i < vg.getChildCount(); i++)
        {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup)
            {
                enableControls(enable, (ViewGroup)child);
            }
            else
            {
                child.setEnabled(enable);
            }
        }
    }
	
	/**
	 * Replaces any earlier listener, since only one is kept.
	 */
	public void addGridSettingOnChange(MXGridSettingListener delegate)
	{
        _delegate = delegate;
    }
}
