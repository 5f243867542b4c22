/*
 * Uploads one locally stored screen to the server and then records the server's id for it locally.
 * The constructor loads the screen and its session from the data manager and remembers the
 * screen's version at that moment. createData reloads the screen and builds the JSON body, adding
 * a time type object from getTimeTypeData and a sorted annotation array from getAnnotationsData.
 * On success, parseSucceededResult stores the returned id and marks the screen uploaded only if
 * its version has not grown since construction. It then saves the screen and starts an image
 * upload when the screenshot file exists; both result paths end in setResult.
 */
package com.peltetia.mexplorer.network.connection;

import android.text.TextUtils;
import android.util.Log;

import com.peltetia.mexplorer.database.MXTimeTypeDataSource;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.manager.MXSystemInfoManager;
import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.model.MXTimeLine;
import com.peltetia.mexplorer.model.MXTimeType;
import com.peltetia.mexplorer.network.MXNetworkResponse;
import com.peltetia.mexplorer.util.MXColor;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXLog;
import com.peltetia.mexplorer.util.MXUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MXCreateScreenConnection extends MXExplorerConnection {

	protected String screenId;
	protected MXScreen _screen;
	protected String sessionId;
	protected MXSession _session;
	/**
	 * Screen version captured at construction. parseSucceededResult compares the reloaded screen's
	 * version with it, so edits made while the request was running keep the screen from being
	 * marked uploaded. For example, captured 3 and current 4 leaves the status as it was.
	 */
	protected int _uploadVersion;

	/**
	 * Both lookups must return non-null objects, since their fields are read directly. The
	 * identify string joins the class name, local session id and screen id; for session s1 and
	 * screen c7 it is MXCreateScreenConnection_s1_c7.
	 */
	public MXCreateScreenConnection(String screenId) {
		super();
		this.screenId = screenId;
		_screen = MXDataManager.sharedInstance().getScreenById(screenId);
		sessionId = _screen.sessionId;
		_uploadVersion = _screen.version;
		_session = MXDataManager.sharedInstance().getSessionById(sessionId);
		_identify = this.getClass().getSimpleName() + "_" + _session.sessionId
				+ "_" + _screen.screenId;
		this.executorToken = _session.executorToken;
	}

	@Override
	protected void createHttpParameters() {
		this.httpMethod = MXHttpMethod.POST;
		// The path contains the session's serverId, so the session must already have a server id
		// for this URL to address it.
		this.query = MXConfigs.sharedInstance().geteXplorerHost() + "/sessions/"
				+ _session.serverId + "/screens";
		this.contentType = "application/json;charset=UTF-8";
		this.clientName = "qTest Mobile eXplorer";
		this.apiVersion = "V1";
	}

	@Override
	protected void createData() {
		// The screen is read again rather than taken from _screen, so the body reflects edits made
		// after construction.
		MXScreen screen = MXDataManager.sharedInstance()
				.getScreenById(screenId);
		JSONObject stepJsonObject = new JSONObject();
		try {

			stepJsonObject.put("title", screen.name);
			stepJsonObject.put("screenshot_filename", screen.screenShotName);

			// TextUtils.isEmpty is true for both null and "", so the optional browser keys are
			// left out in either case.
			if (!TextUtils.isEmpty(screen.browserURL)) {
				stepJsonObject.put("browser_url", screen.browserURL);
			}

			if (!TextUtils.isEmpty(screen.browserTitle)) {
				stepJsonObject.put("browser_title", screen.browserTitle);
			}

			// App name and version come from the system info manager's current app info, not from
			// the screen, and each is added only when it is non-empty.
			if (MXSystemInfoManager.sharedInstance().getAppInfo() != null) {
				if (!TextUtils.isEmpty(MXSystemInfoManager.sharedInstance()
						.getAppInfo().name)) {
					stepJsonObject.put("app_name",
							MXSystemInfoManager.sharedInstance().getAppInfo().name);
				}

				if (!TextUtils.isEmpty(MXSystemInfoManager.sharedInstance()
						.getAppInfo().version)) {
					stepJsonObject.put("app_version",
							MXSystemInfoManager.sharedInstance().getAppInfo().version);
				}
			}

			stepJsonObject.put("order", screen.orderNumber);

			stepJsonObject.put("capture_mode", "Form");
			stepJsonObject.put("timestamp",
					MXUtils.convertDateToString(screen.createdDate));
			stepJsonObject.put("finished_timestamp",
					MXUtils.convertDateToString(screen.finishedDate));

			// Each dimension is sent twice, once under an app_ key and once under the plain key,
			// with the same value.
			stepJsonObject.put("app_width", screen.width);
			stepJsonObject.put("width", screen.width);

			stepJsonObject.put("app_height", screen.height);
			stepJsonObject.put("height", screen.height);

			stepJsonObject.put("app_left", screen.left);
			stepJsonObject.put("left", screen.left);

			stepJsonObject.put("app_top", screen.top);
			stepJsonObject.put("top", screen.top);
			stepJsonObject.put("orientation", String.valueOf(screen.orientation));

			Log.d("devtrace", "screen.timeLineIdUpload: " + screen.timeLineId);
			// The time type is sent for every isImported value other than 2, including 0.
			if (2 != screen.isImported){
				stepJsonObject.put("time_type", getTimeTypeData());
			}

			// The annotations key is always present, as an empty array when the screen has none.
			stepJsonObject.put("annotations", getAnnotationsData());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		jsonString = stepJsonObject.toString();
		try {
			// If encoding fails, _requestEntity keeps whatever value it had before.
			_requestEntity = new StringEntity(jsonString, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Follows screen to timeline to time type and returns an empty object when the timeline or the
	 * time type is missing. The id sent is the timeline's serverId, not the time type id. As a
	 * side effect it refreshes the _screen field.
	 */
	protected JSONObject getTimeTypeData() {
		_screen = MXDataManager.sharedInstance().getScreenById(screenId);
		JSONObject timeTypeJsonObject = new JSONObject();
		MXTimeLine timeline = MXDataManager.sharedInstance().getTimeLineById(_screen.timeLineId);
		if (timeline != null) {
			try {
				// The data source is opened for this single lookup and closed before the JSON is
				// filled.
				MXTimeTypeDataSource timeTypeDataSource = new MXTimeTypeDataSource();
				timeTypeDataSource.open();
				MXTimeType timeType = timeTypeDataSource.getTimeTypeById(timeline.timeTypeId);
				timeTypeDataSource.close();
				if (timeType != null) {
					timeTypeJsonObject.put("id", timeline.serverId);
					timeTypeJsonObject.put("color",
							MXColor.intColorToHexaString(timeType.timeTypeColor));
					timeTypeJsonObject.put("name", timeType.timeTypeName);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return timeTypeJsonObject;
	}

	protected JSONArray getAnnotationsData() {
		JSONArray annotationsJsonArray = new JSONArray();
		ArrayList<MXAnnotation> annotations = MXDataManager.sharedInstance()
				.annotationsOfScreen(screenId);

		// sort annotations by order number
		Collections.sort(annotations, new Comparator<MXAnnotation>() {
			@Override
			public int compare(MXAnnotation first, MXAnnotation second) {
				boolean firstAudio = first.type == MXEnum.MXAnnotationType.Audio;
				boolean secondAudio = second.type == MXEnum.MXAnnotationType.Audio;
				if (firstAudio != secondAudio) {
					return firstAudio ? 1 : -1;
				}
				return first.orderNumber - second.orderNumber;
			}
		});

		for (MXAnnotation annotation : annotations) {
			JSONObject annotationJsonObject = new JSONObject();
			try {

				annotationJsonObject.put("id", annotation.id);

				String type = annotation.type.name();

				// A Note carries a nested note_type whose id is taken from the annotation's
				// content field.
				if (annotation.type == MXEnum.MXAnnotationType.Note) {
					JSONObject noteJson = new JSONObject();
					noteJson.put("color",
							MXColor.intColorToHexaString(annotation.color));
					noteJson.put("name", annotation.name);
					noteJson.put("id", annotation.content);
					annotationJsonObject.put("note_type", noteJson);
				}

				annotationJsonObject.put("annotation_type", type);
				annotationJsonObject.put("timestamp",
						MXUtils.convertDateToString(annotation.createDate));
				annotationJsonObject.put("order_number", annotation.orderNumber);

				annotationJsonObject.put("desc", annotation.description);
				annotationJsonObject.put("zindex", annotation.zIndex);

				// A missing point is sent as an empty string, so these keys are present on every
				// annotation.
				annotationJsonObject
						.put("start_point",
								annotation.startPoint != null ? annotation.startPoint
										.JSONObject() : "");
				annotationJsonObject.put("end_point",
						annotation.endPoint != null ? annotation.endPoint
								.JSONObject() : "");
				annotationJsonObject
						.put("anchor_point",
								annotation.anchorPoint != null ? annotation.anchorPoint
										.JSONObject() : "");

				annotationJsonObject.put("hotspotx",
						annotation.anchorPoint != null ? annotation.anchorPoint.x
								: "");
				annotationJsonObject.put("hotspoty",
						annotation.anchorPoint != null ? annotation.anchorPoint.y
								: "");

				annotationJsonObject.put("points",
						annotation.points != null ? MXPoint
								.toJSONArray(annotation.points) : "");

				annotationJsonObject.put("left", annotation.left);
				annotationJsonObject.put("top", annotation.top);
				annotationJsonObject.put("width", annotation.width);
				annotationJsonObject.put("height", annotation.height);

				// For TextBox, size is a font size converted from dp to pixels with the
				// application context. For all other types, size goes out unconverted as the
				// border size.
				if (annotation.type == MXEnum.MXAnnotationType.TextBox) {
					annotationJsonObject.put("text_color",
							MXColor.intColorToHexaString(annotation.color));
					annotationJsonObject
							.put("font_size",
									MXUtils.convertDpToPixel(MXApplicationManager
											.sharedInstance()
											.getApplicationContext(),
											annotation.size));
					annotationJsonObject.put("font_name", annotation.name);
					annotationJsonObject.put("content", annotation.content);
				} else {
					annotationJsonObject.put("border_color",
							MXColor.intColorToHexaString(annotation.color));
					annotationJsonObject.put("border_size", annotation.size);
				}

				String metaData = annotation.getMetaData();
				Log.d("automation", "meta_data " + metaData);
				// Present meta data must parse as a JSON object, and both startPoint and endPoint
				// must be non-null. swipe_offset is end minus start; start (10,40) and end
				// (110,20) give x_distance 100 and y_distance -20.
				if (metaData != null && metaData.length() > 0) {
					float x_distance = annotation.endPoint.x
							- annotation.startPoint.x;
					float y_distance = annotation.endPoint.y
							- annotation.startPoint.y;

					JSONObject distanceJson = new JSONObject();
					distanceJson.put("x_distance", x_distance);
					distanceJson.put("y_distance", y_distance);

					JSONObject metaDataJson = new JSONObject(metaData);
					metaDataJson.put("swipe_offset", distanceJson);
					annotationJsonObject.put("meta_data", metaDataJson);
				}

				// For Audio, these puts replace earlier keys: desc and id become the file name,
				// and timestamp becomes epoch milliseconds instead of the formatted string.
				// File.length gives 0 when the file does not exist.
				if (annotation.type == MXEnum.MXAnnotationType.Audio) {
					String audioPath = annotation.audioFileURL;

					File file = new File(audioPath);

					Log.d("devtrace", "createscreen_audioFileUrl: " + annotation.audioFileURL);

					annotationJsonObject.put("annotation_type", "Audio");
					annotationJsonObject.put("desc", annotation.audioFileName);
					annotationJsonObject.put("id", annotation.audioFileName);
					annotationJsonObject.put("mime_type", "audio/wav");
					annotationJsonObject.put("size", file.length());
					annotationJsonObject.put("url", annotation.audioFileURL);
					annotationJsonObject.put("timestamp",annotation.createDate.getTime());
				}
				// The object is added only after all puts succeed, so a JSONException drops just
				// this annotation and the loop goes on.
				annotationsJsonArray.put(annotationJsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return annotationsJsonArray;
	}

	@Override
	protected void parseFailedResult(String errorMessage) {
		setResult(errorMessage);
	}

	@Override
	protected void parseSucceededResult(MXNetworkResponse result) {
		try {

			JSONObject screenJsonObject = new JSONObject(result.resultBody);
			// A missing "id" throws JSONException, which skips all local updates, but setResult
			// below still runs.
			String data = screenJsonObject.get("id").toString();
			if (!TextUtils.isEmpty(data)) {

				_screen = MXDataManager.sharedInstance().getScreenById(
						screenId);
				// The server id is stored whatever the version check decides, so a screen edited
				// during the upload still gets its id.
				_screen.serverId = data;

				if (_screen.version <= _uploadVersion) {
					_screen.status = MXEnum.MXScreenStatus.MXScreenStatusUploaded;
					// When the screen belongs to the active session, that session's own screen
					// object gets the same status and server id.
					MXSession session = MXDataManager.sharedInstance()
							.getActiveSession();
					if (session != null
							&& session.sessionId.equals(_screen.sessionId)) {
						MXScreen screen = session.searchScreen(screenId);
						if (screen != null) {
							screen.status = MXEnum.MXScreenStatus.MXScreenStatusUploaded;
							screen.serverId = data;
						}
					}
				}

				long result2 = MXDataManager.sharedInstance().updateScreen(
						_screen);
				// A negative result from updateScreen means the save failed. The image upload
				// starts only after a successful save.
				if (result2 >= 0) {

					File file = new File(_screen.getScreenShotPath());

					if (file.exists()) {
						// The image upload is a separate connection built from the screen id, and
						// it is started only when the screenshot file is on disk.
						MXUploadImageConnection uploadImageTask = new MXUploadImageConnection(
								screenId);
						uploadImageTask.execute();
						Log.d("devtrace", "uploadImageTaskScreenId: " + _screen.screenId);
						Log.d("devtrace", "uploadImageTask: " + _screen.timeLineId);

						// all screen Of Session
						ArrayList<MXScreen> screensOfSesion = MXDataManager.sharedInstance().screensOfSession(_session.sessionId);
						MXScreen oneScreen = screensOfSesion.get(0);


					}
				} else {
					MXLog.Log(MXLog.LogType.General, "Could not update screen");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs on every path, including after a JSONException.
		setResult(result);
	}

}
