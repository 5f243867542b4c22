/*
 * Fetches the user's projects with a GET on the test-management host. The request carries only the
 * Authorization and Api-Version headers. Each element of the reply array becomes an MXProject
 * holding id and name, and the list goes to the listener given to the constructor.
 */
package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.network.MXNetworkResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the projects of the user logged in; the result is an ArrayList of MXProject.
 */
public class MXGetProjectsConnection extends MXExplorerConnection {

    public MXGetProjectsConnection(MXNetworkActionListener listener) {
        super();
        _identify = this.getClass().getSimpleName();
        addTaskListener(listener);
    }

    @Override
    protected void createHttpParameters() {
        // The path has no user id. The server identifies the user by the Authorization token that
        // runTask adds.
        query = MXConfigs.sharedInstance().getqTestHost() + "/api/projects";
        apiVersion = "V1";
    }

    @Override
    protected void parseSucceededResult(MXNetworkResponse result) {
        // Created before parsing, so a reply that is not an array yields an empty list.
        ArrayList<MXProject> projects = new ArrayList<MXProject>();
        try {
            JSONArray array = new JSONArray(result.resultBody);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                MXProject project = new MXProject();
                // A missing "id" or "name" throws and ends the loop. Projects already parsed stay
                // in the list.
                project.projectId = item.getString("id");
                project.name = item.getString("name");
                projects.add(project);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list is the result even when parsing stopped early.
        setResult(projects);
    }
}
