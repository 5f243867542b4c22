/*
 * Maps MXSession objects to and from rows of the session table through the database handle
 * inherited from MXBaseDataSource. insert and update both build their values with toValues. get
 * and sessionsOfUser both read through query, which turns each row into a session with
 * cursorToSession. The column list, toValues and cursorToSession must therefore name the same
 * columns. Dates pass through the base class's dateToString and stringToDate, and the status is
 * stored as its integer value.
 */
package com.peltetia.mexplorer.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;

/**
 * Sessions in the Session table, keyed by SessionId. Deleting a session deletes its screens,
 * annotations, time lines and information rows through the tables' foreign keys.
 */
public class MXSessionDataSource extends MXBaseDataSource {

    /**
     * The columns every query reads. cursorToSession looks each one up by name, so a column it
     * reads but that is missing here makes getColumnIndex return -1 for it.
     */
    private String[] allColumns = {
        MXDatabaseHelper.SESSION_ID_COL,
        MXDatabaseHelper.SESSION_SERVER_ID_COL,
        MXDatabaseHelper.SESSION_TITLE_COL,
        MXDatabaseHelper.SESSION_DES_COL,
        MXDatabaseHelper.SESSION_CREATED_DATE_COL,
        MXDatabaseHelper.SESSION_USERNAME_COL,
        MXDatabaseHelper.SESSION_TESTER_NAME_COL,
        MXDatabaseHelper.SESSION_MODIFIEDDATE_DATE_COL,
        MXDatabaseHelper.SESSION_PROJECT_ID,
        MXDatabaseHelper.SESSION_DURATION_COL,
        MXDatabaseHelper.SESSION_VERSION_COL,
        MXDatabaseHelper.SESSION_PLANNED_DURATION_COL,
        MXDatabaseHelper.SESSION_STATUS_COL,
        MXDatabaseHelper.SESSION_EXECUTOR_TOKEN_COL };

    /**
     * The row id, or -1 when the insert fails.
     */
    public long insert(MXSession session) {
        // The whole session, its id included, goes in as one row with a null nullColumnHack.
        // SQLiteDatabase.insert reports a failed insert as -1 instead of throwing.
        return database.insert(MXDatabaseHelper.TABLE_SESSION, null, toValues(session));
    }

    /**
     * The number of rows changed, 0 when the session is not stored.
     */
    public long update(MXSession session) {
        // Every column is rewritten, so a null field in the session overwrites the stored value
        // with null. The row is matched by the session's own id, bound as an argument.
        return database.update(MXDatabaseHelper.TABLE_SESSION, toValues(session),
                MXDatabaseHelper.SESSION_ID_COL + " = ?", new String[] { session.sessionId });
    }

    /**
     * The number of rows deleted, 0 when the session is not stored.
     */
    public long delete(String sessionId) {
        // The id is a bound argument, so it needs no quoting. A null id matches no row, because "=
        // ?" never equals NULL.
        return database.delete(MXDatabaseHelper.TABLE_SESSION,
                MXDatabaseHelper.SESSION_ID_COL + " = ?", new String[] { sessionId });
    }

    /**
     * Null when the id is not stored.
     */
    public MXSession get(String sessionId) {
        // query sorts by created date, so if several rows share the id, the earliest created one
        // is returned.
        ArrayList<MXSession> sessions = query(MXDatabaseHelper.SESSION_ID_COL + " = ?", sessionId);
        return sessions.size() > 0 ? sessions.get(0) : null;
    }

    /**
     * Oldest created first. The list is empty, never null, when the user has no sessions.
     */
    public ArrayList<MXSession> sessionsOfUser(String userName) {
        return query(MXDatabaseHelper.SESSION_USERNAME_COL + " = ?", userName);
    }

    /**
     * Runs a one-argument selection over all columns, ordered ascending by the created-date
     * column. Because that column holds the text from dateToString, the order is that of the
     * stored strings.
     */
    private ArrayList<MXSession> query(String selection, String value) {
        ArrayList<MXSession> result = new ArrayList<MXSession>();
        Cursor cursor = database.query(MXDatabaseHelper.TABLE_SESSION, allColumns, selection,
                new String[] { value }, null, null, MXDatabaseHelper.SESSION_CREATED_DATE_COL);
        // The cursor starts before the first row, so moveToNext visits every row, and an empty
        // result gives an empty list.
        while (cursor.moveToNext()) {
            result.add(cursorToSession(cursor));
        }
        // Closed once every row has been copied out, so the returned sessions do not depend on the
        // cursor.
        cursor.close();
        return result;
    }

    /**
     * One set of values shared by insert and update, with an entry for each column in allColumns.
     * The status must not be null, because intValue is called on it.
     */
    private ContentValues toValues(MXSession session) {
        ContentValues values = new ContentValues();
        values.put(MXDatabaseHelper.SESSION_ID_COL, session.sessionId);
        values.put(MXDatabaseHelper.SESSION_SERVER_ID_COL, session.serverId);
        values.put(MXDatabaseHelper.SESSION_TITLE_COL, session.title);
        values.put(MXDatabaseHelper.SESSION_DES_COL, session.description);
        values.put(MXDatabaseHelper.SESSION_CREATED_DATE_COL, dateToString(session.createdDate));
        values.put(MXDatabaseHelper.SESSION_USERNAME_COL, session.username);
        values.put(MXDatabaseHelper.SESSION_TESTER_NAME_COL, session.testerName);
        values.put(MXDatabaseHelper.SESSION_MODIFIEDDATE_DATE_COL, dateToString(session.modifiedDate));
        values.put(MXDatabaseHelper.SESSION_PROJECT_ID, session.projectId);
        values.put(MXDatabaseHelper.SESSION_DURATION_COL, session.duration);
        values.put(MXDatabaseHelper.SESSION_VERSION_COL, session.version);
        values.put(MXDatabaseHelper.SESSION_PLANNED_DURATION_COL, session.plannedDurationString);
        // Stored as its integer. cursorToSession turns it back into a status with
        // MXSessionStatus.fromInt, so the two conversions must agree.
        values.put(MXDatabaseHelper.SESSION_STATUS_COL, session.status.intValue());
        values.put(MXDatabaseHelper.SESSION_EXECUTOR_TOKEN_COL, session.executorToken);
        return values;
    }

    /**
     * The reverse of toValues. duration and version are read as ints, dates go back through
     * stringToDate, and the status through fromInt.
     */
    private MXSession cursorToSession(Cursor cursor) {
        MXSession session = new MXSession();
        session.sessionId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SESSION_ID_COL));
        session.serverId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SESSION_SERVER_ID_COL));
        session.title = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SESSION_TITLE_COL));
        session.description = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SESSION_DES_COL));
        session.createdDate = stringToDate(cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SESSION_CREATED_DATE_COL)));
        session.username = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SESSION_USERNAME_COL));
        session.testerName = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SESSION_TESTER_NAME_COL));
        session.modifiedDate = stringToDate(cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SESSION_MODIFIEDDATE_DATE_COL)));
        session.projectId = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SESSION_PROJECT_ID));
        session.duration = cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.SESSION_DURATION_COL));
        session.version = cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.SESSION_VERSION_COL));
        session.plannedDurationString = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SESSION_PLANNED_DURATION_COL));
        session.status = MXEnum.MXSessionStatus.fromInt(cursor.getInt(cursor.getColumnIndex(MXDatabaseHelper.SESSION_STATUS_COL)));
        session.executorToken = cursor.getString(cursor.getColumnIndex(MXDatabaseHelper.SESSION_EXECUTOR_TOKEN_COL));
        return session;
    }
}
