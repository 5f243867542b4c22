/*
 * Records user actions in a WebView by turning JSON strings reported from the page into recorded
 * actions. installDefaultListeners enables JavaScript on the view and creates the recorder. record
 * drops native motion gestures, so page-level actions arrive through recordWebString. That method
 * parses the string, drops a repeated "change" event, rewrites pans as pinches or directional
 * pans, then calls record, which attaches the WebView and delegates to the superclass.
 * fileToString separately loads an app asset as text.
 */
package com.peltetia.mexplorer.automation.automator;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebView;

import com.peltetia.mexplorer.automation.MXRecordParam;
import com.peltetia.mexplorer.automation.recordResult.MXInsertActionResult;
import com.peltetia.mexplorer.automation.recordResult.MXRecordResultBase;
import com.peltetia.mexplorer.automation.web.MXWebViewRecorder;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.util.MXLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MXWebViewAutomator extends MXViewAutomator {
    /**
     * Alternate names for this automator, returned as-is by getAliases.
     */
    private static String[] aliases = {"WebView", "Web"};

    private MXWebViewRecorder recorder;

    /**
     * Result of the latest recordWebString call; the cast there requires record to return an
     * MXInsertActionResult or null, otherwise a ClassCastException is thrown.
     */
    MXInsertActionResult insertResult = null;

    static {
        MXLog.Log(MXLog.LogType.Automator, "Initializing WebViewAutomator");
    }

    /**
     * Reads an asset as UTF-8 text in 1024-char chunks; returns null if opening throws
     * IOException, while read errors are only logged and the text read so far is returned.
     */
    public static String fileToString(String path) {
        String res = "";
        InputStream inputStream = null;
        try {
            inputStream = MXApplicationManager.sharedInstance().getApplicationContext().getAssets().open(path);
            if (inputStream == null) {
                String msg = "WebViewAutomator: Unable to read file " + path;
                MXLog.Log(MXLog.LogType.Automator, msg);
                throw new IllegalArgumentException(msg);
            }

            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                try {
                    Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    int n;
                    while ((n = reader.read(buffer)) != -1) {
                        writer.write(buffer, 0, n);
                    }
                } finally {
                    // Closing in finally releases the asset stream even when reading fails; the
                    // reader wrapping it is not closed separately.
                    inputStream.close();
                }
            } catch (Exception ex) {
                MXLog.Log(MXLog.LogType.Automator, "Unexpected exception reading " + path + ": " + ex.getMessage());
            }

            res = writer.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return res;
    }

    /**
     * Gets the MXWebViewAutomator's registered type
     *
     * @return WebView
     */
    @Override
    public String getComponentType() {
        return "WebView";
    }

    /**
     * Gets the view's aliases
     * @return Array of String aliases
     */
    @Override
    public String[] getAliases(){
        return aliases;
    }

    /**
     * Gets the registered MXWebViewAutomator's view type
     *
     * @return {@link WebView}
     */
    @Override
    public Class<?> getComponentClass() {
        return WebView.class;
    }

    /**
     * Access the WebView as an object of type WebView
     */
    public WebView getWebView() {
        // Throws ClassCastException if the attached component is not a WebView.
        return (WebView) getComponent();
    }

    /**
     * Accesses the component's recorder
     *
     * @return Returns a {@link MXWebViewRecorder}
     */
    public MXWebViewRecorder getRecorder() {
        return recorder;
    }

    /**
     * Static, so it is shared by every instance; it holds the last "change" event so an identical
     * repeat can be dropped.
     */
    private static MXRecordingData prevData = null;

    /**
     * Installs all default event listeners for the WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public boolean installDefaultListeners() {
        // Settings are applied before the recorder is built on the same view; getRecorder returns
        // null until this method has run.
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getWebView().getSettings().setAllowContentAccess(true);
        recorder = new MXWebViewRecorder(getWebView());
        return super.installDefaultListeners();
    }

    @Override
    public boolean forSubtypeOf(String typeName) {
        // Accepts any type name, so this automator claims every subtype queried.
        return true;
    }

    @Override
    public MXRecordResultBase record(String actionName, MXRecordingData data, MXRecordParam param) {
        // Native motion gestures are dropped with a null result before the view is attached; a
        // null actionName would throw here.
        if (skipAction(actionName)) {
            return null;
        }
        if (data != null) {
            data.setView(getWebView());
        }
        return super.record(actionName, data, param);
    }

    @Override
    public boolean skipAction(String actionName){
        return actionName.equals("MotionPan")
                || actionName.equals("MotionTap")
                || actionName.equals("MotionPinch");
    }

    /**
     * Records an action reported by the web page as a JSON string.
     */
    public void recordWebString(boolean _isZoom, boolean _isZoomIn, String webString) {
        // The zoom arguments are defaults that "isZoom"/"isZoomIn" keys in the JSON override;
        // invalid JSON only prints the exception and keeps the defaults, and parsing still
        // continues below.
        JSONObject params;
        boolean isZoom = _isZoom;
        boolean isZoomIn = _isZoomIn;
        try {
            params = new JSONObject(webString);
            if (params.has("isZoom")) {
                isZoom = params.getBoolean("isZoom");
            }
            if (params.has("isZoomIn")) {
                isZoomIn = params.getBoolean("isZoomIn");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final MXRecordingData dataTmp = MXRecordingData.parseFromWebview(getWebView(), webString);

        // data filter
        if (dataTmp != null && "change".equals(dataTmp.actionName)) {
            // A change whose first point, view name and type (case-insensitive) and value
            // (case-sensitive) equal the previous one is dropped and prevData is cleared. For
            // three identical changes A, A, A, the first is recorded, the second dropped, and the
            // third recorded again.
            if (prevData != null) {
                MXPoint oldLoc = prevData.absolutePoints.get(0);
                MXPoint newLoc = dataTmp.absolutePoints.get(0);
                if (oldLoc.x == newLoc.x
                        && oldLoc.y == newLoc.y
                        && prevData.viewName.compareToIgnoreCase(dataTmp.viewName) == 0
                        && prevData.viewType.compareToIgnoreCase(dataTmp.viewType) == 0
                        && prevData.viewValue.compareTo(dataTmp.viewValue) == 0) {
                    prevData = null;
                    return;
                }
            }
            prevData = dataTmp;
        } else {
            // Any other event clears prevData, so deduplication only applies to back-to-back
            // changes.
            prevData = null;
        }

        // Null results, events with no action or view type, and taps on edit boxes are not
        // recorded.
        if (dataTmp == null
                || TextUtils.isEmpty(dataTmp.actionName)
                || TextUtils.isEmpty(dataTmp.viewType)
                || (dataTmp.actionName.equals("tap") && dataTmp.viewType.equals("edit box"))) {
            return;
        }
        if (dataTmp.actionName.equals("pan")) {
            // Zoom pans become pinches with a single point: zoom-in gives "out" and keeps the
            // first point, zoom-out gives "in" and keeps the last.
            if (isZoom) {
                if (isZoomIn) {
                    dataTmp.actionName = "pinch";
                    dataTmp.actionAdditionInfo = "out";
                    if (dataTmp.absolutePoints.size() > 0) {
                        MXPoint tmpP = (MXPoint) dataTmp.absolutePoints.get(0);
                        dataTmp.absolutePoints.clear();
                        dataTmp.absolutePoints.add(tmpP);
                    }
                } else {
                    dataTmp.actionName = "pinch";
                    dataTmp.actionAdditionInfo = "in";
                    if (dataTmp.absolutePoints.size() > 0) {
                        MXPoint tmpP = (MXPoint) dataTmp.absolutePoints.get(dataTmp.absolutePoints.size() - 1);
                        dataTmp.absolutePoints.clear();
                        dataTmp.absolutePoints.add(tmpP);
                    }
                }
            } else {
                // A plain pan is labelled with the direction from its first point to its last,
                // which requires at least one point or get(0) throws.
                MXPoint beginP = (MXPoint) dataTmp.absolutePoints.get(0);
                MXPoint endP = (MXPoint) dataTmp.absolutePoints.get(dataTmp.absolutePoints.size() - 1);
                String pan_dir = MXPoint.getActionDirectionFrom2Point(beginP, endP);
                dataTmp.actionAdditionInfo = pan_dir;
            }
        }

        MXRecordParam param = null;
        // Taps on a combo box and selections of a combobox item ask the recording to try for a new
        // screen; other actions pass a null param.
        if (dataTmp.actionName.equals("tap") && dataTmp.viewType.equals("combo box")) {
            param = new MXRecordParam(MXRecordParam.RecordAction.RA_TRY_NEW_SCREEN);
        } else if (dataTmp.actionName.equals("select") && dataTmp.viewType.equals("combobox item")) {
            param = new MXRecordParam(MXRecordParam.RecordAction.RA_TRY_NEW_SCREEN);
        }

        insertResult = (MXInsertActionResult) record(dataTmp.actionName, dataTmp, param);
        if (insertResult != null) {
            // After a combobox item selection, the same data is recorded again later with the
            // returned action and screen ids so that action's screen is replaced.
            if (dataTmp.actionName.equals("select") && dataTmp.viewType.equals("combobox item")) {
                final String actionId = insertResult.getActionId();
                final String screenId = insertResult.getScreenId();

                // Re-record shortly afterwards to replace the screen captured for this action
                final Timer _autoCaptureNewScreenTimer = new Timer();
                // Runs on the Timer's own thread, not the UI thread; each selection gets its own
                // Timer, which the task cancels after its single run so the thread ends.
                TimerTask captureTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        MXRecordParam param = new MXRecordParam(actionId, screenId, MXRecordParam.RecordAction.RA_RELACE_SCREEN);
                        MXWebViewAutomator.this.record(dataTmp.actionName, dataTmp, param);
                        _autoCaptureNewScreenTimer.cancel();
                        _autoCaptureNewScreenTimer.purge();
                    }
                };
                // Fires once, 100 ms after scheduling.
                _autoCaptureNewScreenTimer.schedule(captureTimerTask, 100);
            }
        }
    }
}
