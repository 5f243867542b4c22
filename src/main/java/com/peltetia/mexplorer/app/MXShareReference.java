package com.peltetia.mexplorer.app;

/**
 * Hands one object from a screen to the next (the session being created to the code that follows
 * its upload).
 */
public class MXShareReference {

    private static MXShareReference _instance;

    private Object _sharedObject;

    public static synchronized MXShareReference sharedInstance() {
        if (_instance == null) {
            _instance = new MXShareReference();
        }
        return _instance;
    }

    public void clear() {
        _sharedObject = null;
    }

    public Object getSharedObject() {
        return _sharedObject;
    }

    public void setSharedObject(Object sharedObject) {
        _sharedObject = sharedObject;
    }
}
