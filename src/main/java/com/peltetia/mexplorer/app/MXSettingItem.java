package com.peltetia.mexplorer.app;

/**
 * One row of the settings list: its id, label, and whether it shows a toggle or a status.
 */
public class MXSettingItem {

    private int _id;
    private String _label;
    private boolean _showToggleButton;
    private boolean _showStatus;

    public MXSettingItem(int id, String label, boolean showToggleButton, boolean showStatus) {
        _id = id;
        _label = label;
        _showToggleButton = showToggleButton;
        _showStatus = showStatus;
    }

    public int getId() {
        return _id;
    }

    public String getLabel() {
        return _label;
    }

    public boolean isShowToggleButton() {
        return _showToggleButton;
    }

    public boolean isShowStatus() {
        return _showStatus;
    }
}
