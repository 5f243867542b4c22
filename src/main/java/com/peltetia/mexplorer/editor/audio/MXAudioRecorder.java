/*
 * Records microphone audio into one MPEG-4 AAC file at a fixed path, reporting each outcome
 * through a listener instead of throwing. start sets up and starts a MediaRecorder, and pause
 * stops and releases it. The _mediaRecorder field is the state the two share: it is non-null only
 * between a successful start and the next pause, so a pause before any start reports an
 * IllegalStateException.
 */
package com.peltetia.mexplorer.editor.audio;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;

/**
 * Records the microphone into one MPEG-4 (AAC) file: start begins the recording, pause ends it
 * and leaves the file complete. Results come back through the listeners.
 */
public class MXAudioRecorder {

    public interface OnStartListener {
        void onStarted();

        void onException(Exception e);
    }

    public interface OnPauseListener {
        void onPaused(String activeRecordFileName);

        void onException(Exception e);
    }

    private final Context _context;
    private final String _filePath;
    /**
     * Null except between a successful start and the following pause or failure, because release
     * sets it back to null.
     */
    private MediaRecorder _mediaRecorder;

    private MXAudioRecorder(Context context, String filePath) {
        _context = context;
        _filePath = filePath;
    }

    public static MXAudioRecorder build(Context context, String filePath) {
        return new MXAudioRecorder(context, filePath);
    }

    public void start(OnStartListener listener) {
        try {
            File parent = new File(_filePath).getParentFile();
            // Missing parent folders are made first so the recorder can open the output file; a
            // path with no parent skips this.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            _mediaRecorder = new MediaRecorder(_context);
            // MediaRecorder needs this order: source, then format, then encoder and file, then
            // prepare before start. A call out of order throws and lands in the catch.
            _mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            _mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            _mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            _mediaRecorder.setOutputFile(_filePath);
            _mediaRecorder.prepare();
            _mediaRecorder.start();
            listener.onStarted();
        } catch (Exception e) {
            // Any failure, including from prepare or start, frees the half-set recorder so the
            // next start begins fresh.
            release();
            listener.onException(e);
        }
    }

    public void pause(OnPauseListener listener) {
        try {
            if (_mediaRecorder == null) {
                throw new IllegalStateException("Recording was not started");
            }
            // A throw from stop, as when nothing was recorded yet, goes to the catch, which still
            // releases the recorder and reports the exception.
            _mediaRecorder.stop();
            release();
            listener.onPaused(_filePath);
        } catch (Exception e) {
            release();
            listener.onException(e);
        }
    }

    /**
     * Does nothing when no recorder is held, so the catch blocks may call it even after an earlier
     * release.
     */
    private void release() {
        if (_mediaRecorder != null) {
            _mediaRecorder.release();
            _mediaRecorder = null;
        }
    }
}
