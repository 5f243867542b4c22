/*
 * Captures the host app's label, package name and version name for a session and stores them.
 * appInfoWithSession fills a new record from the application context and inserts it through
 * MXAppInfoDataSource, which is opened and closed around the single insert.
 */
package com.peltetia.mexplorer.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.peltetia.mexplorer.database.MXAppInfoDataSource;
import com.peltetia.mexplorer.manager.MXApplicationManager;

public class MXApplicationInformation {
    public String name;
    public String packageName;
    public String version;
    public String sessionId;

    public static MXApplicationInformation appInfoWithSession(MXSession mxSession) {
        MXApplicationInformation app = new MXApplicationInformation();
        app.sessionId = mxSession.sessionId;
        // Uses the context held by MXApplicationManager.
        app.getAppInfo(MXApplicationManager.sharedInstance().getApplicationContext());

        MXAppInfoDataSource applicationDataSource = new MXAppInfoDataSource();
        applicationDataSource.open();
        applicationDataSource.insert(app);
        applicationDataSource.close();

        return app;
    }

    public void getAppInfo(Context context) {

        // A failed lookup is only printed. Fields set before the failure keep their values and the
        // rest stay null; e.g. if getPackageInfo throws, name and packageName are set but version
        // is null.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInformation = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, PackageManager.GET_META_DATA);
            this.name = packageManager.getApplicationLabel(applicationInformation).toString();
            this.packageName = context.getApplicationInfo().packageName;
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(this.packageName, 0);
            this.version = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
