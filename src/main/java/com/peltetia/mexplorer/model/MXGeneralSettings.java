/*
 * Per-user settings (shake toggle, auto-start flag and the auto-start project id and name) kept in
 * memory and persisted to SharedPreferences, in a file named after the lowercased user id.
 * loadSettings and saveSettings do nothing without a context or a non-empty user id, and
 * saveSettings then returns false. setUserProjectList replaces the cached project list and turns
 * auto-start off when the saved project id is not in the new list.
 */
package com.peltetia.mexplorer.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;

public class MXGeneralSettings {

	private Context 			_context 		= null;
	private boolean 			_toggleShake 	= false;
	private boolean 			_enable 		= false;
	private String 			    _projectId 		= "";
	private String 			    _projectName 	= "";
	/**
	 * Null until setUserProjectList is first called.
	 */
	private ArrayList<MXProject> _userProjectList = null;

    public MXGeneralSettings(Context context) {
        this._context = context;
    }

    /**
     * Update user's project list
     */
    public synchronized void setUserProjectList(ArrayList<MXProject> projectList){
        // The same list object is reused, so a caller still holding the result of
        // getUserProjectList sees it cleared and refilled.
        if(_userProjectList == null){
            _userProjectList = new ArrayList<MXProject>();
        }else {
            _userProjectList.clear();
        }
        if(projectList != null){
            _userProjectList.addAll(projectList);
        }

        // The match is on exact project id. A null or empty list, or an empty saved id with no
        // matching project, turns auto-start off in memory only, until saveSettings is called.
        boolean hasProjectPermisson = false;
        if(projectList != null){
            Iterator<MXProject> it = projectList.iterator();
            while(it.hasNext()){
                MXProject p = it.next();
                if(p.projectId.compareTo(this._projectId) == 0){
                    hasProjectPermisson = true;
                    break;
                }
            }
        }

        if(hasProjectPermisson == false){
            this.setAutoStartState(false);
        }
    }

    /**
     * Get user's project list
     */
    public synchronized ArrayList<MXProject> getUserProjectList(){
        return _userProjectList;
    }

	public void loadSettings(String userid) {
		if( _context != null && userid != null && userid.length() > 0  ) {
			SharedPreferences preference = _context.getSharedPreferences(userid.toLowerCase(), Context.MODE_PRIVATE);
			if(preference != null) {
				_toggleShake = preference.getBoolean("toggleShake", false);
                _projectId = preference.getString("auto_projectId", "");
                _projectName = preference.getString("auto_projectName", "");

                // The auto-start flag is read only when both id and name are non-empty; otherwise
                // it keeps its current value, which is false for a new instance.
                if( _projectId.isEmpty() == false && _projectName.isEmpty() == false){
				    _enable = preference.getBoolean("auto_StartEnable", false);
                }
			}
		}
	}

	public boolean saveSettings(String userid) {
		boolean ret = false;

		if (_context != null && userid != null && userid.length() > 0)
		{
			SharedPreferences preference = _context.getSharedPreferences(userid.toLowerCase(), Context.MODE_PRIVATE);
			if (preference != null) {
				SharedPreferences.Editor edt = preference.edit();
				// Clearing first leaves exactly these four keys in the file. commit writes
				// synchronously and returns whether the write succeeded.
				edt.clear();
				edt.putBoolean("toggleShake", _toggleShake);
                edt.putString("auto_projectId", _projectId);
                edt.putString("auto_projectName", _projectName);
				edt.putBoolean("auto_StartEnable", _enable);
				ret = edt.commit();
			}
		}

		return ret;
	}

	public boolean isToggleShakeEnable() { return _toggleShake; }

	public void setToggleShake( boolean bValue ) { _toggleShake = bValue; }

	public boolean isAutoStartEnable() { return _enable; }

	public void setAutoStartState( boolean state){_enable = state; }

	/**
	 * Does not touch the auto-start flag; setUserProjectList is what disables it.
	 */
	public void setProjectInfo(String projectId, String projectName) {
        _projectId = projectId;
        _projectName = projectName;
    }
    public String getProjectId(){return _projectId;}
    public String getProjectName(){return _projectName;}
}
