/*
 * Stores and reads MXTimeType rows of the TimeType table, each tied to a project through
 * ProjectId. insertTimeTypes writes a list row by row, while getAllTimeType and getTimeTypeById
 * read rows back through cursorToTimeType. deleteTypes calls getAllTimeType first so that it skips
 * the delete when a project has no types.
 */
package com.peltetia.mexplorer.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.peltetia.mexplorer.model.MXTimeType;

import java.util.ArrayList;

public class MXTimeTypeDataSource extends MXBaseDataSource {

    private String[] allColumns = {
        "Id",
        "ProjectId",
        "Name",
        "Color"
        };


    /**
     * An empty list returns true. After the first failed insert the loop stops before the next
     * item, and rows already inserted stay in the table because no transaction wraps the loop.
     */
    public boolean insertTimeTypes(ArrayList<MXTimeType> timeTypes) {
        boolean result = true;

        for (MXTimeType timeType : timeTypes) {
            if(!result) {
                break;
            }

            ContentValues contentValues = new ContentValues();
            contentValues.put("Id", timeType.timeTypeId);
            contentValues.put("ProjectId", timeType.projectId);
            contentValues.put("Name", timeType.timeTypeName);
            contentValues.put("Color", timeType.timeTypeColor);

            // SQLiteDatabase.insert returns -1 on failure, which is what the negative check
            // catches.
            long val = database.insert("TimeType", null, contentValues);
            if(val < 0) {
                result = false;
            }
        }
        return result;
    }

    public boolean deleteTypes(String projectId) {
        boolean result = true;
        ArrayList<MXTimeType> timeTypes = getAllTimeType(projectId);

        // A project with no stored types has nothing to delete, so success is reported without
        // calling delete.
        if(timeTypes.size() == 0) {
            return result;
        }

        int val = database.delete("TimeType", "ProjectId=?", new String[]{projectId});
        if(val < 0) {
            result = false;
        }
        return result;
    }

    public ArrayList<MXTimeType> getAllTimeType(String projectID) {
        ArrayList<MXTimeType> result = new ArrayList<MXTimeType>();
        Cursor cursor = database.query("TimeType", allColumns,
                "ProjectId=?",
                new String[] {projectID}, null, null, null);

        // Collects every matching row in cursor order; an unknown project gives an empty list,
        // never null.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                MXTimeType timeType = cursorToTimeType(cursor);
                result.add(timeType);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return result;
    }

    private MXTimeType cursorToTimeType(Cursor cursor) {
        MXTimeType timeType = new MXTimeType();
        timeType.timeTypeId = cursor.getString(cursor.getColumnIndex("Id"));
        timeType.projectId = cursor.getString(cursor.getColumnIndex("ProjectId"));
        timeType.timeTypeName = cursor.getString(cursor.getColumnIndex("Name"));
        timeType.timeTypeColor = cursor.getInt(cursor.getColumnIndex("Color"));
        return timeType;
    }

    public MXTimeType getTimeTypeById(String timeTypeId)
    {
        MXTimeType timeType = null;
        Cursor cursor = database.query("TimeType", allColumns,
                "Id=?",
                new String[] {timeTypeId}, null, null, null);
        // Only the first matching row is used; null is returned when the id is not found.
        if (cursor.moveToFirst() && !cursor.isAfterLast()) {
            timeType = cursorToTimeType(cursor);
        }
        cursor.close();
        return timeType;
    }
}
