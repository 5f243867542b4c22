/*
 * Links a WebView to the recorder: it registers itself as the JavaScript object qNative, wraps the
 * view's clients, and injects capture scripts from the app's assets. For a Cordova SystemWebView
 * it builds an MXCordovaWebViewClientWrapper around the Cordova engine and sets that as the view's
 * client, leaving both generic wrapper fields null. The annotated methods are called from page
 * script on a WebView background thread. startTouchAction, sendData and sendTarget therefore move
 * their work onto the activity's UI thread. sendData hands the page's JSON, together with the zoom
 * state taken from the client wrapper, to the view's automator.
 */
package com.peltetia.mexplorer.automation.web;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.automation.MXRecorderManager;
import com.peltetia.mexplorer.automation.automator.MXWebViewAutomator;
import com.peltetia.mexplorer.util.MXLog;

import java.io.IOException;
import java.io.InputStream;

import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

public class MXWebViewRecorder {

    private WebView webView;
    /**
     * Null for Cordova views; sendData then reports no zoom.
     */
    private MXWebViewClientWrapper _webViewClientWrapper;
    private MXWebChromeClientWrapper _webChromeClientWrapper;

    public MXWebViewRecorder(WebView webView) {
        super();

        this.webView = webView;
        this.webView.addJavascriptInterface(this, "qNative");
        // Compares exact class names, so only SystemWebView itself takes the Cordova path and any
        // subclass gets the generic wrappers.
        if (webView.getClass().getName().compareTo("org.apache.cordova.engine.SystemWebView") != 0) {
            _webViewClientWrapper = new MXWebViewClientWrapper(webView);
            _webChromeClientWrapper = new MXWebChromeClientWrapper(webView);
        }
        else {
            // The casts assume the Cordova engine is a SystemWebViewEngine; any other engine type
            // throws ClassCastException here.
            SystemWebView sysWebView = (SystemWebView)webView;
            CordovaWebViewEngine engine = sysWebView.getCordovaWebView().getEngine();
            MXCordovaWebViewClientWrapper corodovaWebViewWrapper
                = new MXCordovaWebViewClientWrapper((SystemWebViewEngine)engine);
            sysWebView.setWebViewClient(corodovaWebViewWrapper);
        }
    }

    public static void attachJs(final WebView webView) {
        // Delayed by 500 ms after the call. The three files are queued in order, and the
        // registerEvents call is queued after them, so it runs once they have been added; an error
        // thrown in the page is caught there and logged to the console.
        webView.postDelayed(new Runnable() {
            public void run() {
                injectScriptFile(webView, "pluginMobile.js");
                injectScriptFile(webView, "PlatformUtility.js");
                injectScriptFile(webView, "CaptureMobile.js");
                String callJS = "javascript: try {"
                    + "document.mxCapture.registerEvents();} catch (ex) "
                    + "{console.log('ERROR ' + ex);}";
                webView.loadUrl(callJS);   
            }
        }, 500);
    }

    public static void injectScriptFile(WebView view, String scriptFile) {
        try {            
            InputStream input = view.getContext().getAssets().open(scriptFile);
            // The whole asset is read into one buffer sized by available() before encoding.
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            // NO_WRAP keeps the Base64 text on one line so it fits inside the single-quoted
            // JavaScript literal; window.atob decodes it back in the page.
            String encoded64 = Base64.encodeToString(buffer, Base64.NO_WRAP);

            String url = "javascript:(function() { ";
            url += " var script=document.createElement('script'); ";
            url += " script.textContent= window.atob('" + encoded64 + "'); ";
            url += " script.type = 'text/javascript'; ";
            // Falls back to the root element for documents without a head.
            url += " (document.head || document.documentElement).appendChild(script);";
            url += " })()";

            view.loadUrl(url);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Caches the screen bitmap at the start of a touch; type 1 waits briefly first
    @JavascriptInterface
    public void startTouchAction(final int ctrlType)
    {
        ((Activity) webView.getContext()).runOnUiThread(new Runnable() {
            public void run() {
                // For type 1 the sleep runs on the UI thread, holding it for 700 ms before the
                // bitmap is cached.
                if(1 == ctrlType)
                {
                    try{
                        Thread.sleep(700);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                MXRecorderManager.sharedInstance().cacheBeginTouchBitmap();
            }
        });
    }

    @JavascriptInterface
    public void log(String data) {
        MXLog.Log(MXLog.LogType.WebView, data);
    }

    @JavascriptInterface
    public void sendData(final String json) {
        MXLog.Log(MXLog.LogType.WebView, json);
        ((Activity) webView.getContext()).runOnUiThread(new Runnable() {
            public void run() {
                // Null when no automator is registered for this view, in which case the data is
                // only logged.
                MXWebViewAutomator automator = (MXWebViewAutomator)MXAutomationManager.findAutomator(
                        webView);
                if (automator != null) {
                    boolean isZoom = false;
                    boolean isZoomIn = false;
                    if (_webViewClientWrapper != null) {
                        isZoom = _webViewClientWrapper.isZoom();
                        isZoomIn = _webViewClientWrapper.isZoomIn();
                        // Clearing the flag after reading it ties each zoom to one data message;
                        // the next scale change then captures a new baseline.
                        _webViewClientWrapper.setZoom(false);
                    }
                    automator.recordWebString(isZoom, isZoomIn, json);
                }
            }
        });
    }

    @JavascriptInterface
    public void sendTarget(final String target) {
        // Null, empty, or path-escaping targets are dropped before any work is posted.
        if ((target == null) || target.isEmpty() || !isWithinAssets(target)) {
            return;
        }
        ((Activity) webView.getContext()).runOnUiThread(new Runnable() {
            public void run() {
                // The extension is appended here, so a target of "forms/login" injects the asset
                // "forms/login.js".
                String js = target + ".js";
                injectScriptFile(webView, js);
                Log.i("console", target);
            }
        });
    }

    private static boolean isWithinAssets(String path) {
        // Examples: "/x" and "a\\b" are rejected here, "a/../b" is rejected by the segment loop,
        // and "dir/x" passes.
        if (path.startsWith("/") || path.indexOf('\\') >= 0) {
            return false;
        }
        for (String segment : path.split("/")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }
}
