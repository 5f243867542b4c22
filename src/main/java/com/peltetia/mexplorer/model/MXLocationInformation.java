/*
 * Location and address record tied to a session. locationWithSession gives a new record a fresh
 * UUID and copies coordinates and address parts from MXSystemInfoManager's current location when
 * one is available. Without a location it keeps "0.0" for both coordinates and leaves the address
 * parts null. It then inserts the record through MXLocationInfoDataSource, which is opened and
 * closed around the insert.
 */
package com.peltetia.mexplorer.model;

import android.text.TextUtils;

import com.peltetia.mexplorer.database.MXLocationInfoDataSource;
import com.peltetia.mexplorer.manager.MXSystemInfoManager;

import java.util.UUID;

public class MXLocationInformation {
	public String locationId;
	public String sessionId;
	/**
	 * Coordinates are held as strings, both here and in the "0.0" defaults.
	 */
	public String latitude;
	public String longitude;
	
	public String country;
	public String city;
	public String street;		
	public String feature;
	public String district;
	
	public MXLocationInformation() {
		this.locationId = UUID.randomUUID().toString();
    }
	
	public static MXLocationInformation locationWithSession(MXSession mxSession)
	{
		MXLocationInformation locationInfomation = new MXLocationInformation();
		locationInfomation.sessionId = mxSession.sessionId;
        // Defaults used when no current location is available.
        locationInfomation.latitude = "0.0";
        locationInfomation.longitude = "0.0";
        MXLocationInformation loc = MXSystemInfoManager.sharedInstance().getLocationInfo();
        if(loc != null){
            locationInfomation.latitude = loc.latitude;
            locationInfomation.longitude = loc.longitude;
            locationInfomation.feature = loc.feature;
            locationInfomation.street = loc.street;
            locationInfomation.district = loc.district;
            locationInfomation.city = loc.city;
            locationInfomation.country = loc.country;
        }
        
        MXLocationInfoDataSource locationInfoDataSource = new MXLocationInfoDataSource();
        locationInfoDataSource.open();
        locationInfoDataSource.insert(locationInfomation);
        locationInfoDataSource.close();
        
        return locationInfomation;
	}
	
	/**
	 * Joins the non-empty parts in the order feature, street, district, city, country, prefixing
	 * every part except feature with ", ". E.g. street "Main St" and city "Springfield" with no
	 * feature give ", Main St, Springfield".
	 */
	public String address() {
		StringBuilder str = new StringBuilder();
		str.append((TextUtils.isEmpty(this.feature)) ? "" : this.feature);
		str.append((TextUtils.isEmpty(this.street)) ? "" : ", " + this.street);
		str.append((TextUtils.isEmpty(this.district)) ? "" : ", " + this.district);
		str.append((TextUtils.isEmpty(this.city)) ? "" : ", " + this.city);
		str.append((TextUtils.isEmpty(this.country)) ? "" : ", " + this.country);
		return str.toString();
    }
}
