// Stand-in for Apache Cordova's CordovaWebView (not served by Maven Central): the web view's owner, which knows its engine.
package org.apache.cordova;

public interface CordovaWebView {
    CordovaWebViewEngine getEngine();
}
