/*
 * Takes the place of whatever WebChromeClient a WebView already has and forwards each overridden
 * callback to that earlier client. The constructor finds the earlier client by reflection in up to
 * three steps: the WebView's own getWebChromeClient, then the provider's getWebChromeClient, and
 * last the chromium provider's adapter field. When no client is found, a plain WebChromeClient is
 * used. Only onReceivedTitle does extra work: it passes non-empty titles to the recorder manager's
 * shared instance before forwarding. equals, hashCode and toString also defer to the wrapped
 * client, so the wrapper compares and prints like it.
 */
package com.peltetia.mexplorer.automation.web;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.peltetia.mexplorer.automation.MXRecorderManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MXWebChromeClientWrapper extends WebChromeClient {

    /**
     * Kept only for the reflective lookup and for installing the wrapper at the end of the
     * constructor.
     */
    private WebView _webView;
    /**
     * Target of every forwarded callback; once the constructor returns normally it is never null.
     */
    private WebChromeClient _client;

    public MXWebChromeClientWrapper(WebView webView) {
        _webView = webView;

        try
        {
            // Looked up with getDeclaredMethod, so this step fails with an exception, and the
            // fallback runs, wherever WebView itself does not declare the method.
            Method meth = WebView.class.getDeclaredMethod("getWebChromeClient", new Class[] {});
            _client = (WebChromeClient) meth.invoke(webView, new Object[] {});

            // A null result means the view had no chrome client, so a default one receives the
            // forwarded calls.
            if (_client == null) {
                _client = new WebChromeClient();
            }
        } catch (Exception e1) {
            try {
                // Second route: fetch the view's provider object and ask it for the client.
                Method meth = WebView.class.getDeclaredMethod("getWebViewProvider", new Class[] {});
                Object provider = meth.invoke(_webView, new Object[] {});
                if (provider != null) {
                    try {
                        // getMethod finds only public methods, so a provider without a public
                        // getWebChromeClient ends up in the field-reading fallback below.
                        _client = (WebChromeClient) provider.getClass().getMethod("getWebChromeClient", new Class[] {}).invoke(provider, new Object[] {});
                    }
                    catch (NoSuchMethodException e) {
                        // Fall back to reading the client from the chromium provider's adapter
                        try {
                            Field webViewChromiumField = WebView.class.getDeclaredField("mProvider");
                            webViewChromiumField.setAccessible(true);
                            Object webViewChromium = webViewChromiumField.get(_webView);

                            // The simple-name checks make sure the private field lookups run only
                            // on the expected provider and adapter classes; on any other class the
                            // client stays null and the default is used.
                            if (webViewChromium != null && webViewChromium.getClass().getSimpleName().equals("WebViewChromium")) {
                                Field mContentsClientAdapterField = webViewChromium.getClass().getDeclaredField("mContentsClientAdapter");
                                mContentsClientAdapterField.setAccessible(true);
                                Object mContentsClientAdapter = mContentsClientAdapterField.get(webViewChromium);

                                if (mContentsClientAdapter != null && mContentsClientAdapter.getClass().getSimpleName().equals("WebViewContentsClientAdapter")) {
                                    Field mWebViewClientField = mContentsClientAdapter.getClass().getDeclaredField("mWebChromeClient");
                                    mWebViewClientField.setAccessible(true);
                                    _client = (WebChromeClient) mWebViewClientField.get(mContentsClientAdapter);
                                }
                            }
                        }
                        catch (NoSuchFieldException ee) {
                            // A missing field is not fatal; it leaves the client null so the check
                            // below installs a default.
                            _client = null;
                        }
                    }
                }
                if (_client == null) {
                    _client = new WebChromeClient();
                }
            }
            catch (Exception e2) {
                // Any other failure in these fallback steps, such as an access or invocation
                // error, aborts construction with the original exception attached as the cause.
                throw new IllegalStateException("Error getting WebChromeClient: " + e2.getMessage(), e2);
            }
        }

        // Must come after the lookup; installing the wrapper first would make the lookup return
        // the wrapper itself, and every forwarded call would then recurse.
        _webView.setWebChromeClient(this);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage msg) {
        return _client.onConsoleMessage(msg);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return _client.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return _client.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        return _client.onJsTimeout();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String msg, JsResult result) {
        return _client.onJsAlert(view, url, msg, result);
    }

    @Override
    public boolean equals(Object obj) {
        // True for the wrapper itself or whenever the wrapped client reports equality, so the
        // wrapper and the client it holds compare as equal from that side.
        return obj == this || _client.equals(obj);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        _client.onProgressChanged(view, newProgress);
    }

    @Override
    public void onHideCustomView() {
        _client.onHideCustomView();
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return _client.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        _client.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return _client.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return _client.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        _client.getVisitedHistory(callback);
    }

    @Override
    public int hashCode() {
        // Matches equals by using the wrapped client's hash.
        return _client.hashCode();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return _client.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        _client.onCloseWindow(window);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        _client.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        _client.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Null or empty titles are skipped so the recorder keeps the last real title; the title is
        // recorded before the original client sees it.
        if (!TextUtils.isEmpty(title)) {
            MXRecorderManager.sharedInstance().setBrowserTitle(String.valueOf(title));
        }
        _client.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        _client.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url,
            boolean precomposed) {
        _client.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        _client.onShowCustomView(view, callback);
    }

    @Override
    public void onRequestFocus(WebView view) {
        _client.onRequestFocus(view);
    }

    @Override
    public String toString() {
        return _client.toString();
    }
}
