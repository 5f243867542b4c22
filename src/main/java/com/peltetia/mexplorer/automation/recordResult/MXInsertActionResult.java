package com.peltetia.mexplorer.automation.recordResult;

/**
 * A recorded action that went into a screen: the action's and the screen's ids, so a later record
 * can update the action or replace the screen's image.
 */
public class MXInsertActionResult extends MXRecordResultBase {

    private final String _actionId;
    private final String _screenId;

    public MXInsertActionResult(String actionId, String screenId) {
        super(RecordResultEnum.SUCCEED);
        _actionId = actionId;
        _screenId = screenId;
    }

    public String getActionId() {
        return _actionId;
    }

    public String getScreenId() {
        return _screenId;
    }
}
