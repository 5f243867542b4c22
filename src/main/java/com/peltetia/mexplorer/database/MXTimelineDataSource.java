/*
 * Persists MXTimeLine records in the TimeLine table; each links a session to a time type with a
 * total time and an optional server id. insert and update write the same fields, and update and
 * delete find the row by Id. all, timeLinesOfSession and get read rows back through
 * cursorToTimeLine, which reads the ServerId column even for rows written without one.
 */
package com.peltetia.mexplorer.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.peltetia.mexplorer.model.MXTimeLine;

import java.util.ArrayList;

public class MXTimelineDataSource extends MXBaseDataSource {

    /**
     * Projection shared by all three queries; cursorToTimeLine reads each of these columns by
     * name.
     */
    private String[] allColumns = {
        "Id",
        "SessionId",
        "ServerId",
        "TimeTypeId",
        "TotalTime" };

    public int insert(MXTimeLine timeLine) {
        ContentValues values = new ContentValues();
        values.put("Id", timeLine.timeLineId);
        values.put("SessionId", timeLine.sessionId);
        values.put("TimeTypeId", timeLine.timeTypeId);
        values.put("TotalTime", timeLine.totalTime);

        // ServerId is written only when serverId is non-empty.
        if (!TextUtils.isEmpty(timeLine.serverId)) {
            values.put("ServerId", timeLine.serverId);
        }

        // The long row id is narrowed to int; a failed insert still yields -1.
        return (int) database.insert("TimeLine", null, values);
    }

    public int update(MXTimeLine timeLine) {
        ContentValues values = new ContentValues();
        values.put("Id", timeLine.timeLineId);
        values.put("SessionId", timeLine.sessionId);
        values.put("TimeTypeId", timeLine.timeTypeId);
        values.put("TotalTime", timeLine.totalTime);

        // A time line known only here (no server id yet) leaves the stored ServerId unchanged.
        if (!TextUtils.isEmpty(timeLine.serverId)) {
            values.put("ServerId", timeLine.serverId);
        }

        // Returns the number of rows whose Id matched, which is 0 when the time line is not stored
        // yet.
        return database.update("TimeLine", values,
                "Id = ?", new String[]{String.valueOf(timeLine.timeLineId)});
    }

    public int delete(MXTimeLine timeLine) {
        return database.delete("TimeLine",
                "Id = ?", new String[]{String.valueOf(timeLine.timeLineId)});
    }

    public ArrayList<MXTimeLine> all() {
        ArrayList<MXTimeLine> result = new ArrayList<MXTimeLine>();
        Cursor cursor = database.query("TimeLine", allColumns,
                null, null, null, null, null);

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                MXTimeLine timeLine = cursorToTimeLine(cursor);
                result.add(timeLine);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Same row walk as all, limited to one session; an unknown session gives an empty list.
     */
    public ArrayList<MXTimeLine> timeLinesOfSession(String sessionId) {
        ArrayList<MXTimeLine> result = new ArrayList<MXTimeLine>();
        Cursor cursor = database.query("TimeLine", allColumns,
                "SessionId=?",
                new String[] {sessionId}, null, null, null);

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                MXTimeLine timeLine = cursorToTimeLine(cursor);
                result.add(timeLine);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return result;
    }

    public MXTimeLine get(String timeLineId) {
        MXTimeLine result = null;
        Cursor cursor= database.query("TimeLine", allColumns,
                "Id=?", new String[] {timeLineId}, null, null, null);
        // The result of moveToFirst is ignored: on an empty cursor isAfterLast is already true, so
        // the loop is skipped and null is returned. If several rows share the id, the last one
        // wins.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            result = cursorToTimeLine(cursor);
            cursor.moveToNext();
        }
        cursor.close();
        return result;

    }

    private MXTimeLine cursorToTimeLine(Cursor cursor) {
        MXTimeLine timeLine = new MXTimeLine();
        timeLine.timeLineId = cursor.getString(cursor
                .getColumnIndex("Id"));
        timeLine.sessionId = cursor.getString(cursor.getColumnIndex("SessionId"));
        timeLine.timeTypeId = cursor.getString(cursor.getColumnIndex("TimeTypeId"));
        timeLine.totalTime = cursor.getInt(cursor.getColumnIndex("TotalTime"));
        // getString returns null for a NULL ServerId, so a time line read back can lack a server
        // id.
        timeLine.serverId = cursor.getString(cursor.getColumnIndex("ServerId"));
        return timeLine;
    }
}
