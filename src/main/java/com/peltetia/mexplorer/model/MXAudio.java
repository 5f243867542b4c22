package com.peltetia.mexplorer.model;

import com.peltetia.mexplorer.util.MXEnum;

/**
 * Audio note of a screen; its file is audioFileName in audioFileURL.
 */
public class MXAudio extends MXAnnotation {

    public MXAudio() {
        super();
        type = MXEnum.MXAnnotationType.Audio;
    }
}
