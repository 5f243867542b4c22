package com.peltetia.mexplorer.libs.wheel;

/**
 * Wheel changed listener interface.
 */
public interface MXOnWheelChangedListener {
    /**
     * Callback method to be invoked when the current item changed.
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old value of the current item
     * @param newValue the new value of the current item
     */
    void onChanged(MXWheelView wheel, int oldValue, int newValue);
}
