/*
 * Defines the local SQLite schema: public table and column name constants, one CREATE TABLE string
 * per table, and an SQLiteOpenHelper that runs those strings. SQLiteOpenHelper calls onCreate when
 * the database file does not exist yet, onUpgrade when the stored version is lower than
 * DATABASE_VERSION, and onOpen after either of those on every open. Session is the root table.
 * TimeLine, Screen, Application, SystemInfo, NetInfo and LocationInfo reference it with ON DELETE
 * CASCADE, and Annotation references Screen. Deleting a session therefore removes its whole tree,
 * but only because onOpen enables foreign keys. TimeType and NoteType stand alone, keyed by their
 * own ids with a project id column. Data-source classes such as MXNoteTypeDataSource use the
 * column constants to build queries and ContentValues, so a renamed constant changes the SQL on
 * both sides together.
 */
package com.peltetia.mexplorer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/*
 * This class is used in order to create database and table. onCreate method is called when any application calls the
 * database for the first time on an overall basis. 
 */
public class MXDatabaseHelper extends SQLiteOpenHelper {

	/*
	 * Database attributes
	 */
	static final String dbName = "mexplorer";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, and that
	 * wipes all local data. Lowering it makes SQLiteOpenHelper call onDowngrade, which throws by
	 * default because this class does not override it.
	 */
	static final int DATABASE_VERSION = 2;

	/*
	 * Session table
	 */
	public static final String TABLE_SESSION = "Session";
	/**
	 * Every session-owned table stores this text value in its own SessionId column, and the
	 * cascading deletes match on it.
	 */
	public static final String SESSION_ID_COL = "SessionId";
	public static final String SESSION_SERVER_ID_COL = "ServerId";
	public static final String SESSION_TITLE_COL = "Title";
	public static final String SESSION_DES_COL = "Description";
	/**
	 * If an insert omits CreatedDate or ModifiedDate, SQLite fills it with the current UTC time as
	 * text in the form YYYY-MM-DD HH:MM:SS.
	 */
	public static final String SESSION_CREATED_DATE_COL = "CreatedDate";
	public static final String SESSION_USERNAME_COL = "Username";
	public static final String SESSION_TESTER_NAME_COL = "TesterName";
	public static final String SESSION_MODIFIEDDATE_DATE_COL = "ModifiedDate";
	/**
	 * The ProjectId column is declared INTEGER here, but NoteType and TimeType declare their
	 * ProjectId columns as TEXT. SQLite type affinity can store a value in a different form in
	 * each table.
	 */
	public static final String SESSION_PROJECT_ID = "ProjectId";
	public static final String SESSION_DURATION_COL = "Duration";
	public static final String SESSION_VERSION_COL = "Version";
	/**
	 * PlannedDuration is stored as TEXT, while Duration is an INTEGER column.
	 */
	public static final String SESSION_PLANNED_DURATION_COL = "PlannedDuration";
	public static final String SESSION_STATUS_COL = "Status";
	public static final String SESSION_EXECUTOR_TOKEN_COL = "ExecutorToken";

	/*
	 * Time line table
	 */
	
	public static final String TABLE_TIME_LINE = "TimeLine";
	/**
	 * The caller must supply this text id, because NOT NULL rejects inserts without it.
	 */
	public static final String TIME_LINE_ID_COL = "Id";
	/**
	 * This column cascades from Session, so a timeline row disappears when its session is deleted.
	 */
	public static final String TIME_LINE_SESSION_ID_COL = "SessionId";
	/**
	 * This column has no foreign key, so the database does not check that a matching TimeType row
	 * exists.
	 */
	public static final String TIME_LINE_TIME_TYPE_ID_COL = "TimeTypeId";
	public static final String TIME_LINE_TOTAL_TIME_COL = "TotalTime";
	public static final String TIME_LINE_SERVER_ID_COL = "ServerId";

	/*
	 * Time type table
	 */
	
	public static final String TABLE_TIME_TYPE = "TimeType";
	/**
	 * TimeType has no foreign keys, so its rows are removed only by explicit deletes or by the
	 * drop in onUpgrade.
	 */
	public static final String TIME_TYPE_ID_COL = "Id";
	public static final String TIME_TYPE_PROJECT_ID_COL = "ProjectId";
	public static final String TIME_TYPE_NAME_COL = "Name";
	/**
	 * Color is stored as an INTEGER.
	 */
	public static final String TIME_TYPE_COLOR_COL = "Color";
	
	/*
	 * Screen table
	 */
	public static final String TABLE_SCREEN = "Screen";
	/**
	 * The screen id is a TEXT NOT NULL primary key, so inserting a duplicate or missing id fails.
	 */
	public static final String SCREEN_ID_COL = "ScreenId";
	public static final String SCREEN_SERVER_ID_COL = "ScreenServerId";
	public static final String SCREEN_NAME_COL = "Name";
	public static final String SCREEN_ORDER_NUMBER_COL = "OrderNumber";
	/**
	 * This column is NOT NULL and cascades from Session, so every screen must name a session and
	 * is deleted along with it.
	 */
	public static final String SCREEN_SESSION_ID_COL = "SessionId";
	/**
	 * This column has no foreign key, so deleting a timeline leaves screens that point to it
	 * unchanged.
	 */
	public static final String SCREEN_TIMELINE_ID_COL = "TimeLineId";
	public static final String SCREEN_SCREEN_SHOT_URL_COL = "ScreenshotURL";
	public static final String SCREEN_SCREEN_SHOT_FILE_NAME_COL = "ScreenshotFileName";
	public static final String SCREEN_BROWSER_URL_COL = "BrowserURL";
	public static final String SCREEN_BROWSER_TITLE_COL = "BrowserTitle";
	public static final String SCREEN_LOCAL_DIRECTORY_COL = "LocalDirectory";
	/**
	 * These three DATETIME columns have no default, so each stays NULL unless the caller supplies
	 * it.
	 */
	public static final String SCREEN_CREATED_DATE_COL = "CreatedDate";
	public static final String SCREEN_FINISHED_DATE_COL = "FinishedDate";
	public static final String SCREEN_MODIFIED_DATE_COL = "ModifiedDate";

	public static final String SCREEN_VERSION_COL = "Version";
	public static final String SCREEN_STATUS_COL = "Status";
	/**
	 * The column is NOT NULL with a default, so an insert that omits it stores 0.
	 */
	public static final String SCREEN_IMPORTED_COL = "Imported";
	public static final String SCREEN_LEFT_COL = "Left";
	/**
	 * The geometry columns Left, Top, Width and Height are NOT NULL and default to 0.0, so an
	 * insert without them gets a zero-sized rectangle at the origin.
	 */
	public static final String SCREEN_TOP_COL = "Top";
	public static final String SCREEN_WIDTH_COL = "Width";
	public static final String SCREEN_HEIGHT_COL = "Height";
	public static final String SCREEN_ORIENTATION_COL = "Orientation";
	/**
	 * Orientation and Scale default to 0 but, unlike the geometry columns, accept an explicit
	 * NULL.
	 */
	public static final String SCREEN_SCALE_COL = "Scale";
	
	/*
	 * Annotation table
	 */
	public static final String TABLE_ANNOTATION = "Annotation";
	/**
	 * Annotation is the only table that references Screen rather than Session.
	 */
	public static final String ANNOTATION_ID_COL = "AnnotationId";
	/**
	 * This column is NOT NULL and cascades from Screen, so deleting a session removes its screens
	 * and then their annotations in a two-level cascade.
	 */
	public static final String ANNOTATION_SCREEN_ID_COL = "ScreenId";
	public static final String ANNOTATION_DESC_COL = "Description";
	public static final String ANNOTATION_ORDER_NUMBER_COL = "OrderNumber";
	/**
	 * StartPoint, EndPoint and AnchorPoint are all TEXT NOT NULL with no default, so any insert
	 * that omits one of them fails.
	 */
	public static final String ANNOTATION_START_POINT_COL = "StartPoint";
	public static final String ANNOTATION_END_POINT_COL = "EndPoint";
	public static final String ANNOTATION_ZINDEX_COL = "ZIndex";
	public static final String ANNOTATION_AUDIO_FILE_NAME_COL = "AudioFileName";
	/**
	 * The constant name has a double underscore, and callers must refer to it by exactly that
	 * name.
	 */
	public static final String ANNOTATION__AUDIO_FILE_URL_COL = "AudioFileURL";
	public static final String ANNOTATION_TYPE_COL = "AnnotationType";
	/**
	 * Points is TEXT and may be NULL, unlike the three single-point columns.
	 */
	public static final String ANNOTATION_POINTS_COL = "Points";
	public static final String ANNOTATION_ANCHOR_POINT_COL = "AnchorPoint";
	public static final String ANNOTATION_LEFT_COL = "Left";
	public static final String ANNOTATION_TOP_COL = "Top";
	public static final String ANNOTATION_WIDTH_COL = "Width";
	public static final String ANNOTATION_HEIGHT_COL = "Height";
	public static final String ANNOTATION_OPACITY_COL = "Opacity";
	/**
	 * Color is TEXT in this table but INTEGER in NoteType and TimeType, so code that reads it
	 * needs a different accessor here.
	 */
	public static final String ANNOTATION_COLOR_COL = "Color";
	public static final String ANNOTATION_SIZE_COL = "Size";
	public static final String ANNOTATION_NAME_COL = "Name";
	public static final String ANNOTATION_CONTENT_COL = "Content";
	/**
	 * An insert without CreatedDate gets the current UTC timestamp.
	 */
	public static final String ANNOTATION_CREATED_DATE_COL = "CreatedDate";
	public static final String ANNOTATION_META_DATA_COL = "MetaData";

	/*
	 * Note type
	 */
	public static final String TABLE_NOTE_TYPE = "NoteType";
	/**
	 * The id is a TEXT NOT NULL primary key, so inserting a duplicate id makes
	 * SQLiteDatabase.insert return -1. MXNoteTypeDataSource.insertNoteTypes treats that as failure
	 * and stops at the next item.
	 */
	public static final String NOTE_TYPE_ID_COL = "Id";
	/**
	 * No foreign key exists here, so note types are removed per project only through an explicit
	 * delete on this column.
	 */
	public static final String NOTE_TYPE_PROJECT_ID_COL = "ProjectId";
	public static final String NOTE_TYPE_NAME_COL = "Name";
	/**
	 * MXNoteTypeDataSource reads this INTEGER column with getInt, so a NULL color comes back as 0.
	 */
	public static final String NOTE_TYPE_COLOR_COL = "Color";

	/*
	 * Application info
	 */
	public static final String TABLE_APPLICATION = "Application";
	/**
	 * INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign the id and never reuse the id of a
	 * deleted row. Callers therefore omit this column.
	 */
	public static final String APPLICATION_ID_COL = "Id";
	/**
	 * The SessionId column may be NULL, and a NULL value skips the foreign-key check. A non-null
	 * value must match a Session row once foreign keys are on.
	 */
	public static final String APPLICATION_SESSION_ID_COL = "SessionId";
	public static final String APPLICATION_NAME_COL = "Name";
	public static final String APPLICATION_VERSION_COL = "Version";
	public static final String APPLICATION_PACKAGE_COL = "PackageName";

	/*
	 * System info
	 */
	public static final String TABLE_SYSTEM_INFO = "SystemInfo";
	/**
	 * The id is assigned by SQLite in the same way as in Application, which differs from the text
	 * ids the caller supplies for NetInfo and LocationInfo.
	 */
	public static final String SYSTEM_INFO_ID_COL = "Id";
	public static final String SYSTEM_INFO_SESSION_ID_COL = "SessionId";
	public static final String SYSTEM_INFO_PLATFORM_COL = "Platform";
	public static final String SYSTEM_INFO_OSVERSION_COL = "OSVersion";
	public static final String SYSTEM_INFO_OSAPI_COL = "OSApi";
	public static final String SYSTEM_INFO_MODEL_COL = "Model";
	public static final String SYSTEM_INFO_RESOLUTION_COL = "Resolution";
	public static final String SYSTEM_INFO_CPU_COL = "CPU";
	public static final String SYSTEM_INFO_CPU_FREQ_COL = "CPUFrequency";
	/**
	 * The disk and RAM figures are TEXT columns, so SQLite compares and sorts them as strings
	 * rather than numbers.
	 */
	public static final String SYSTEM_INFO_TOTAL_DISK_SPACE_COL = "TotalDiskSpace";
	public static final String SYSTEM_INFO_FREE_DISK_SPACE_COL = "FreeDiskSpace";
	public static final String SYSTEM_INFO_AVAILABLE_RAM_COL = "AvailableRAM";
	public static final String SYSTEM_INFO_TOTAL_RAM_COL = "TotalRAM";

	/*
	 * Net info
	 */
	public static final String TABLE_NET_INFO = "NetInfo";
	/**
	 * This text id must come from the caller, since it is NOT NULL and has no autoincrement.
	 */
	public static final String NET_INFO_ID_COL = "Id";
	public static final String NET_INFO_SESSION_ID_COL = "SessionId";
	public static final String NET_INFO_MAC_ADDRESS_COL = "MacAddress";
	public static final String NET_INFO_IP_ADDRESS_COL = "IPAddress";
	public static final String NET_INFO_SSID_COL = "SSID";
	public static final String NET_INFO_BSSID_COL = "BSSID";
	public static final String NET_INFO_CARRIER_COL = "Carrier";
	public static final String NET_INFO_CARRIER_NETWORK_CODE_COL = "CarrierNetworkCode";
	public static final String NET_INFO_CARRIER_COUNTRY_CODE_COL = "CarrierCountryCode";

	/*
	 * Loc info
	 */
	public static final String TABLE_LOC_INFO = "LocationInfo";
	public static final String LOC_INFO_ID_COL = "Id";
	public static final String LOC_INFO_SESSION_ID_COL = "SessionId";
	/**
	 * The column's SQL name is spelled exactly as in this string, so raw SQL must use that
	 * spelling or, better, this constant.
	 */
	public static final String LOC_INFO_LATITUDE_COL = "Latidue";
	/**
	 * Latitude and longitude are TEXT columns, so any numeric filtering needs a cast.
	 */
	public static final String LOC_INFO_LONGITUDE_COL = "Longitude";
	public static final String LOC_INFO_FEATURE_COL = "Feature";
	public static final String LOC_INFO_STREET_COL = "Street";
	public static final String LOC_INFO_DISTRICT_COL = "District";
	public static final String LOC_INFO_CITY_COL = "City";
	public static final String LOC_INFO_COUNTRY_COL = "Country";

	/*
	 * Profile
	 */
	public static final String TABLE_PROFILE = "Profile";
	public static final String PROFILE_ID_COL = "Id";
	public static final String PROFILE_NAME_COL = "Name";
	public static final String PROFILE_TYPE_COL = "Type";
	public static final String PROFILE_IMAGE_QUALITY_COL = "ImageQuality";
	public static final String PROFILE_CAPTURE_USER_ACTION = "CaptureUserAction";
	public static final String PROFILE_UPDATE_ON_TOUCH = "UpdateOnTouch";
	public static final String PROFILE_UPDATE_ON_STOP = "UpdateOnStop";
	public static final String PROFILE_CAPTURE_INTERVAL = "CaptureInterval";

	/*
	 * Create session table
	 */
	private static final String CREATE_SESSION = "CREATE TABLE " + TABLE_SESSION + " ("

	+ SESSION_ID_COL + " TEXT PRIMARY KEY , " 
			+ SESSION_SERVER_ID_COL + " TEXT, " 
			+ SESSION_TITLE_COL+ " TEXT, "
			+ SESSION_DES_COL + " TEXT, " 
			+ SESSION_CREATED_DATE_COL + " DATETIME DEFAULT CURRENT_TIMESTAMP, " 
			+ SESSION_USERNAME_COL + " TEXT, " 
			+ SESSION_TESTER_NAME_COL+ " TEXT, "
			+ SESSION_MODIFIEDDATE_DATE_COL + " DATETIME DEFAULT CURRENT_TIMESTAMP, " 
			+ SESSION_PROJECT_ID + " INTEGER, "
			+ SESSION_DURATION_COL + " INTEGER, " 
			+ SESSION_VERSION_COL + " INTEGER, " 
			+ SESSION_PLANNED_DURATION_COL + " TEXT, " 
			+ SESSION_STATUS_COL + " INTEGER, " 
			+ SESSION_EXECUTOR_TOKEN_COL + " TEXT"
			+ ")";

	/*
	 * Create time line table
	 */
	private static final String CREATE_TIME_LINE = "CREATE TABLE " + TABLE_TIME_LINE + " ("

	+ TIME_LINE_ID_COL + " TEXT PRIMARY KEY NOT NULL , " 
			+ TIME_LINE_SESSION_ID_COL + " TEXT, " 
			+ TIME_LINE_TIME_TYPE_ID_COL + " TEXT, " 
			+ TIME_LINE_TOTAL_TIME_COL + " INTEGER, " 
			+ TIME_LINE_SERVER_ID_COL + " TEXT, "
			
			+ "FOREIGN KEY (" + TIME_LINE_SESSION_ID_COL + ") REFERENCES "
			+ "" + TABLE_SESSION + " (" + SESSION_ID_COL + ") ON DELETE CASCADE" + ")";

	/*
	 * Create time type table
	 */

	private static final String CREATE_TIME_TYPE = "CREATE TABLE " + TABLE_TIME_TYPE + " ("

	+ TIME_TYPE_ID_COL + " TEXT PRIMARY KEY NOT NULL, " + TIME_TYPE_PROJECT_ID_COL + " TEXT, " + TIME_TYPE_NAME_COL + " TEXT, " + TIME_TYPE_COLOR_COL
			+ " INTEGER)";

	/*
	 * Create screen table
	 */
	private static final String CREATE_SCREEN = "CREATE TABLE " + TABLE_SCREEN + " ("

	+ SCREEN_ID_COL + " TEXT PRIMARY KEY NOT NULL, " 
			+ SCREEN_SERVER_ID_COL + " TEXT, " 
			+ SCREEN_SESSION_ID_COL + " TEXT NOT NULL, " 
			+ SCREEN_TIMELINE_ID_COL + " TEXT, " 
			+ SCREEN_NAME_COL + " TEXT NOT NULL, " 
			+ SCREEN_ORDER_NUMBER_COL + " INTEGER DEFAULT 0 NOT NULL, " 
			+ SCREEN_LEFT_COL + " FLOAT DEFAULT 0.0 NOT NULL, " 
			+ SCREEN_TOP_COL + " FLOAT DEFAULT 0.0 NOT NULL, " 
			+ SCREEN_WIDTH_COL + " FLOAT DEFAULT 0.0 NOT NULL, " 
			+ SCREEN_HEIGHT_COL + " FLOAT DEFAULT 0.0 NOT NULL, " 
			+ SCREEN_ORIENTATION_COL+ " INTEGER DEFAULT 0, "
			+ SCREEN_SCALE_COL + " FLOAT DEFAULT 0.0, " 
			+ SCREEN_SCREEN_SHOT_FILE_NAME_COL + " TEXT, " 
			+ SCREEN_SCREEN_SHOT_URL_COL + " TEXT, " 
			+ SCREEN_BROWSER_URL_COL + " TEXT, " 
			+ SCREEN_BROWSER_TITLE_COL + " TEXT, "
			+ SCREEN_LOCAL_DIRECTORY_COL + " TEXT, " 
			+ SCREEN_CREATED_DATE_COL + " DATETIME, " 
			+ SCREEN_FINISHED_DATE_COL + " DATETIME, " 
			+ SCREEN_MODIFIED_DATE_COL + " DATETIME, " 
			+ SCREEN_VERSION_COL + " INTEGER DEFAULT 0 NOT NULL, " 
			+ SCREEN_STATUS_COL + " INTEGER DEFAULT 0 NOT NULL, " 
			+ SCREEN_IMPORTED_COL + " INTEGER DEFAULT 0 NOT NULL, "
			+ "FOREIGN KEY (" + SCREEN_SESSION_ID_COL + ") REFERENCES "
			+ "" + TABLE_SESSION + " (" + SESSION_ID_COL + ") ON DELETE CASCADE" 
			+ ")";
	

	/*
	 * Create annotation table
	 */
	private static final String CREATE_ANNOTATION = "CREATE TABLE " + TABLE_ANNOTATION + " ("

	+ ANNOTATION_ID_COL + " TEXT PRIMARY KEY NOT NULL, " 
			+ ANNOTATION_SCREEN_ID_COL + " TEXT NOT NULL, " 
			+ ANNOTATION_TYPE_COL + " INTEGER DEFAULT 0, " 
			+ ANNOTATION_DESC_COL + " TEXT, " 
			+ ANNOTATION_ZINDEX_COL + " INTEGER, " 
			+ ANNOTATION_ORDER_NUMBER_COL + " INTEGER DEFAULT 0, " 
			+ ANNOTATION_AUDIO_FILE_NAME_COL + " TEXT, " 
			+ ANNOTATION__AUDIO_FILE_URL_COL + " TEXT, " 
			+ ANNOTATION_POINTS_COL + " TEXT, " 
			+ ANNOTATION_START_POINT_COL + " TEXT NOT NULL, " 
			+ ANNOTATION_END_POINT_COL + " TEXT NOT NULL, "
			+ ANNOTATION_ANCHOR_POINT_COL+ " TEXT NOT NULL, "
			+ ANNOTATION_LEFT_COL + " FLOAT DEFAULT 0.0, " 
			+ ANNOTATION_TOP_COL + " FLOAT DEFAULT 0.0, " 
			+ ANNOTATION_WIDTH_COL + " FLOAT DEFAULT 0.0, "
			+ ANNOTATION_HEIGHT_COL + " FLOAT DEFAULT 0.0, " 
			+ ANNOTATION_OPACITY_COL + " FLOAT DEFAULT 0.0, " 
			+ ANNOTATION_COLOR_COL + " TEXT, " 
			+ ANNOTATION_SIZE_COL+ " FLOAT DEFAULT 0.0, " 
			+ ANNOTATION_NAME_COL + " TEXT, "
			+ ANNOTATION_CONTENT_COL + " TEXT, " 
			+ ANNOTATION_CREATED_DATE_COL + " DATETIME DEFAULT CURRENT_TIMESTAMP, " 
			+ ANNOTATION_META_DATA_COL + " TEXT, " 
			+ "FOREIGN KEY (" + ANNOTATION_SCREEN_ID_COL + ") REFERENCES "
			+ "" + TABLE_SCREEN + " (" + SCREEN_ID_COL + ") ON DELETE CASCADE" 
			+ ")";

	/*
	 * Create note type table
	 */
	private static final String CREATE_NOTE_TYPE = "CREATE TABLE " + TABLE_NOTE_TYPE + " ("

	+ NOTE_TYPE_ID_COL + " TEXT PRIMARY KEY NOT NULL, "
			+ NOTE_TYPE_PROJECT_ID_COL + " TEXT, " 
			+ NOTE_TYPE_NAME_COL + " TEXT, " 
			+ NOTE_TYPE_COLOR_COL + " INTEGER" 
			+")";

	/*
	 * Create app info
	 */
	private static final String CREATE_APPLICATION_INFO = "CREATE TABLE " + TABLE_APPLICATION + " ("

	+ APPLICATION_ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
			+ APPLICATION_NAME_COL + " TEXT, " 
			+ APPLICATION_VERSION_COL + " TEXT, "
			+ APPLICATION_PACKAGE_COL + " TEXT," 
			+ APPLICATION_SESSION_ID_COL + " TEXT,"
			+ "FOREIGN KEY (" + APPLICATION_SESSION_ID_COL + ") REFERENCES "
			+ "" + TABLE_SESSION + " (" + SESSION_ID_COL + ") ON DELETE CASCADE)";

	/*
	 * Create system info
	 */
	private static final String CREATE_SYSTEM_INFO = "CREATE TABLE " + TABLE_SYSTEM_INFO + " ("

	+ SYSTEM_INFO_ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
			+ SYSTEM_INFO_PLATFORM_COL + " TEXT, " 
			+ SYSTEM_INFO_OSVERSION_COL + " TEXT, " 
			+ SYSTEM_INFO_OSAPI_COL + " TEXT, " 
			+ SYSTEM_INFO_MODEL_COL + " TEXT, "
			+ SYSTEM_INFO_RESOLUTION_COL + " TEXT, " 
			+ SYSTEM_INFO_CPU_COL + " TEXT, " 
			+ SYSTEM_INFO_CPU_FREQ_COL + " TEXT, "
			+ SYSTEM_INFO_TOTAL_DISK_SPACE_COL + " TEXT, " 
			+ SYSTEM_INFO_FREE_DISK_SPACE_COL + " TEXT, " 
			+ SYSTEM_INFO_AVAILABLE_RAM_COL + " TEXT, " 
			+ SYSTEM_INFO_TOTAL_RAM_COL + " TEXT, " 
			+ SYSTEM_INFO_SESSION_ID_COL + " TEXT,"
			+ "FOREIGN KEY (" + SYSTEM_INFO_SESSION_ID_COL + ") REFERENCES "
			+ "" + TABLE_SESSION + " (" + SESSION_ID_COL + ") ON DELETE CASCADE)";

	/*
	 * Create net info
	 */
	private static final String CREATE_NET_INFO = "CREATE TABLE " + TABLE_NET_INFO + " ("

	+ NET_INFO_ID_COL + " TEXT PRIMARY KEY NOT NULL, " 
			+ NET_INFO_SESSION_ID_COL + " TEXT, " 
			+ NET_INFO_MAC_ADDRESS_COL + " TEXT, "
			+ NET_INFO_IP_ADDRESS_COL + " TEXT, " 
			+ NET_INFO_SSID_COL + " TEXT, " 
			+ NET_INFO_BSSID_COL + " TEXT, " 
			+ NET_INFO_CARRIER_COL + " TEXT, "
			+ NET_INFO_CARRIER_NETWORK_CODE_COL + " TEXT, " 
			+ NET_INFO_CARRIER_COUNTRY_CODE_COL + " TEXT, "
			+ "FOREIGN KEY (" + NET_INFO_SESSION_ID_COL + ") REFERENCES "
			+ "" + TABLE_SESSION + " (" + SESSION_ID_COL + ") ON DELETE CASCADE)";

	/*
	 * Create location info
	 */
	private static final String CREATE_LOC_INFO = "CREATE TABLE " + TABLE_LOC_INFO + " ("

	+ LOC_INFO_ID_COL + " TEXT PRIMARY KEY NOT NULL, " 
			+ LOC_INFO_SESSION_ID_COL + " TEXT, " 
			+ LOC_INFO_LATITUDE_COL + " TEXT, " 
			+ LOC_INFO_LONGITUDE_COL + " TEXT, "
			+ LOC_INFO_FEATURE_COL + " TEXT, " 
			+ LOC_INFO_STREET_COL + " TEXT, " 
			+ LOC_INFO_DISTRICT_COL + " TEXT, " 
			+ LOC_INFO_CITY_COL + " TEXT, "
			+ LOC_INFO_COUNTRY_COL + " TEXT, " 
			+ "FOREIGN KEY (" + LOC_INFO_SESSION_ID_COL + ") REFERENCES " + "" + TABLE_SESSION + " (" + SESSION_ID_COL + ") ON DELETE CASCADE)";

	/**
	 * Creating the helper opens nothing. The file with this name is created or opened in the app's
	 * database directory only on the first getWritableDatabase or getReadableDatabase call, and
	 * null selects the default cursor factory.
	 */
	public MXDatabaseHelper(Context context) {
		super(context, dbName, null, DATABASE_VERSION);
	}

	/**
	 * SQLiteOpenHelper runs this method inside a transaction. If any statement throws, every table
	 * created so far is rolled back and the version is not recorded, so the next open tries again.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// Session is created first, and each parent table is created before its children; for
		// example, Screen comes before Annotation.
		db.execSQL(CREATE_SESSION);
		db.execSQL(CREATE_TIME_LINE);
		db.execSQL(CREATE_TIME_TYPE);
		// Screen must exist before Annotation, because Annotation's foreign key names it.
		db.execSQL(CREATE_SCREEN);
		db.execSQL(CREATE_ANNOTATION);
		db.execSQL(CREATE_NOTE_TYPE);
		db.execSQL(CREATE_APPLICATION_INFO);
		db.execSQL(CREATE_SYSTEM_INFO);
		db.execSQL(CREATE_NET_INFO);
		// After this last statement all ten tables exist. No index is created, so lookups by
		// SessionId or ProjectId scan the table.
		db.execSQL(CREATE_LOC_INFO);

	}

	/*
	 * Enable foreign key constraints
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {
		// Foreign keys are switched on after the parent hook has run, and only on a connection
		// that can write.
		super.onOpen(db);
		if (!db.isReadOnly()) {
			// Enable foreign key constraints
			db.execSQL("PRAGMA foreign_keys=ON;");
		}
	}

	/**
	 * onOpen runs after this method, so foreign keys are still off while the tables are dropped.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The version numbers are only logged. Every upgrade, for example from 1 to 2, follows the
		// same destructive path regardless of the numbers.
		Log.w(MXDatabaseHelper.class.getName(), "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		// Standalone and child tables are dropped first. IF EXISTS keeps the upgrade from failing
		// on a table that an older schema never had.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTE_TYPE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TIME_TYPE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TIME_LINE);
		// Annotation is dropped before Screen, the table it references.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANNOTATION);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCREEN);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_APPLICATION);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SYSTEM_INFO);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NET_INFO);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOC_INFO);
		// Session is dropped last, after every table that references it.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SESSION);
		// onCreate is reused to rebuild the schema, so the CREATE strings are the only schema
		// definition and the new tables start empty.
		onCreate(db);
	}

}
