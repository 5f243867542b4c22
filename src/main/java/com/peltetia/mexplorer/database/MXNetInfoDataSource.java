/*
 * Writes the network and carrier details of a session, one row per insert. Nothing here reads the
 * rows back. open() must be called before insert.
 */
package com.peltetia.mexplorer.database;

import android.content.ContentValues;

import com.peltetia.mexplorer.model.MXNetworkInformation;

/**
 * The network a session was recorded on, in the NetInfo table.
 */
public class MXNetInfoDataSource extends MXBaseDataSource {

    /**
     * Every field goes into its own column. The result is the row id, or -1 when the insert fails.
     */
    public long insert(MXNetworkInformation netInfo) {
        ContentValues values = new ContentValues();
        values.put(MXDatabaseHelper.NET_INFO_ID_COL, netInfo.netInfoId);
        values.put(MXDatabaseHelper.NET_INFO_SESSION_ID_COL, netInfo.sessionId);
        values.put(MXDatabaseHelper.NET_INFO_MAC_ADDRESS_COL, netInfo.macAddress);
        values.put(MXDatabaseHelper.NET_INFO_IP_ADDRESS_COL, netInfo.ipAddress);
        values.put(MXDatabaseHelper.NET_INFO_SSID_COL, netInfo.ssid);
        values.put(MXDatabaseHelper.NET_INFO_BSSID_COL, netInfo.bssid);
        values.put(MXDatabaseHelper.NET_INFO_CARRIER_COL, netInfo.carrierName);
        values.put(MXDatabaseHelper.NET_INFO_CARRIER_NETWORK_CODE_COL, netInfo.carrierNetworkCode);
        values.put(MXDatabaseHelper.NET_INFO_CARRIER_COUNTRY_CODE_COL, netInfo.carrierCountryCode);
        return database.insert(MXDatabaseHelper.TABLE_NET_INFO, null, values);
    }
}
