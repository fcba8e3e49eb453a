package app.evlerex.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of the analytics queue: behavior_table holds the recorded events (one row per
 * event, grouped by the session's timeId) and test_session_table one row per session. The
 * columns are the ones EvleRexDbManager writes and reads. Failures give null / false / -1 instead
 * of throwing, so a broken store never stops the app.
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "evlerex_analytics.db";
    public static final int DB_VERSION = 1;

    public DbHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS behavior_table ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT, timeId INTEGER, "
                + "event_time INTEGER, event_name TEXT, event_code TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS test_session_table ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, timeId INTEGER, sessionId TEXT, app_id TEXT, "
                + "app_name TEXT, app_version TEXT, uid TEXT, is_login_id TEXT, longitude TEXT, latitude TEXT, "
                + "device_brand TEXT, device_model TEXT, os TEXT, os_version TEXT, screen_height TEXT, "
                + "screen_width TEXT, network_type TEXT, device_id TEXT, lib TEXT, lib_version TEXT, "
                + "lib_method TEXT, ip TEXT, province TEXT, city TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS behavior_table");
        db.execSQL("DROP TABLE IF EXISTS test_session_table");
        onCreate(db);
    }

    /** Rows of a table, all columns when columns is null; the caller closes the cursor. */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        try {
            return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public boolean insert(String table, ContentValues values) {
        try {
            return getWritableDatabase().insert(table, null, values) != -1;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Number of rows deleted, -1 on failure. */
    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            return getWritableDatabase().delete(table, whereClause, whereArgs);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Number of rows changed, -1 on failure. */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            return getWritableDatabase().update(table, values, whereClause, whereArgs);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
