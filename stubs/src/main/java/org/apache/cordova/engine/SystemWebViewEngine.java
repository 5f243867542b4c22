// Stand-in for Apache Cordova's SystemWebViewEngine (not served by Maven Central): the engine on an android WebView.
package org.apache.cordova.engine;

import org.apache.cordova.CordovaWebViewEngine;

public class SystemWebViewEngine implements CordovaWebViewEngine {

    protected final SystemWebView webView;

    public SystemWebViewEngine(SystemWebView webView) {
        this.webView = webView;
        webView.parentWebView = () -> this;
    }
}
