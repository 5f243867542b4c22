// Stand-in for Apache Cordova's CordovaActivity (not served by Maven Central): the activity that hosts a Cordova web view.
package org.apache.cordova;

import android.app.Activity;

public class CordovaActivity extends Activity {
}
