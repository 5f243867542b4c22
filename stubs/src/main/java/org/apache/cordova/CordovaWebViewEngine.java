// Stand-in for Apache Cordova's CordovaWebViewEngine (not served by Maven Central): the engine that drives a web view.
package org.apache.cordova;

public interface CordovaWebViewEngine {
}
