package com.peltetia.mexplorer.hotspot;

import android.app.Activity;

/**
 * The floating hotspot over the host's screens. Only the part the session and screen models and
 * the application manager use is here; the overlay itself (spot, pie menus, buttons) comes with
 * the hotspot issue, and until it creates one, sharedInstance() is null and callers skip it.
 */
public class MXHotspot {

    public enum MXHotspotStatus {
        None, Recording, Stopping, RecordingAudio
    }

    public static MXHotspotStatus status = MXHotspotStatus.None;

    protected static MXHotspot _instance;

    /**
     * Null while no hotspot is shown.
     */
    public static MXHotspot sharedInstance() {
        return _instance;
    }

    public void updateWindowManager(Activity activity, boolean isShow) {
    }

    public void updateAudioTime(int seconds) {
    }

    public void updateHotspotPieButton() {
    }
}
