package com.peltetia.mexplorer.model;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.peltetia.mexplorer.database.MXNetInfoDataSource;
import com.peltetia.mexplorer.manager.MXApplicationManager;

import java.util.Locale;
import java.util.UUID;

/**
 * Network record tied to a session: the Wi-Fi connection and the mobile carrier. Every instance
 * gets a random UUID as netInfoId.
 */
public class MXNetworkInformation {
    public String netInfoId;
    public String sessionId;
    public String ssid;
    public String bssid;
    public String ipAddress;
    public String macAddress;
    public String carrierName;
    public String carrierCountryCode;
    public String carrierNetworkCode;

    public MXNetworkInformation() {
        this.netInfoId = UUID.randomUUID().toString();
    }

    /**
     * Reads the network, then inserts a row on every call.
     */
    public static MXNetworkInformation networkInfoWithSession(MXSession mxSession) {
        MXNetworkInformation net = new MXNetworkInformation();
        net.sessionId = mxSession.sessionId;
        net.getNetworkInfo(MXApplicationManager.sharedInstance().getApplicationContext());

        MXNetInfoDataSource netInfoDataSource = new MXNetInfoDataSource();
        netInfoDataSource.open();
        netInfoDataSource.insert(net);
        netInfoDataSource.close();

        return net;
    }

    /**
     * A part the device does not give (no Wi-Fi, no SIM, no permission) stays null.
     */
    public void getNetworkInfo(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                this.ssid = wifiInfo.getSSID();
                this.bssid = wifiInfo.getBSSID();
                this.macAddress = wifiInfo.getMacAddress();
                int ip = wifiInfo.getIpAddress();
                this.ipAddress = String.format(Locale.US, "%d.%d.%d.%d",
                        ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            this.carrierName = telephonyManager.getNetworkOperatorName();
            this.carrierCountryCode = telephonyManager.getNetworkCountryIso();
            // The operator is MCC (3 digits) followed by MNC.
            String operator = telephonyManager.getNetworkOperator();
            if (operator != null && operator.length() > 3) {
                this.carrierNetworkCode = operator.substring(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
