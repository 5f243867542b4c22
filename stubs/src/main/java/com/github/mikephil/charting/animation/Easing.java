// Stand-in for MPAndroidChart 2.x's Easing (not served by Maven Central): the easing curves the charts animate with.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption {
        Linear, EaseInOutQuad, EaseInCubic;

        /** The curve as an interpolator of the animation's fraction. */
        public TimeInterpolator interpolator() {
            switch (this) {
                case EaseInOutQuad:
                    return t -> t < 0.5f ? 2 * t * t : 1 - (float) Math.pow(-2 * t + 2, 2) / 2;
                case EaseInCubic:
                    return t -> t * t * t;
                default:
                    return t -> t;
            }
        }
    }
}
