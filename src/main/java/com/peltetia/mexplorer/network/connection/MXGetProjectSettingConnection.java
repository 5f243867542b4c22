/*
 * Replaces the stored time types and note types of one project with those the server returns. The
 * GET goes to the test-management host. parseSucceededResult builds both lists in full before
 * touching storage. Then it deletes and inserts per kind, so the project ends up with exactly the
 * reply's types. The listener receives the raw response.
 */
package com.peltetia.mexplorer.network.connection;

import android.graphics.Color;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXNoteType;
import com.peltetia.mexplorer.model.MXTimeType;
import com.peltetia.mexplorer.network.MXNetworkResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a project's time types and note types and stores them in place of the ones held for
 * that project, where the session and the editor read them.
 */
public class MXGetProjectSettingConnection extends MXExplorerConnection {

    protected String projectId;

    public MXGetProjectSettingConnection(String projectId) {
        super();
        this.projectId = projectId;
        // E.g. "MXGetProjectSettingConnection_7" for project "7".
        _identify = this.getClass().getSimpleName() + "_" + projectId;
    }

    @Override
    protected void createHttpParameters() {
        query = MXConfigs.sharedInstance().getqTestHost() + "/api/projects/" + projectId + "/settings";
        apiVersion = "V1";
    }

    /**
     * The reply is {"time_types": [{"id", "name", "color"}], "note_types": [the same]}, colours as
     * "#rrggbb".
     */
    @Override
    protected void parseSucceededResult(MXNetworkResponse result) {
        // A missing key or wrong type throws JSONException before any delete, so the stored types
        // stay as they were.
        try {
            JSONObject reply = new JSONObject(result.resultBody);
            ArrayList<MXTimeType> timeTypes = new ArrayList<MXTimeType>();
            // An empty "time_types" array ends with the project having no time types, since the
            // delete still runs.
            JSONArray array = reply.getJSONArray("time_types");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                MXTimeType timeType = new MXTimeType();
                timeType.projectId = projectId;
                timeType.timeTypeId = item.getString("id");
                timeType.timeTypeName = item.getString("name");
                // parseColor turns "#ff0000" into the int 0xFFFF0000, full alpha added. A
                // malformed colour throws IllegalArgumentException, which the JSONException catch
                // does not take. runTask's catch then reports the request as failed, with storage
                // untouched.
                timeType.timeTypeColor = Color.parseColor(item.getString("color"));
                timeTypes.add(timeType);
            }
            ArrayList<MXNoteType> noteTypes = new ArrayList<MXNoteType>();
            array = reply.getJSONArray("note_types");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                MXNoteType noteType = new MXNoteType();
                noteType.projectId = projectId;
                noteType.noteTypeId = item.getString("id");
                noteType.noteName = item.getString("name");
                noteType.noteColor = Color.parseColor(item.getString("color"));
                noteTypes.add(noteType);
            }
            MXDataManager data = MXDataManager.sharedInstance();
            // Delete comes before insert, so types the server dropped disappear and re-sent ids do
            // not end up duplicated.
            data.deleteTimeTypeOfProject(projectId);
            data.insertTimeTypes(timeTypes);
            data.deleteNoteTypeOfProject(projectId);
            data.insertNoteType(noteTypes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After a JSONException the raw response is still the result, and success is still
        // reported.
        setResult(result);
    }
}
