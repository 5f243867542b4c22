package com.peltetia.mexplorer.automation;

import android.view.Menu;

/**
 * The menu of the activity on top, which the menu automator reads; a new activity starts without
 * one.
 */
public class MXActivityManager {

    static Menu _currentMenu;

    public static Menu getCurrentMenu() {
        return _currentMenu;
    }

    public static void cleanup() {
        _currentMenu = null;
    }
}
