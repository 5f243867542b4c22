/*
 * Creates a session on the server with a POST to /sessions, then stores the returned server id,
 * owner token and timeline server ids locally. The constructor loads the session with its system
 * info, app info and selected timeline, stamps new created and modified dates, and captures the
 * version. createData builds the body from getDoc, getSysInfo, getAppInfo and getTimeTypes.
 * getTimeTypes can also rewrite one duration in the active session's pie chart timeline list.
 * parseSucceededResult marks the session uploaded only if its version has not grown, and calls
 * updateTimeLine once the session save succeeds.
 */
package com.peltetia.mexplorer.network.connection;

import android.os.Build;
import android.text.TextUtils;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXApplicationInformation;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.model.MXSystemInformation;
import com.peltetia.mexplorer.model.MXTimeLine;
import com.peltetia.mexplorer.model.MXTimeType;
import com.peltetia.mexplorer.network.MXNetworkResponse;
import com.peltetia.mexplorer.util.MXColor;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXLog;
import com.peltetia.mexplorer.util.MXUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MXCreateSessionConnection extends MXExplorerConnection {

	protected MXSession _session;
	/**
	 * Session version at construction, compared in parseSucceededResult so that edits made during
	 * the request block the uploaded status.
	 */
	protected int _updateVersion;

	/**
	 * getSessionById must return non-null. The created date is reset to now each time a connection
	 * is constructed, and the modified date is set to the same instant. The executor token is set
	 * only when the session's token is non-empty.
	 */
	public MXCreateSessionConnection(String sessionId) {
		super();
		_session = MXDataManager.sharedInstance().getSessionById(sessionId);
		_session.sysInfo = MXDataManager.sharedInstance().sysInfoBySessionId(
				sessionId);
		_session.appInfo = MXDataManager.sharedInstance().appInfoBySessionId(
				sessionId);

		_session.timeLine = MXDataManager.sharedInstance()
				.selectedTimeLineOfSession(sessionId);

		_updateVersion = _session.version;

		_session.createdDate = Calendar.getInstance().getTime();
		_session.modifiedDate = _session.createdDate;

		_identify = this.getClass().getSimpleName() + "_" + _session.sessionId;

		if (!TextUtils.isEmpty(_session.executorToken)) {
			this.executorToken = String.valueOf(_session.executorToken);
		}
	}

	@Override
	protected void createHttpParameters() {
		httpMethod = MXHttpMethod.POST;
		query = MXConfigs.sharedInstance().geteXplorerHost() + "/sessions";
		this.contentType = "application/json;charset=UTF-8";
		this.clientName = "qTest Mobile eXplorer";
		this.apiVersion = "V1";
	}

	@Override
	protected void createData() {
		JSONObject sessionJsonObject = new JSONObject();
		try {

			sessionJsonObject.put("project_id", _session.projectId);
			sessionJsonObject.put("owner_user", _session.username);
			sessionJsonObject.put("edit_user", _session.username);
			sessionJsonObject.put("tester_name", _session.testerName);
			sessionJsonObject.put("title", _session.title);
			sessionJsonObject.put("desc", _session.description);
			sessionJsonObject.put("has_meta_data", true);
			sessionJsonObject.put("planned_duration",
					_session.plannedDurationString);
			sessionJsonObject.put("actual_duration", _session.duration);
			sessionJsonObject.put("status", "running");
			JSONObject jsonDoc = getDoc();
			sessionJsonObject.put("doc", jsonDoc);
			sessionJsonObject.put("sys_info", getSysInfo(_session.sysInfo));
			sessionJsonObject.put("app_infos", getAppInfo(_session.appInfo));
			ArrayList<MXTimeLine> timelines = new ArrayList<MXTimeLine>();
			timelines.add(_session.timeLine);
			// time_lines is built from the current project's time types, not from the local
			// timeline list.
			sessionJsonObject.put("time_lines", getTimeTypes());
			// The doc object was inserted by reference, so this later put replaces the
			// captured_date that getDoc set with the UTC string in the serialized body too.
			String stringDate = MXUtils
					.convertDateToStringUTC(_session.createdDate);
			sessionJsonObject.put("captured_date", stringDate);
			if (jsonDoc != null) {
				jsonDoc.put("captured_date", stringDate);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		jsonString = sessionJsonObject.toString();

		try {
			_requestEntity = new StringEntity(jsonString, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// A failed encoding leaves no request entity.
			_requestEntity = null;
			e.printStackTrace();
		}
	}

	protected JSONObject getDoc() {
		JSONObject docJsonObj = new JSONObject();
		try {
			docJsonObj.put("captured_date",
					MXUtils.convertDateToString(_session.createdDate));
			docJsonObj.put("version", MXConfigs.sharedInstance()
					.geteXplorerVersion());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return docJsonObj;
	}

	/**
	 * Each value is paired with an incl_ flag that is always true. sysInfo must be non-null.
	 * device_name is the device serial from Build.
	 */
	protected JSONObject getSysInfo(MXSystemInformation sysInfo) {
		JSONObject sysInfoJSONObject = new JSONObject();

		try {
			sysInfoJSONObject.put("os", sysInfo.osVersion);
			sysInfoJSONObject.put("incl_os", true);
			sysInfoJSONObject.put("cpu", sysInfo.cpuFrequency);
			sysInfoJSONObject.put("incl_cpu", true);
			sysInfoJSONObject.put("available_ram", sysInfo.availableRAM);
			sysInfoJSONObject.put("incl_available_ram", true);
			sysInfoJSONObject.put("ram", sysInfo.totalRAM);
			sysInfoJSONObject.put("incl_ram", true);
			sysInfoJSONObject.put("resolutions", sysInfo.resolution);
			sysInfoJSONObject.put("incl_resolutions", true);
			sysInfoJSONObject.put("device_name", Build.SERIAL);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sysInfoJSONObject;
	}

	/**
	 * Returns a one-element array. file_last_modified is the current time, not a value from
	 * appInfo; appInfo must be non-null.
	 */
	protected JSONArray getAppInfo(MXApplicationInformation appInfo) {
		JSONArray appInfoArray = new JSONArray();
		JSONObject appInfoJSONObject = new JSONObject();
		try {
			appInfoJSONObject.put("version", appInfo.version);
			appInfoJSONObject.put("incl_version", true);
			appInfoJSONObject.put("name", appInfo.name);
			appInfoJSONObject.put("file_last_modified", MXUtils
					.convertDateToString(Calendar.getInstance().getTime()));
			appInfoJSONObject.put("incl_file_last_modified", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		appInfoArray.put(appInfoJSONObject);
		return appInfoArray;
	}

	/**
	 * One entry per time type of the current project. A current project is required, and the project
	 * must have at least one time type. The pie chart is read only when this session is the active one.
	 */
	protected JSONArray getTimeTypes() {
		JSONArray timeLineArray = new JSONArray();

		MXSession sessionCurren = MXDataManager.sharedInstance().getActiveSession();

		ArrayList<MXTimeType> _timeTypes = MXDataManager.sharedInstance().timeTypeOfProject(MXConfigs.sharedInstance().getProject().projectId);

		if(sessionCurren != null && _session.sessionId.equals(sessionCurren.sessionId)
				&& sessionCurren.get_pieChartTimeLine() != null ) {

			int sizeTime = sessionCurren.get_pieChartTimeLine().size();

			// With two or fewer pie chart timelines, the whole session duration goes to the first
			// project time type, whichever types the timelines use.
			if(sizeTime <= 2){
				_timeTypes.get(0).totalTime = _session.duration;
			} else if(sizeTime > 2){
				int totalBefore = 0;
				// Total duration of all timelines
				for (int k = 0; k < sizeTime; k++){
					totalBefore = totalBefore + sessionCurren.get_pieChartTimeLine().get(k).getTimeLineDuration();
				}
				// Duration of the timeline before the last one
				int durationTimeBefore = sessionCurren.get_pieChartTimeLine().get(sizeTime - 2).getTimeLineDuration();
				// Sets the second-to-last timeline so that all durations add up to the session
				// duration. Durations 10, 20, 5 (total 35) with a session duration of 50 make the
				// middle one 50-35+20 = 35, and the sum becomes 50. This writes into the active
				// session's list, so the change outlasts this call.
				sessionCurren.get_pieChartTimeLine().get(sizeTime - 2).setTimeLineDuration(
						_session.duration - totalBefore + durationTimeBefore);
				// Adds every timeline except the last to its matching time type's totalTime, on
				// top of any total the loaded type already holds. In the example, type A for 10
				// and type B for 35 gain 10 and 35, and the last 5 is not counted.
				for (int j = 0; j < _timeTypes.size(); j++){
					for (int i = 0; i < (sizeTime - 1); i++){
						if(_timeTypes.get(j).timeTypeId.equals(sessionCurren.get_pieChartTimeLine().get(i).getTimeTypeId())){
							_timeTypes.get(j).totalTime += sessionCurren.get_pieChartTimeLine().get(i).getTimeLineDuration();
						}
					}
				}
			}
		}

		for (int i = 0; i < _timeTypes.size(); i++) {
			JSONObject timelineJSONObject = new JSONObject();

			try {
				// order is the index of the time type in the project's list.
				timelineJSONObject.put("order", i);

				timelineJSONObject.put("total_time", _timeTypes.get(i).totalTime);

				timelineJSONObject.put("id", _timeTypes.get(i).timeTypeId);
				timelineJSONObject.put("color", MXColor
						.intColorToHexaString(_timeTypes.get(i).timeTypeColor));
				timelineJSONObject.put("name", _timeTypes.get(i).timeTypeName);

				// time_type is a copy of the fields put so far, made by reparsing this object's
				// string, so the nested object is independent of its parent.
				timelineJSONObject.put("time_type", new JSONObject(
						timelineJSONObject.toString()));
				timeLineArray.put(timelineJSONObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return timeLineArray;
	}

	@Override
	protected void parseFailedResult(String errorMessage) {
		setResult(errorMessage);
	}

	@Override
	protected void parseSucceededResult(MXNetworkResponse result) {
		try {
			// id, owner_token and time_lines must all be present; time_lines is reparsed from its
			// string form. Any failure here skips all local updates, but setResult still runs.
			JSONObject sessionJsonObject = new JSONObject(result.resultBody);
			String data = sessionJsonObject.get("id").toString();
			String owner_token = sessionJsonObject.get("owner_token").toString();
			JSONArray timelines = new JSONArray(sessionJsonObject.getString("time_lines"));
			if (!TextUtils.isEmpty(data)) {

				_session = MXDataManager.sharedInstance().getSessionById(
						_session.sessionId);
				if (_session.version <= _updateVersion) {
					_session.status = MXEnum.MXSessionStatus.MXSessionStatusUploaded;
					MXSession session = MXDataManager.sharedInstance()
							.getActiveSession();
					// The active session's object gets the same server id, token and status when
					// it is this session.
					if (session != null
							&& _session.sessionId
									.equals(session.sessionId)) {
						session.serverId = data;
						session.executorToken = String.valueOf(owner_token);
						session.status = MXEnum.MXSessionStatus.MXSessionStatusUploaded;
					}
				}
				// Server id and token are stored whatever the version check decides.
				_session.serverId = data;
				_session.executorToken = String.valueOf(owner_token);
				long updateSessionResult = MXDataManager.sharedInstance()
						.updateSession(_session);
				// Timeline server ids are written only after the session save succeeds.
				if (updateSessionResult >= 0) {
					// Store the server IDs of the timelines in the database
					updateTimeLine(timelines);
				} else {
					MXLog.Log(MXLog.LogType.General, "Could not update session");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		setResult(result);
	}

	/**
	 * For each stored timeline without a server id, takes the id of every server entry whose
	 * time_type.id equals the timeline's time type id, so the last match wins. A JSONException skips only
	 * that entry.
	 */
	protected void updateTimeLine(JSONArray timeLinesFromServer) {
		ArrayList<MXTimeLine> timeLinesInDB = MXDataManager.sharedInstance().timeLinesOfSession(_session.sessionId);
		if (timeLinesInDB != null && timeLinesInDB.size() > 0) {
			for (MXTimeLine timeline : timeLinesInDB) {

				// Update timeline serverId
				String timelineServerID = timeline.serverId;
				// Timelines that already have a server id are left as they are, so a later call
				// does not overwrite them.
				if (TextUtils.isEmpty(timelineServerID) == true) {
					String timelineID = timeline.timeTypeId;

					int countTimeLines = timeLinesFromServer.length();
					for (int i = 0; i < countTimeLines; ++i) {
						try {
							JSONObject timeLineJsonObject = timeLinesFromServer
									.getJSONObject(i);

							String timeTypeID = timeLineJsonObject
									.getJSONObject("time_type").getString(
											"id");
							if (timeTypeID != null) {
								if (timeTypeID.equals(timelineID)) {
									String data = timeLineJsonObject.getString("id");
									if (!TextUtils.isEmpty(data)) {
										timeline.serverId = data;
										// The timeline is saved on each match rather than once
										// after the loop. A failed save is only logged, and the
										// loop continues.
										long result = MXDataManager.sharedInstance().updateTimeLine(timeline);
										if (result < 0) {
											MXLog.Log(MXLog.LogType.General,	"Could not update timeline");
										}
									}
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

}
