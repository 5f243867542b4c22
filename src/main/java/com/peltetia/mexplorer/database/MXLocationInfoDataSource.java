/*
 * Writes where a session was recorded, one location row per insert, from the coordinates down to
 * the country. Nothing here reads the rows back. open() must be called before insert.
 */
package com.peltetia.mexplorer.database;

import android.content.ContentValues;

import com.peltetia.mexplorer.model.MXLocationInformation;

/**
 * Where a session was recorded, in the LocationInfo table.
 */
public class MXLocationInfoDataSource extends MXBaseDataSource {

    /**
     * Every field goes into its own column. The result is the row id, or -1 when the insert fails.
     */
    public long insert(MXLocationInformation locationInfo) {
        ContentValues values = new ContentValues();
        values.put(MXDatabaseHelper.LOC_INFO_ID_COL, locationInfo.locationId);
        values.put(MXDatabaseHelper.LOC_INFO_SESSION_ID_COL, locationInfo.sessionId);
        values.put(MXDatabaseHelper.LOC_INFO_LATITUDE_COL, locationInfo.latitude);
        values.put(MXDatabaseHelper.LOC_INFO_LONGITUDE_COL, locationInfo.longitude);
        values.put(MXDatabaseHelper.LOC_INFO_FEATURE_COL, locationInfo.feature);
        values.put(MXDatabaseHelper.LOC_INFO_STREET_COL, locationInfo.street);
        values.put(MXDatabaseHelper.LOC_INFO_DISTRICT_COL, locationInfo.district);
        values.put(MXDatabaseHelper.LOC_INFO_CITY_COL, locationInfo.city);
        values.put(MXDatabaseHelper.LOC_INFO_COUNTRY_COL, locationInfo.country);
        return database.insert(MXDatabaseHelper.TABLE_LOC_INFO, null, values);
    }
}
