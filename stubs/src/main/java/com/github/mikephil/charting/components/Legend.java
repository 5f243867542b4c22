// Stand-in for MPAndroidChart 2.x's Legend (not served by Maven Central): drawn below the pie when enabled.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
