package com.peltetia.mexplorer.automation.web;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.peltetia.mexplorer.automation.MXRecorderManager;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * The page client of a Cordova web view: reports the page's URL and title to the recorder and
 * injects the recorder's scripts once a page has loaded, as MXWebViewClientWrapper does for a
 * plain WebView.
 */
public class MXCordovaWebViewClientWrapper extends SystemWebViewClient {

    public MXCordovaWebViewClientWrapper(SystemWebViewEngine parentEngine) {
        super(parentEngine);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!TextUtils.isEmpty(url)) {
            MXRecorderManager.sharedInstance().setBrowserURL(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!TextUtils.isEmpty(url)) {
            MXRecorderManager.sharedInstance().setBrowserURL(url);
        }
        MXRecorderManager.sharedInstance().setBrowserTitle(view.getTitle());
        MXWebViewRecorder.attachJs(view);
    }
}
