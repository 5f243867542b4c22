/*
 * Fetches the planned sessions of one project with a GET on the test-management host, with no
 * executor token. The reply must be a JSON array. Each element becomes an MXPlannedSession, and
 * the list goes to the listener given to the constructor.
 */
package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.model.MXPlannedSession;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.network.MXNetworkResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the sessions planned in a project; the result is an ArrayList of MXPlannedSession.
 */
public class MXGetPlannedSessionsConnection extends MXExplorerConnection {

    protected String projectId;

    public MXGetPlannedSessionsConnection(String projectId, MXNetworkActionListener listener) {
        super();
        this.projectId = projectId;
        // E.g. "MXGetPlannedSessionsConnection_7" for project "7".
        _identify = this.getClass().getSimpleName() + "_" + projectId;
        addTaskListener(listener);
    }

    @Override
    protected void createHttpParameters() {
        // The project id is put into the path as is, without encoding.
        query = MXConfigs.sharedInstance().getqTestHost() + "/api/projects/" + projectId + "/planned-sessions";
        apiVersion = "V1";
    }

    @Override
    protected void parseSucceededResult(MXNetworkResponse result) {
        // The list exists before parsing, so a reply that is not an array still yields an empty
        // list rather than the raw response.
        ArrayList<MXPlannedSession> sessions = new ArrayList<MXPlannedSession>();
        try {
            JSONArray array = new JSONArray(result.resultBody);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                MXPlannedSession session = new MXPlannedSession();
                // getString throws when "id" or "title" is missing, which ends the loop. Items
                // parsed before that stay, e.g. a third element without "title" leaves a list of
                // two.
                session.id = item.getString("id");
                session.title = item.getString("title");
                // optString gives "" for a missing "desc" or "planned_duration", so these two
                // never stop the parse.
                session.description = item.optString("desc");
                session.plannedDuration = item.optString("planned_duration");
                sessions.add(session);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is the list even after a parse error, and success is still reported.
        setResult(sessions);
    }
}
