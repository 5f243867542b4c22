package com.peltetia.mexplorer.database;

import android.database.sqlite.SQLiteDatabase;

import com.peltetia.mexplorer.manager.MXApplicationManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Base of the data sources: each one opens its own connection to the "mexplorer" database, runs
 * its queries on database and closes it again.
 */
public class MXBaseDataSource {

    /**
     * SQLite's own CURRENT_TIMESTAMP form, in UTC.
     */
    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    protected SQLiteDatabase database;

    private MXDatabaseHelper _dbHelper;

    public MXBaseDataSource() {
        _dbHelper = new MXDatabaseHelper(MXApplicationManager.sharedInstance().getApplicationContext());
    }

    public void open() {
        database = _dbHelper.getWritableDatabase();
    }

    public void close() {
        _dbHelper.close();
        database = null;
    }

    protected static String dateToString(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * Null when the text is null or not in the stored form.
     */
    protected static Date stringToDate(String text) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
