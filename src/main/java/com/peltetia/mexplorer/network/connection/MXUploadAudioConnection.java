package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.network.MXNetworkResponse;

import java.io.File;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;

/**
 * Uploads the file of a screen's audio note to its session on the server under the file's name,
 * the id that the screen's Audio annotation carries. Once sent, the local file is deleted, so
 * the next sync sends the screen update instead.
 */
public class MXUploadAudioConnection extends MXExplorerConnection {

    protected String screenId;
    protected MXAnnotation _audio;

    public MXUploadAudioConnection(String screenId, MXAnnotation audio) {
        super();
        this.screenId = screenId;
        this._audio = audio;
        _identify = this.getClass().getSimpleName() + "_" + screenId + "_" + audio.id;
    }

    @Override
    protected void createHttpParameters() {
        MXScreen screen = MXDataManager.sharedInstance().getScreenById(screenId);
        MXSession session = MXDataManager.sharedInstance().getSessionById(screen.sessionId);
        executorToken = session.executorToken;
        httpMethod = MXHttpMethod.POST;
        query = MXConfigs.sharedInstance().geteXplorerHost() + "/sessions/" + session.serverId
                + "/audios/" + _audio.audioFileName;
        contentType = "audio/mp4";
        apiVersion = "V1";
        _requestEntity = new FileEntity(new File(_audio.audioFileURL), ContentType.create(contentType));
    }

    @Override
    protected void parseSucceededResult(MXNetworkResponse result) {
        new File(_audio.audioFileURL).delete();
        setResult(result);
    }
}
