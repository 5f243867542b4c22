package com.peltetia.mexplorer.util;

/**
 * Hears the shakes that SensorListenerHelper reports.
 */
public interface ISensorListener {
    void onSensorChanged();
}
