package com.peltetia.mexplorer.automation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.util.MXDrawUtils;

/**
 * Turns what the user does into screens of the active session. Only the part the session, screen
 * and application manager use is here (screenshots, the browser a screen shows, the timed new
 * screen); recording actions comes with the automation issue.
 */
public class MXRecorderManager {

    private static MXRecorderManager _instance;

    private String _browserURL;
    private String _browserTitle;

    public static synchronized MXRecorderManager sharedInstance() {
        if (_instance == null) {
            _instance = new MXRecorderManager();
        }
        return _instance;
    }

    public String getBrowserURL() {
        return _browserURL;
    }

    public void setBrowserURL(String browserURL) {
        _browserURL = browserURL;
    }

    public String getBrowserTitle() {
        return _browserTitle;
    }

    public void setBrowserTitle(String browserTitle) {
        _browserTitle = browserTitle;
    }

    /**
     * True when the screen being recorded shows a WebView.
     */
    public boolean hasWebView() {
        Activity activity = MXApplicationManager.sharedInstance().getRecordingActivity();
        return activity != null && activity.getWindow() != null
                && containsWebView(activity.getWindow().getDecorView());
    }

    /**
     * The recorded screen (or the given activity) at half size, or null when there is none.
     */
    public Bitmap takeScreenshot(Activity activity) {
        if (activity == null) {
            activity = MXApplicationManager.sharedInstance().getRecordingActivity();
        }
        return MXDrawUtils.takeBitmapFromActivity(activity);
    }

    /**
     * Starts a new screen of the active session while it records.
     */
    public void automateTakeNewScreen() {
        MXSession session = MXDataManager.sharedInstance().getActiveSession();
        if (session != null) {
            session.newScreen(MXApplicationManager.sharedInstance().getRecordingActivity(), false);
        }
    }

    private static boolean containsWebView(View view) {
        if (view instanceof WebView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsWebView(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
