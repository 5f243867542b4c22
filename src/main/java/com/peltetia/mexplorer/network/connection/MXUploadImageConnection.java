/*
 * Uploads a screen's screenshot file with a POST of image/png to the screen's image path on the
 * eXplorer host. The stored screen supplies the file path, and its session supplies the executor
 * token and server ids. On a 2xx reply the "url" from the reply is written to the stored screen.
 * An Uploaded status becomes Completed, and the active session's copy of the screen, when present,
 * gets the same URL and status.
 */
package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.network.MXNetworkResponse;
import com.peltetia.mexplorer.util.MXEnum;

import java.io.File;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a screen's screenshot file to the screen on the server. The address the server gives is
 * kept as the screen's screenshot URL, and an uploaded screen counts as completed from then on.
 */
public class MXUploadImageConnection extends MXExplorerConnection {

    protected String screenId;

    public MXUploadImageConnection(String screenId) {
        super();
        this.screenId = screenId;
        // E.g. "MXUploadImageConnection_42" for screen "42".
        _identify = this.getClass().getSimpleName() + "_" + screenId;
    }

    @Override
    protected void createHttpParameters() {
        MXScreen screen = MXDataManager.sharedInstance().getScreenById(screenId);
        MXSession session = MXDataManager.sharedInstance().getSessionById(screen.sessionId);
        executorToken = session.executorToken;
        httpMethod = MXHttpMethod.POST;
        // Both server ids go into the path, so the screen and its session must already exist on
        // the server.
        query = MXConfigs.sharedInstance().geteXplorerHost() + "/sessions/" + session.serverId
                + "/screens/" + screen.serverId + "/image";
        contentType = "image/png";
        apiVersion = "V1";
        // The file is only wrapped here. runTask streams it when it writes the body.
        _requestEntity = new FileEntity(new File(screen.getScreenShotPath()), ContentType.create(contentType));
    }

    @Override
    protected void parseSucceededResult(MXNetworkResponse result) {
        try {
            // A reply without "url" throws here, before any change, so the stored screen stays as
            // it was.
            String url = new JSONObject(result.resultBody).getString("url");
            MXScreen screen = MXDataManager.sharedInstance().getScreenById(screenId);
            screen.screenShotURL = url;
            // Only Uploaded moves to Completed. Any other status is left as it is.
            if (screen.status == MXEnum.MXScreenStatus.MXScreenStatusUploaded) {
                screen.status = MXEnum.MXScreenStatus.MXScreenStatusCompleted;
            }
            MXDataManager.sharedInstance().updateScreen(screen);
            MXSession active = MXDataManager.sharedInstance().getActiveSession();
            // The active session holds its own screen objects, so its copy gets the same URL and
            // status as storage.
            MXScreen held = active != null ? active.searchScreen(screenId) : null;
            if (held != null) {
                held.screenShotURL = url;
                held.status = screen.status;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener gets the raw response whether or not "url" was read.
        setResult(result);
    }
}
