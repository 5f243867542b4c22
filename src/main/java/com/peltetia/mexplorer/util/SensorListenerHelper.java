/*
 * Turns accelerometer readings into shake notifications for an ISensorListener.
 * registerSensorEvents stores the consumer and subscribes to the default accelerometer.
 * onSensorChanged then compares each reading with the previous one and notifies the consumer when
 * a large jump occurs on two axes, with at most about one notification per second.
 * unRegisterSensorEvents stops the updates.
 */
package com.peltetia.mexplorer.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorListenerHelper implements SensorEventListener {
  private SensorManager sensorManager;

  /**
   * The first event only seeds the previous values, because there is nothing to compare it with
   * yet.
   */
  private boolean firstUpdate = true;
  private float xPrevAccel;
  private float yPrevAccel;
  private float zPrevAccel;

  private final float shakeThreshold = 10.5f;
  private ISensorListener consumer = null;

  /**
   * Starting at 0 makes the first detected shake always count as more than a second after the last
   * one.
   */
  private Long prevTimeStamp = 0L;

  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  public void onSensorChanged(SensorEvent event) {
    if (firstUpdate) {
      firstUpdate = false;
      xPrevAccel = event.values[0];
      yPrevAccel = event.values[1];
      zPrevAccel = event.values[2];
    } else {
      if (isAccelerationChanged(event.values[0], event.values[1], event.values[2])) {
        // Integer division truncates, so 1999 ms gives 1 and notifies, while 999 ms gives 0 and is
        // suppressed. The timestamp is reset on every detected jump, even a suppressed one, so
        // jumps every 0.5 s notify only once.
        long durationInSeconds = (System.currentTimeMillis() - prevTimeStamp) / 1000;
        if(consumer != null && durationInSeconds >=1) consumer.onSensorChanged();
        prevTimeStamp = System.currentTimeMillis();
      }
      xPrevAccel = event.values[0];
      yPrevAccel = event.values[1];
      zPrevAccel = event.values[2];
    }
  }

  /**
   * The return value is the result of registerListener.
   */
  public boolean registerSensorEvents(ISensorListener consumer, Context context) {
    this.consumer = consumer;
    this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    return sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                                          SensorManager.SENSOR_DELAY_NORMAL);
  }

  public void unRegisterSensorEvents() {
    // This guard makes the call harmless before any registration.
    if (sensorManager != null) {
      sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
    }
  }

  /**
   * At least two of the three axes must change by more than 10.5. For example, deltas of 12, 11
   * and 0 return true, while a delta of 20 on x alone returns false.
   */
  private boolean isAccelerationChanged(float xNewAccel, float yNewAccel, float zNewAccel) {
    float deltaX = Math.abs(xPrevAccel - xNewAccel);
    float deltaY = Math.abs(yPrevAccel - yNewAccel);
    float deltaZ = Math.abs(zPrevAccel - zNewAccel);

    return (deltaX > shakeThreshold && deltaY > shakeThreshold)
      || (deltaX > shakeThreshold && deltaZ > shakeThreshold)
      || (deltaY > shakeThreshold && deltaZ > shakeThreshold);
  }
}
