package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.manager.MXConfigs;

import java.net.URLEncoder;

/**
 * Asks what the user may do in the projects of a comma-separated id list. The result is the
 * MXNetworkResponse whose body is {"permission": [{"project_id", "session": {"can_view",
 * "can_edit"}}]}.
 */
public class MXGetProjectPermissionConnection extends MXExplorerConnection {

    protected String projectIds;

    public MXGetProjectPermissionConnection(String projectIds) {
        super();
        this.projectIds = projectIds;
        _identify = this.getClass().getSimpleName() + "_" + projectIds;
    }

    @Override
    protected void createHttpParameters() {
        try {
            query = MXConfigs.sharedInstance().getqTestHost() + "/api/projects/permissions?ids="
                    + URLEncoder.encode(projectIds, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        apiVersion = "V1";
    }
}
