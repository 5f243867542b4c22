/*
 * Clears, through reflection, the lifecycle aspect's top activity, the initial flags of the
 * application and data managers, and the cached data-manager, configs and hotspot instances, then
 * puts the hotspot status back to None. The next sharedInstance call on each then builds a fresh
 * object.
 */
package com.peltetia.mexplorer;

import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;
import com.peltetia.mexplorer.hotspot.MXHotspot;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;

import java.lang.reflect.Field;

/** The SDK's singletons outlive a test: each SDK test starts the SDK afresh, and leaves none. */
public final class SdkReset {
    private SdkReset() {
    }

    public static void reset() throws Exception {
        set(MXActivityLifeCycle.aspectOf(), "topActivity", null);
        set(MXApplicationManager.class, "_isInitial", false);
        set(MXDataManager.class, "_isInitial", false);
        set(MXDataManager.class, "_instance", null);
        set(MXConfigs.class, "_instance", null);
        set(MXHotspot.class, "_instance", null);
        MXHotspot.status = MXHotspot.MXHotspotStatus.None;
    }

    /**
     * A Class target names a static field, so the receiver passed to set is null. Any other target
     * names an instance field looked up on its runtime class. getDeclaredField sees only fields
     * that class declares itself, not inherited ones.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Class<?> klass = target instanceof Class ? (Class<?>) target : target.getClass();
        Field f = klass.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target instanceof Class ? null : target, value);
    }
}
