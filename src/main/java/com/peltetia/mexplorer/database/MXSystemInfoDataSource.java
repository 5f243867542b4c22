/*
 * Stores a device description for each session in the system-info table and reads it back, through
 * the base class's database handle. insert copies each field of an MXSystemInformation into a new
 * row. sysInfoBySession reads back only the row with the highest id for a session. Every field is
 * read back as a string.
 */
package com.peltetia.mexplorer.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.peltetia.mexplorer.model.MXSystemInformation;

/**
 * The device's description per session, in the SystemInfo table.
 */
public class MXSystemInfoDataSource extends MXBaseDataSource {

    /**
     * The columns copied into the result. The id column is absent because it is used only to order
     * the query, not copied into the object.
     */
    private String[] allColumns = {
        MXDatabaseHelper.SYSTEM_INFO_SESSION_ID_COL,
        MXDatabaseHelper.SYSTEM_INFO_PLATFORM_COL,
        MXDatabaseHelper.SYSTEM_INFO_OSVERSION_COL,
        MXDatabaseHelper.SYSTEM_INFO_OSAPI_COL,
        MXDatabaseHelper.SYSTEM_INFO_MODEL_COL,
        MXDatabaseHelper.SYSTEM_INFO_RESOLUTION_COL,
        MXDatabaseHelper.SYSTEM_INFO_CPU_COL,
        MXDatabaseHelper.SYSTEM_INFO_CPU_FREQ_COL,
        MXDatabaseHelper.SYSTEM_INFO_TOTAL_DISK_SPACE_COL,
        MXDatabaseHelper.SYSTEM_INFO_FREE_DISK_SPACE_COL,
        MXDatabaseHelper.SYSTEM_INFO_AVAILABLE_RAM_COL,
        MXDatabaseHelper.SYSTEM_INFO_TOTAL_RAM_COL };

    /**
     * Returns the new row id, or -1 when the insert fails. Each call adds a row, even for a
     * session that already has one; nothing here replaces or removes the earlier row.
     */
    public long insert(MXSystemInformation sysInfo) {
        ContentValues values = new ContentValues();
        values.put(MXDatabaseHelper.SYSTEM_INFO_SESSION_ID_COL, sysInfo.sessionId);
        values.put(MXDatabaseHelper.SYSTEM_INFO_PLATFORM_COL, sysInfo.platform);
        values.put(MXDatabaseHelper.SYSTEM_INFO_OSVERSION_COL, sysInfo.osVersion);
        values.put(MXDatabaseHelper.SYSTEM_INFO_OSAPI_COL, sysInfo.osApi);
        values.put(MXDatabaseHelper.SYSTEM_INFO_MODEL_COL, sysInfo.model);
        values.put(MXDatabaseHelper.SYSTEM_INFO_RESOLUTION_COL, sysInfo.resolution);
        values.put(MXDatabaseHelper.SYSTEM_INFO_CPU_COL, sysInfo.cpu);
        values.put(MXDatabaseHelper.SYSTEM_INFO_CPU_FREQ_COL, sysInfo.cpuFrequency);
        values.put(MXDatabaseHelper.SYSTEM_INFO_TOTAL_DISK_SPACE_COL, sysInfo.totalDiskSpace);
        values.put(MXDatabaseHelper.SYSTEM_INFO_FREE_DISK_SPACE_COL, sysInfo.freeDiskSpace);
        values.put(MXDatabaseHelper.SYSTEM_INFO_AVAILABLE_RAM_COL, sysInfo.availableRAM);
        values.put(MXDatabaseHelper.SYSTEM_INFO_TOTAL_RAM_COL, sysInfo.totalRAM);
        // No nullColumnHack is given, so the insert relies on at least one of the values above
        // being present.
        return database.insert(MXDatabaseHelper.TABLE_SYSTEM_INFO, null, values);
    }

    /**
     * The last row stored for the session, or null when there is none.
     */
    public MXSystemInformation sysInfoBySession(String sessionId) {
        MXSystemInformation sysInfo = null;
        // Sorting by id, highest first, with a limit of "1" leaves at most one row: the session's
        // row with the highest id.
        Cursor cursor = database.query(MXDatabaseHelper.TABLE_SYSTEM_INFO, allColumns,
                MXDatabaseHelper.SYSTEM_INFO_SESSION_ID_COL + " = ?", new String[] { sessionId },
                null, null, MXDatabaseHelper.SYSTEM_INFO_ID_COL + " DESC", "1");
        // On an empty cursor moveToFirst is false, so sysInfo stays null.
        if (cursor.moveToFirst()) {
            sysInfo = new MXSystemInformation();
            sysInfo.sessionId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_SESSION_ID_COL));
            sysInfo.platform = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_PLATFORM_COL));
            sysInfo.osVersion = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_OSVERSION_COL));
            sysInfo.osApi = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_OSAPI_COL));
            sysInfo.model = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_MODEL_COL));
            sysInfo.resolution = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_RESOLUTION_COL));
            sysInfo.cpu = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_CPU_COL));
            sysInfo.cpuFrequency = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_CPU_FREQ_COL));
            sysInfo.totalDiskSpace = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_TOTAL_DISK_SPACE_COL));
            sysInfo.freeDiskSpace = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_FREE_DISK_SPACE_COL));
            sysInfo.availableRAM = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_AVAILABLE_RAM_COL));
            sysInfo.totalRAM = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SYSTEM_INFO_TOTAL_RAM_COL));
        }
        // Reached on both the found and the not-found path, so the cursor is closed either way.
        cursor.close();
        return sysInfo;
    }
}
