package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.model.MXAnnotation;

/**
 * Uploads the file of a screen's audio note.
 * Its request (createHttpParameters, createData and the reply parsers) comes with the network
 * issue; until then it fails with "No request".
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
}
