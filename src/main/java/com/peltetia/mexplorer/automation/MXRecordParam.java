/*
 * Carries a record action together with optional action and screen ids. The single-argument
 * constructor leaves both ids null, so callers of either id getter must allow for that. Only the
 * record action can be changed after construction.
 */
package com.peltetia.mexplorer.automation;

public class MXRecordParam {

	public enum RecordAction { RA_NONE, RA_FORCE_NEW_SCREEN, RA_UPDATE_ACTION_DESCRIPTION, RA_UPDATE_ACTION_DESCRIPTION_REPLACE_SCREEN, RA_RELACE_SCREEN, RA_TRY_NEW_SCREEN, RA_NO_NEW_SCREEN};
	
	String _actionId;
	String _screenId;
	RecordAction _recordAction;
	
	public MXRecordParam(String actionId, String screenId, RecordAction recordAction) {
		_actionId = actionId;
		_screenId = screenId;
		_recordAction = recordAction;		
	}	
	
	/**
	 * Both ids stay null here.
	 */
	public MXRecordParam(RecordAction recordAction) {		
		_recordAction = recordAction;		
	}	
	
	/**
	 * Changing the action leaves the ids unchanged.
	 */
	public void setRecordAction(RecordAction recordAction) {
		_recordAction = recordAction;
	}
	
	public RecordAction getRecordAction() {
		return _recordAction;
	}
	
	public String getActionId() {
		return _actionId;
	}
	
	public String getScreenId() {
		return _screenId;
	}	
}
