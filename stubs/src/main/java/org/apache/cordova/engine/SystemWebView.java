// Stand-in for Apache Cordova's SystemWebView (not served by Maven Central): the android WebView that a Cordova engine drives.
package org.apache.cordova.engine;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.CordovaWebView;

public class SystemWebView extends WebView {

    CordovaWebView parentWebView;

    public SystemWebView(Context context) {
        super(context);
    }

    public CordovaWebView getCordovaWebView() {
        return parentWebView;
    }

    /**
     * Only a SystemWebViewClient drives this view, as in Cordova.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient((SystemWebViewClient) client);
    }
}
