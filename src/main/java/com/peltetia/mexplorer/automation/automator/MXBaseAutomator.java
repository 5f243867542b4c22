package com.peltetia.mexplorer.automation.automator;

import android.graphics.Rect;

import com.peltetia.mexplorer.automation.MXRecordParam;
import com.peltetia.mexplorer.automation.MXRecorderManager;
import com.peltetia.mexplorer.automation.recordResult.MXRecordResultBase;
import com.peltetia.mexplorer.model.MXRecordingData;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of every automator: holds its component and puts itself in front of the component's own
 * listeners, so it sees each event and the app's listener still runs.
 */
public abstract class MXBaseAutomator implements MXAutomatorInterface {

    private WeakReference<Object> _component;

    @Override
    public Object getComponent() {
        return _component != null ? _component.get() : null;
    }

    @Override
    public void setComponent(Object component) {
        _component = new WeakReference<Object>(component);
    }

    public abstract int getOrdinal();

    /**
     * Chains every listener interface this automator implements into its component.
     */
    @Override
    public boolean installDefaultListeners() {
        List<Class<?>> interfaces = new ArrayList<Class<?>>();
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Collections.addAll(interfaces, c.getInterfaces());
        }
        for (Class<?> listenerClass : interfaces) {
            if (listenerClass.getSimpleName().endsWith("Listener") && !isExcludedFromChaining(listenerClass)) {
                chainListenerFor(listenerClass, null);
            }
        }
        return true;
    }

    /**
     * Hands the action to the recorder, which puts it into the active session's current screen.
     */
    @Override
    public MXRecordResultBase record(String actionName, MXRecordingData data, MXRecordParam param) {
        return MXRecorderManager.sharedInstance().record(actionName, data, param);
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public boolean hides(android.view.View v) {
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[0];
    }

    @Override
    public boolean forSubtypeOf(String typeName) {
        return false;
    }

    @Override
    public boolean isHtmlAutomator() {
        return false;
    }

    public boolean skipAction(String actionName) {
        return false;
    }

    protected Rect getBoundingRectangle() {
        return new Rect();
    }

    protected String getProperty(String propertyPath) {
        return null;
    }

    /**
     * Replaces the component's listener field ("m" + the listener's name, on the component or on
     * its View listener info) by a proxy that calls this automator and then the listener it
     * replaces. Without such a field, the setter (when named) gets the proxy.
     */
    protected void chainListenerFor(Class<?> listenerClass, String setterName) {
        Object component = getComponent();
        if (component == null) {
            return;
        }
        String fieldName = "m" + getListenerName(listenerClass);
        Object target = component;
        Field field = findField(component.getClass(), fieldName);
        if (field == null) {
            try {
                Method getListenerInfo = findMethod(component.getClass(), "getListenerInfo");
                if (getListenerInfo != null) {
                    target = getListenerInfo.invoke(component);
                    field = findField(target.getClass(), fieldName);
                }
            } catch (Exception e) {
                field = null;
            }
        }
        try {
            if (field != null) {
                Object original = field.get(target);
                if (!isChained(original)) {
                    field.set(target, proxyFor(listenerClass, original));
                }
            } else if (setterName != null) {
                component.getClass().getMethod(setterName, listenerClass)
                        .invoke(component, proxyFor(listenerClass, null));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unable to chain " + fieldName + ": " + e.getMessage(), e);
        }
    }

    protected String getListenerName(Class<?> listenerClass) {
        return listenerClass.getSimpleName();
    }

    protected boolean isExcludedFromChaining(Class<?> listenerClass) {
        return false;
    }

    private Object proxyFor(Class<?> listenerClass, Object original) {
        return Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[] { listenerClass },
                new MXInvocationHandler(this, original));
    }

    private static boolean isChained(Object listener) {
        return listener instanceof Proxy
                && Proxy.getInvocationHandler(listener) instanceof MXInvocationHandler;
    }

    private static Field findField(Class<?> klass, String name) {
        for (Class<?> c = klass; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Method findMethod(Class<?> klass, String name) {
        for (Class<?> c = klass; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * Calls the automator, then the listener it stands in front of; the app's listener answers.
     */
    public static class MXInvocationHandler implements InvocationHandler {

        private final MXBaseAutomator _automator;
        private final Object _original;

        public MXInvocationHandler(MXBaseAutomator automator, Object original) {
            _automator = automator;
            _original = original;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "MXInvocationHandler(" + _original + ")";
                }
            }
            try {
                // The automator only watches: what the call returns is the app's own listener's
                // answer, or the one a view without that listener gets.
                Object result = null;
                if (method.getDeclaringClass().isInstance(_automator)) {
                    method.invoke(_automator, args);
                }
                if (_original != null && _original != _automator) {
                    result = method.invoke(_original, args);
                }
                if (result == null && method.getReturnType() == boolean.class) {
                    result = Boolean.FALSE;
                }
                return result;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
