/*
 * Maps MXProfile objects to and from rows of the Profile table through the inherited database
 * handle. insert and update build the same eight-column ContentValues, but update and delete find
 * the row by Name rather than by Id, so Name acts as the key for changes. Reading goes the other
 * way: profileByName queries by name, and cursorToProfile turns a row back into a profile,
 * converting the stored integers into enum values and booleans.
 */
package com.peltetia.mexplorer.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.peltetia.mexplorer.model.MXProfile;

public class MXProfileDataSource extends MXBaseDataSource {

    /**
     * Column projection for queries; cursorToProfile looks up each of these names, so any column
     * it reads must also be listed here.
     */
    private String[] allColumns = {
        "Id",
        "Name",
        "Type",
        "ImageQuality",
        "CaptureUserAction",
        "UpdateOnTouch",
        "UpdateOnStop",
        "CaptureInterval"};

    /**
     * Returns the new row id from SQLiteDatabase.insert, which is -1 when the row could not be
     * inserted.
     */
    public long insert(MXProfile profile) {
        ContentValues values = new ContentValues();
        values.put("Id", profile.getId());
        values.put("Type", profile.getType().intValue());
        values.put("Name", profile.getName());
        values.put("ImageQuality", profile.getImageQuality().intValue());
        // Booleans go in as Boolean values, which SQLite stores as 1 or 0; boolFromInt turns them
        // back on read.
        values.put("CaptureUserAction", profile.isCaptureUserAction());
        values.put("UpdateOnTouch", profile.isUpdateScreenOnTouch());
        values.put("UpdateOnStop", profile.isUpdateScreenOnStop());
        values.put("CaptureInterval", profile.getCaptureScreenDuration());
        return database.insert("Profile", null, values);
    }

    /**
     * Matches on Name, so a profile whose name was changed in memory finds no stored row and 0 is
     * returned; otherwise it returns the number of rows changed, and every row sharing the name
     * gets the same values, Id included.
     */
    public int update(MXProfile profile) {
        ContentValues values = new ContentValues();
        values.put("Id", profile.getId());
        values.put("Type", profile.getType().intValue());
        values.put("Name", profile.getName());
        values.put("ImageQuality", profile.getImageQuality().intValue());
        values.put("CaptureUserAction", profile.isCaptureUserAction());
        values.put("UpdateOnTouch", profile.isUpdateScreenOnTouch());
        values.put("UpdateOnStop", profile.isUpdateScreenOnStop());
        values.put("CaptureInterval", profile.getCaptureScreenDuration());
        return database.update("Profile", values,
        		"Name = ?", new String[]{profile.getName()});
    }

    public int delete(MXProfile profile) {
       return  database.delete("Profile",
       		"Name = ?", new String[]{profile.getName()});
    }

    private MXProfile cursorToProfile(Cursor cursor) {
        MXProfile profile = new MXProfile();
        profile.setId(cursor.getString(cursor.getColumnIndex("Id")));
        profile.setName(cursor.getString(cursor.getColumnIndex("Name")));
        int val = cursor.getInt(cursor.getColumnIndex("Type"));
        profile.setType(MXProfile.MXProfileType.fromInt(val));
        profile.setImageQuality(MXProfile.MXImageQuality.fromInt(cursor.getInt(
                cursor.getColumnIndex("ImageQuality"))));
        profile.setCaptureUserAction(boolFromInt(cursor.getInt(cursor.getColumnIndex("CaptureUserAction"))));
        profile.setUpdateScreenOnTouch(boolFromInt(cursor.getInt(cursor.getColumnIndex("UpdateOnTouch"))));
        profile.setUpdateScreenOnStop(boolFromInt(cursor.getInt(cursor.getColumnIndex("UpdateOnStop"))));
        profile.setCaptureScreenDuration(cursor.getInt(cursor.getColumnIndex("CaptureInterval")));

        return profile;
    }

    /**
     * Any non-zero value counts as true, so 1 and -1 both give true and only 0 gives false.
     */
    boolean boolFromInt(int val) {
        return (val != 0);
    }

    public MXProfile profileByName(String name) {
        MXProfile profile = null;
        Cursor cursor = database.query("Profile", allColumns,
                "Name= ?", new String[] {name}, null, null, null);

        // When several rows share the name, each is converted and the last one read is returned;
        // with no match the loop never runs and null is returned.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                profile = cursorToProfile(cursor);
                cursor.moveToNext();
            }
        }

        cursor.close();

        return profile;
    }
}
