/*
 * Stores each session's host-application name, version and package, and reads the newest of them
 * back. insert writes the four fields, and appInfoBySession reads one row per session. open() must
 * be called first.
 */
package com.peltetia.mexplorer.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.peltetia.mexplorer.model.MXApplicationInformation;

/**
 * The host application's name, package and version per session, in the Application table.
 */
public class MXAppInfoDataSource extends MXBaseDataSource {

    /**
     * Holds the columns read back. APPLICATION_ID_COL is left out because it is used only to order
     * the rows.
     */
    private String[] allColumns = {
        MXDatabaseHelper.APPLICATION_SESSION_ID_COL,
        MXDatabaseHelper.APPLICATION_NAME_COL,
        MXDatabaseHelper.APPLICATION_VERSION_COL,
        MXDatabaseHelper.APPLICATION_PACKAGE_COL };

    /**
     * No id is given, so the table assigns it. The result is the row id, or -1 when the insert
     * fails.
     */
    public long insert(MXApplicationInformation appInfo) {
        ContentValues values = new ContentValues();
        values.put(MXDatabaseHelper.APPLICATION_SESSION_ID_COL, appInfo.sessionId);
        values.put(MXDatabaseHelper.APPLICATION_NAME_COL, appInfo.name);
        values.put(MXDatabaseHelper.APPLICATION_VERSION_COL, appInfo.version);
        values.put(MXDatabaseHelper.APPLICATION_PACKAGE_COL, appInfo.packageName);
        return database.insert(MXDatabaseHelper.TABLE_APPLICATION, null, values);
    }

    /**
     * The last row stored for the session, or null when there is none.
     */
    public MXApplicationInformation appInfoBySession(String sessionId) {
        MXApplicationInformation appInfo = null;
        // Orders by id descending with a limit of "1", so only the newest row for the session
        // comes back.
        Cursor cursor = database.query(MXDatabaseHelper.TABLE_APPLICATION, allColumns,
                MXDatabaseHelper.APPLICATION_SESSION_ID_COL + " = ?", new String[] { sessionId },
                null, null, MXDatabaseHelper.APPLICATION_ID_COL + " DESC", "1");
        // An empty cursor leaves appInfo null.
        if (cursor.moveToFirst()) {
            appInfo = new MXApplicationInformation();
            appInfo.sessionId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.APPLICATION_SESSION_ID_COL));
            appInfo.name = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.APPLICATION_NAME_COL));
            appInfo.version = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.APPLICATION_VERSION_COL));
            appInfo.packageName = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.APPLICATION_PACKAGE_COL));
        }
        cursor.close();
        return appInfo;
    }
}
