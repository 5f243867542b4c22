/*
 * Turns screens into Screen table rows and back. insert and update share toValues, so both write
 * the same full set of columns. Every read goes through query and cursorToScreen and comes back in
 * OrderNumber order. open() must be called before any of these methods.
 */
package com.peltetia.mexplorer.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;

/**
 * Screens in the Screen table, keyed by ScreenId and listed per session in OrderNumber order.
 * Deleting a screen deletes its annotations through the Annotation table's foreign key.
 */
public class MXScreenDataSource extends MXBaseDataSource {

    /**
     * The projection every read uses. cursorToScreen finds each column by name, so a column
     * missing here makes getColumnIndex return -1 and that read fail.
     */
    private String[] allColumns = {
        MXDatabaseHelper.SCREEN_ID_COL,
        MXDatabaseHelper.SCREEN_SERVER_ID_COL,
        MXDatabaseHelper.SCREEN_SESSION_ID_COL,
        MXDatabaseHelper.SCREEN_TIMELINE_ID_COL,
        MXDatabaseHelper.SCREEN_NAME_COL,
        MXDatabaseHelper.SCREEN_ORDER_NUMBER_COL,
        MXDatabaseHelper.SCREEN_LEFT_COL,
        MXDatabaseHelper.SCREEN_TOP_COL,
        MXDatabaseHelper.SCREEN_WIDTH_COL,
        MXDatabaseHelper.SCREEN_HEIGHT_COL,
        MXDatabaseHelper.SCREEN_ORIENTATION_COL,
        MXDatabaseHelper.SCREEN_SCALE_COL,
        MXDatabaseHelper.SCREEN_SCREEN_SHOT_FILE_NAME_COL,
        MXDatabaseHelper.SCREEN_SCREEN_SHOT_URL_COL,
        MXDatabaseHelper.SCREEN_BROWSER_URL_COL,
        MXDatabaseHelper.SCREEN_BROWSER_TITLE_COL,
        MXDatabaseHelper.SCREEN_LOCAL_DIRECTORY_COL,
        MXDatabaseHelper.SCREEN_CREATED_DATE_COL,
        MXDatabaseHelper.SCREEN_FINISHED_DATE_COL,
        MXDatabaseHelper.SCREEN_MODIFIED_DATE_COL,
        MXDatabaseHelper.SCREEN_VERSION_COL,
        MXDatabaseHelper.SCREEN_STATUS_COL,
        MXDatabaseHelper.SCREEN_IMPORTED_COL };

    /**
     * The row id, or -1 when the insert fails (no stored session, or no name).
     */
    public long insert(MXScreen screen) {
        return database.insert(MXDatabaseHelper.TABLE_SCREEN, null, toValues(screen));
    }

    /**
     * The number of rows changed, 0 when the screen is not stored.
     */
    public long update(MXScreen screen) {
        // Rewrites every column, the id included, of the row whose id matches screen.screenId.
        return database.update(MXDatabaseHelper.TABLE_SCREEN, toValues(screen),
                MXDatabaseHelper.SCREEN_ID_COL + " = ?", new String[] { screen.screenId });
    }

    /**
     * Returns the number of rows removed, which is 0 when the id is not stored.
     */
    public long delete(String screenId) {
        return database.delete(MXDatabaseHelper.TABLE_SCREEN,
                MXDatabaseHelper.SCREEN_ID_COL + " = ?", new String[] { screenId });
    }

    /**
     * Null when the id is not stored.
     */
    public MXScreen get(String screenId) {
        // If several rows share the id, the one with the lowest order number is returned.
        ArrayList<MXScreen> screens = query(MXDatabaseHelper.SCREEN_ID_COL + " = ?", new String[] { screenId });
        return screens.size() > 0 ? screens.get(0) : null;
    }

    /**
     * Returns all of the session's screens, ordered by order number.
     */
    public ArrayList<MXScreen> screensOfSession(String sessionId) {
        return query(MXDatabaseHelper.SCREEN_SESSION_ID_COL + " = ?", new String[] { sessionId });
    }

    /**
     * The screens whose order number lies between fromOrder and toOrder, both included.
     */
    public ArrayList<MXScreen> screensOfSession(String sessionId, int fromOrder, int toOrder) {
        // Both bounds are passed as text arguments. From 2 to 4 returns the screens ordered 2, 3
        // and 4. A fromOrder greater than toOrder returns none.
        return query(MXDatabaseHelper.SCREEN_SESSION_ID_COL + " = ? AND "
                + MXDatabaseHelper.SCREEN_ORDER_NUMBER_COL + " BETWEEN ? AND ?",
                new String[] { sessionId, String.valueOf(fromOrder), String.valueOf(toOrder) });
    }

    /**
     * Runs the selection with its bound arguments and orders the rows by order number; rows with
     * the same number come in no set order.
     */
    private ArrayList<MXScreen> query(String selection, String[] args) {
        ArrayList<MXScreen> result = new ArrayList<MXScreen>();
        Cursor cursor = database.query(MXDatabaseHelper.TABLE_SCREEN, allColumns, selection, args,
                null, null, MXDatabaseHelper.SCREEN_ORDER_NUMBER_COL);
        while (cursor.moveToNext()) {
            result.add(cursorToScreen(cursor));
        }
        cursor.close();
        return result;
    }

    /**
     * The status is stored as its int, so a null status cannot be written. Dates go through
     * dateToString, and a null date is stored as null.
     */
    private ContentValues toValues(MXScreen screen) {
        ContentValues values = new ContentValues();
        values.put(MXDatabaseHelper.SCREEN_ID_COL, screen.screenId);
        values.put(MXDatabaseHelper.SCREEN_SERVER_ID_COL, screen.serverId);
        values.put(MXDatabaseHelper.SCREEN_SESSION_ID_COL, screen.sessionId);
        values.put(MXDatabaseHelper.SCREEN_TIMELINE_ID_COL, screen.timeLineId);
        values.put(MXDatabaseHelper.SCREEN_NAME_COL, screen.name);
        values.put(MXDatabaseHelper.SCREEN_ORDER_NUMBER_COL, screen.orderNumber);
        values.put(MXDatabaseHelper.SCREEN_LEFT_COL, screen.left);
        values.put(MXDatabaseHelper.SCREEN_TOP_COL, screen.top);
        values.put(MXDatabaseHelper.SCREEN_WIDTH_COL, screen.width);
        values.put(MXDatabaseHelper.SCREEN_HEIGHT_COL, screen.height);
        values.put(MXDatabaseHelper.SCREEN_ORIENTATION_COL, screen.orientation);
        values.put(MXDatabaseHelper.SCREEN_SCALE_COL, screen.scale);
        values.put(MXDatabaseHelper.SCREEN_SCREEN_SHOT_FILE_NAME_COL, screen.screenShotName);
        values.put(MXDatabaseHelper.SCREEN_SCREEN_SHOT_URL_COL, screen.screenShotURL);
        values.put(MXDatabaseHelper.SCREEN_BROWSER_URL_COL, screen.browserURL);
        values.put(MXDatabaseHelper.SCREEN_BROWSER_TITLE_COL, screen.browserTitle);
        values.put(MXDatabaseHelper.SCREEN_LOCAL_DIRECTORY_COL, screen.localDirectory);
        values.put(MXDatabaseHelper.SCREEN_CREATED_DATE_COL, dateToString(screen.createdDate));
        values.put(MXDatabaseHelper.SCREEN_FINISHED_DATE_COL, dateToString(screen.finishedDate));
        values.put(MXDatabaseHelper.SCREEN_MODIFIED_DATE_COL, dateToString(screen.modifiedDate));
        values.put(MXDatabaseHelper.SCREEN_VERSION_COL, screen.version);
        values.put(MXDatabaseHelper.SCREEN_STATUS_COL, screen.status.intValue());
        values.put(MXDatabaseHelper.SCREEN_IMPORTED_COL, screen.isImported);
        return values;
    }

    /**
     * Builds an MXScreen from the cursor's current row. Fields whose columns are absent from the
     * row keep their defaults.
     */
    private MXScreen cursorToScreen(Cursor cursor) {
        MXScreen screen = new MXScreen();
        screen.screenId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_ID_COL));
        screen.serverId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_SERVER_ID_COL));
        screen.sessionId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_SESSION_ID_COL));
        screen.timeLineId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_TIMELINE_ID_COL));
        screen.name = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_NAME_COL));
        screen.orderNumber = cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_ORDER_NUMBER_COL));
        screen.left = cursor.getFloat(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_LEFT_COL));
        screen.top = cursor.getFloat(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_TOP_COL));
        screen.width = cursor.getFloat(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_WIDTH_COL));
        screen.height = cursor.getFloat(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_HEIGHT_COL));
        screen.orientation = cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_ORIENTATION_COL));
        screen.scale = cursor.getFloat(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_SCALE_COL));
        screen.screenShotName = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_SCREEN_SHOT_FILE_NAME_COL));
        // The thumbnail name is not stored; it follows the screen id as in screenWithSession.
        screen.screenShotThumbnailName = screen.screenId + "_thumb.png";
        screen.screenShotURL = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_SCREEN_SHOT_URL_COL));
        screen.browserURL = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_BROWSER_URL_COL));
        screen.browserTitle = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_BROWSER_TITLE_COL));
        screen.localDirectory = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_LOCAL_DIRECTORY_COL));
        // Dates are parsed in UTC. A null or badly formed value gives a null date.
        screen.createdDate = stringToDate(cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_CREATED_DATE_COL)));
        screen.finishedDate = stringToDate(cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_FINISHED_DATE_COL)));
        screen.modifiedDate = stringToDate(cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_MODIFIED_DATE_COL)));
        // The stored date has no milliseconds, so a screen created at 10:00:05.750 reads back with
        // a time ending in 000. A missing date leaves createTimeInMiliseconds unchanged.
        if (screen.createdDate != null) {
            screen.createTimeInMiliseconds = screen.createdDate.getTime();
        }
        screen.version = cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_VERSION_COL));
        // The status comes back through fromInt, matching the intValue written by toValues.
        screen.status = MXEnum.MXScreenStatus.fromInt(cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_STATUS_COL)));
        // Read back as an int from the value toValues stored.
        screen.isImported = cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.SCREEN_IMPORTED_COL));
        return screen;
    }
}
