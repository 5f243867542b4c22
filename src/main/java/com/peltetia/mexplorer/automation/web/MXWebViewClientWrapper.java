/*
 * Takes the place of a WebView's existing WebViewClient, forwards each overridden callback to that
 * earlier client, and feeds page URLs and scale changes to the recorder. The constructor looks up
 * the earlier client by reflection in the same three steps as the chrome-client wrapper. Unlike
 * that wrapper, it ignores any failure in the fallback steps and uses a plain WebViewClient
 * instead. onPageStarted and onPageFinished report the URL to the recorder manager, and
 * onPageFinished then schedules the capture scripts through MXWebViewRecorder.attachJs.
 * onScaleChanged keeps a zoom flag and a direction, which MXWebViewRecorder.sendData reads through
 * isZoom and isZoomIn and then clears with setZoom(false).
 */
package com.peltetia.mexplorer.automation.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peltetia.mexplorer.automation.MXRecorderManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MXWebViewClientWrapper extends WebViewClient {    
    /**
     * Wrapped client that receives every forwarded callback; the constructor guarantees it is
     * non-null.
     */
    private WebViewClient client;
    /**
     * True once a scale change has happened since the last setZoom(false); the first change after
     * a reset records the baseline scale.
     */
    protected boolean isZoom;

    public MXWebViewClientWrapper(WebView webView) {
        try {
            Method meth = null;
            // getDeclaredMethod only succeeds where WebView itself declares the getter; otherwise
            // the exception sends control to the provider-based fallback.
            meth = WebView.class.getDeclaredMethod("getWebViewClient", new Class[] {});
            client = (WebViewClient) meth.invoke(webView, new Object[] {});
        }
        catch (Exception e1) {
            try {
                // Fallback: reach the client through the view's provider object.
                Method meth = WebView.class.getDeclaredMethod("getWebViewProvider", new Class[] {});
                Object provider = meth.invoke(webView, new Object[] {});
                if (provider != null) {
                    try {
                        // getMethod needs a public method on the provider class; without one, the
                        // private adapter field is read instead.
                        client = (WebViewClient) provider.getClass().getMethod("getWebViewClient", new Class[] {}).invoke(provider, new Object[] {});
                    }
                    catch (NoSuchMethodException e) {
                        // Fall back to reading the client from the chromium provider's adapter
                        try {
                            Field webViewChromiumField = WebView.class.getDeclaredField("mProvider");
                            webViewChromiumField.setAccessible(true);
                            Object webViewChromium = webViewChromiumField.get(webView);

                            // The class-name checks keep the private field reads limited to the
                            // expected chromium provider and adapter types.
                            if (webViewChromium != null && webViewChromium.getClass().getSimpleName().equals("WebViewChromium")) {
                                Field mContentsClientAdapterField = webViewChromium.getClass().getDeclaredField("mContentsClientAdapter");
                                mContentsClientAdapterField.setAccessible(true);
                                Object mContentsClientAdapter = mContentsClientAdapterField.get(webViewChromium);

                                if (mContentsClientAdapter != null && mContentsClientAdapter.getClass().getSimpleName().equals("WebViewContentsClientAdapter")) {
                                    Field mWebViewClientField = mContentsClientAdapter.getClass().getDeclaredField("mWebViewClient");
                                    mWebViewClientField.setAccessible(true);
                                    client = (WebViewClient) mWebViewClientField.get(mContentsClientAdapter);
                                }
                            }
                        }
                        catch (NoSuchFieldException ee) {
                            // A missing field leaves the client null, and the check below then
                            // replaces it with a default.
                            client = null;
                        }
                    }
                }
            }
            catch (Exception e2) {
            }
        }
        // Whichever way the lookup ended, a missing client is replaced by a plain one.
        if (client == null) {
            // Reached after a null result from any step, or after an ignored exception in the
            // fallback.
            client = new WebViewClient();
        }

        // Installed only after the lookup, so the lookup never returns the wrapper itself, which
        // would make each forwarded call recurse.
        webView.setWebViewClient(this);
    }

    @Override    
    public boolean shouldOverrideUrlLoading(WebView view, String url) {        
        return client.shouldOverrideUrlLoading(view, url);
    }

    @Override    
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {        
        client.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override    
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {        
        client.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override    
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        client.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override    
    public boolean equals(Object obj) {        
        // Equal to itself or to anything the wrapped client calls equal, which keeps it consistent
        // with hashCode below.
        return obj == this || client.equals(obj);
    }

    @Override    
    public int hashCode() {        
        return client.hashCode();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Null or empty URLs are not recorded; a real URL reaches the recorder before the original
        // client handles the event.
        if (!TextUtils.isEmpty(url)) {
            MXRecorderManager.sharedInstance().setBrowserURL(String.valueOf(url));
        }
        client.onPageStarted(view, url, favicon);
        MXRecorderManager.sharedInstance().setBrowserURL(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            MXRecorderManager.sharedInstance().setBrowserURL(String.valueOf(url));
        }
        client.onPageFinished(view, url);
        // Runs after the original client has finished its own handling; attachJs waits a further
        // 500 ms before injecting scripts into the loaded page.
        MXWebViewRecorder.attachJs(view);
    }

    @Override    
    public void onLoadResource(WebView view, String url) {        
        client.onLoadResource(view, url);
    }

    @Override    
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {        
        client.onFormResubmission(view, dontResend, resend);
    }

    @Override    
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {        
        client.onReceivedSslError(view, handler, error);
    }

    @Override    
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {        
        client.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override    
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {        
        return client.shouldOverrideKeyEvent(view, event);
    }

    @Override    
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return client.shouldInterceptRequest(view, request);
    }

    @Override    
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {        
        client.onReceivedClientCertRequest(view, request);
    }

    @Override    
    public void onUnhandledInputEvent(WebView view, InputEvent event) {
        client.onUnhandledInputEvent(view, event);
    }

    @Override    
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {        
        client.onReceivedLoginRequest(view, realm, account, args);
    }

    /**
     * Scale at the start of the current zoom, taken as oldScale on the first change after a reset.
     */
    protected float scaleFactor;
    /**
     * True when the latest scale is at least the baseline; an equal scale counts as zooming in.
     */
    protected boolean isZoomIn;
    @Override    
    public void onScaleChanged(WebView view, float oldScale, float newScale) {        
        client.onScaleChanged(view, oldScale, newScale);
        // Direction is measured against the baseline, not the previous step: after a reset, 1.0 to
        // 1.5 sets scaleFactor to 1.0 and isZoomIn to true; a later change from 1.5 to 0.8
        // compares 1.0 with 0.8 and sets isZoomIn to false.
        if (!isZoom) {
            isZoom = true;
            scaleFactor = oldScale;
        }
        if (scaleFactor > newScale) {
            isZoomIn = false;
        }
        else {
            isZoomIn = true;
        }
    }

    @Override    
    public String toString() {        
        return client.toString();
    }

    /**
     * Passing false makes the next scale change capture a new baseline.
     */
    public void setZoom(boolean value) {
        isZoom = value;
    }

    public boolean isZoom() {
        return isZoom;
    }

    public boolean isZoomIn() {
        return isZoomIn;
    }
}
