package com.peltetia.mexplorer.libs.wheel;

/**
 * Wheel scrolled listener interface.
 */
public interface MXOnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(MXWheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(MXWheelView wheel);
}
