/*
 * Stores analytics sessions and behavior events in a local database through one lazily created
 * manager and one lazily created DbHelper. Session rows come from BiSessionData through
 * sessionToContentValues: they are inserted, read back all at once, updated by timeId and deleted
 * by timeId. Behavior rows come from BehaviorData through toContentValues: they are inserted,
 * counted, read for one timeId, and deleted for that timeId up to a given _id. getBehaviorsByTime
 * returns each row's _id, the value deleteBehaviorById takes as its upper bound. Every call shares
 * the single dbHelper built from the first Context passed in.
 */
package app.evlerex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import app.evlerex.db.helper.DbHelper;
import analytics.model.BehaviorData;
import analytics.model.BiSessionData;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class EvleRexDbManager {
  /**
   * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
   * constructed manager.
   */
  public static volatile EvleRexDbManager instance = null;
  /**
   * Built on the first getDbHelper call and kept, so the Context given to later calls is ignored.
   */
  public DbHelper dbHelper = null;

  /**
   * The outer check skips locking once the instance exists, and the inner check stops two threads
   * that both saw null from each constructing a manager.
   */
  public static EvleRexDbManager getInstance() {
    if (instance == null) {
      synchronized (EvleRexDbManager.class) {
        if (instance == null) {
          instance = new EvleRexDbManager();
        }
      }
    }
    return instance;
  }

  /**
   * Synchronized so that concurrent first calls build only one DbHelper.
   */
  public synchronized DbHelper getDbHelper(Context context) {
    if (dbHelper == null) {
      dbHelper = new DbHelper(context);
    }
    return dbHelper;
  }

  /**
   * 获取数据库行数
   */
  public int getBehaviorCount(Context context) {

    // No selection is passed, so the count covers behavior rows for every timeId.
    Cursor c = getDbHelper(context).query("behavior_table", null, null, null, null);

    // A null cursor is reported as zero rows.
    if (c == null) {
      return 0;
    }

    int result = 0; // return value
    try {
      result = c.getCount();
    } catch (RuntimeException e) {
      // count stays 0
    } finally {
      // Closing in finally releases the cursor even when getCount throws.
      c.close();
    }
    return result;
  }

  public boolean insertSession(Context context, BiSessionData data) {
    LogUtils2.log("EvleRexDbManager", "---insert---" + data.toString());
    // Empty session fields are left out of the row by sessionToContentValues, and the result is
    // whatever DbHelper.insert reports.
    return getDbHelper(context).insert("test_session_table", sessionToContentValues(data));
  }

  public boolean insertBehavior(Context context, BehaviorData data) {
    LogUtils2.log("EvleRexDbManager", "---insertBiData---");
    return getDbHelper(context).insert("behavior_table", toContentValues(data));
  }

  public final ContentValues toContentValues(BehaviorData data) {
    ContentValues values = new ContentValues();
    // The payload is stored in its toString form and is handed back as a string to the
    // BehaviorData constructor in getBehaviorsByTime. Unlike the session conversion, every field
    // is written with no emptiness check.
    values.put("data", data.data.toString());
    values.put("timeId", data.timeId);
    values.put("event_time", data.eventTime);
    values.put("event_name", data.eventName);
    values.put("event_code", data.eventCode);
    return values;
  }


  /**
   * 获取记录 session 表
   */
  public List<BiSessionData> getAllSessions(Context context) {

    List<BiSessionData> sessionDatas = new ArrayList<>();

    Cursor cursor = getDbHelper(context).query("test_session_table", null, null, null, "timeId");
    // A null cursor gives an empty list rather than null.
    if (cursor == null) {
      return sessionDatas;
    }

    BiSessionData session;

    try {

      // An empty result skips the loop, and the early return below still runs the finally block
      // that closes the cursor.
      if (cursor.getCount() > 0) {
        if (!cursor.moveToFirst()) {
          return sessionDatas;
        }
        // Column indexes are looked up once before the loop, and getColumnIndex gives -1 for a
        // column the table lacks.
        int timeId = cursor.getColumnIndex("timeId");
        int sessionId = cursor.getColumnIndex("sessionId");
        int appId = cursor.getColumnIndex("app_id");
        int appName = cursor.getColumnIndex("app_name");
        int appVersion = cursor.getColumnIndex("app_version");
        int uid = cursor.getColumnIndex("uid");
        int isLoginId = cursor.getColumnIndex("is_login_id");
        int longitude = cursor.getColumnIndex("longitude");
        int latitude = cursor.getColumnIndex("latitude");
        int deviceBrand = cursor.getColumnIndex("device_brand");
        int deviceModel = cursor.getColumnIndex("device_model");
        int os = cursor.getColumnIndex("os");
        int osVersion = cursor.getColumnIndex("os_version");
        int screenHeight = cursor.getColumnIndex("screen_height");
        int screenWidth = cursor.getColumnIndex("screen_width");
        int networkType = cursor.getColumnIndex("network_type");
        int deviceId = cursor.getColumnIndex("device_id");
        int lib = cursor.getColumnIndex("lib");
        int libVersion = cursor.getColumnIndex("lib_version");
        int libMethod = cursor.getColumnIndex("lib_method");
        int ip = cursor.getColumnIndex("ip");
        int province = cursor.getColumnIndex("province");
        int city = cursor.getColumnIndex("city");

        // do-while because moveToFirst has already placed the cursor on the first row, and a fresh
        // BiSessionData per row keeps list entries separate.
        do {
          session = new BiSessionData();
          session.timeId = cursor.getLong(timeId);
          session.sessionId = cursor.getString(sessionId);
          session.appId = cursor.getString(appId);
          session.appName = cursor.getString(appName);
          session.appVersion = cursor.getString(appVersion);
          session.uid = cursor.getString(uid);
          session.isLoginId = cursor.getString(isLoginId);
          session.longitude = cursor.getString(longitude);
          session.latitude = cursor.getString(latitude);
          session.deviceBrand = cursor.getString(deviceBrand);
          session.deviceModel = cursor.getString(deviceModel);
          session.os = cursor.getString(os);
          session.osVersion = cursor.getString(osVersion);
          session.screenHeight = cursor.getString(screenHeight);
          session.screenWidth = cursor.getString(screenWidth);
          session.networkType = cursor.getString(networkType);
          session.deviceId = cursor.getString(deviceId);
          session.lib = cursor.getString(lib);
          session.libVersion = cursor.getString(libVersion);
          session.libMethod = cursor.getString(libMethod);
          session.ip = cursor.getString(ip);
          session.province = cursor.getString(province);
          session.city = cursor.getString(city);
          sessionDatas.add(session);
        } while (cursor.moveToNext());
      }
    } catch (RuntimeException e) {
      // Sessions read before the exception stay in the returned list.
      e.printStackTrace();
      LogUtils2.log("EvleRexDbManager", "RuntimeException = " + e.getMessage());
    } finally {
      cursor.close();
    }

    return sessionDatas;
  }

  public List<BehaviorData> getBehaviorsByTime(Context context, Long timeId) {

    List<BehaviorData> behaviorsDatas = new ArrayList<>();

    // The boxed timeId is turned into text for the argument, so 42 becomes "42" and a null becomes
    // "null".
    Cursor cursor = getDbHelper(context).query("behavior_table", null, "timeId=?", new String[] { "" + timeId }, "_id");

    if (cursor == null) {
      return behaviorsDatas;
    }

    BehaviorData behaviors;

    try {
      if (cursor.getCount() > 0) {
        if (!cursor.moveToFirst()) {
          return behaviorsDatas;
        }
        int data = cursor.getColumnIndex("data");
        int _id = cursor.getColumnIndex("_id");
        int timeID = cursor.getColumnIndex("timeId");
        int event_time = cursor.getColumnIndex("event_time");
        int event_name = cursor.getColumnIndex("event_name");
        int event_code = cursor.getColumnIndex("event_code");

        do {
          // The constructor takes _id, data, timeId, event_time, event_name and event_code in that
          // order, which differs from the order of the index lookups above.
          behaviors = new BehaviorData(cursor.getInt(_id),
                                       cursor.getString(data),
                                       cursor.getLong(timeID),
                                       cursor.getLong(event_time),
                                       cursor.getString(event_name),
                                       cursor.getString(event_code));
          behaviorsDatas.add(behaviors);
        } while (cursor.moveToNext());
      }
    } catch (RuntimeException e) {
      // keep the rows read so far
    } finally {
      cursor.close();
    }

    return behaviorsDatas;
  }

  public final ContentValues sessionToContentValues(BiSessionData data) {
    // Each field is added only when it is non-null and non-empty, so updateSession changes only
    // the columns that have values and leaves the others as they were.
    ContentValues values = new ContentValues();
    if(!TextUtils.isEmpty("" + data.timeId)) {
      values.put("timeId", data.timeId);
    }
    if(!TextUtils.isEmpty(data.sessionId)) {
      values.put("sessionId", data.sessionId);
    }
    if(!TextUtils.isEmpty(data.appId)) {
      values.put("app_id", data.appId);
    }
    if(!TextUtils.isEmpty(data.appName)) {
      values.put("app_name", data.appName);
    }
    if(!TextUtils.isEmpty(data.appVersion)) {
      values.put("app_version", data.appVersion);
    }
    if(!TextUtils.isEmpty(data.uid)) {
      values.put("uid", data.uid);
    }
    if(!TextUtils.isEmpty(data.isLoginId)) {
      values.put("is_login_id", data.isLoginId);
    }
    if(!TextUtils.isEmpty(data.longitude)) {
      values.put("longitude", data.longitude);
    }
    if(!TextUtils.isEmpty(data.latitude)) {
      values.put("latitude", data.latitude);
    }
    if(!TextUtils.isEmpty(data.deviceBrand)) {
      values.put("device_brand", data.deviceBrand);
    }
    if(!TextUtils.isEmpty(data.deviceModel)) {
      values.put("device_model", data.deviceModel);
    }
    if(!TextUtils.isEmpty(data.os)) {
      values.put("os", data.os);
    }
    if(!TextUtils.isEmpty(data.osVersion)) {
      values.put("os_version", data.osVersion);
    }
    if(!TextUtils.isEmpty(data.screenHeight)) {
      values.put("screen_height", data.screenHeight);
    }
    if(!TextUtils.isEmpty(data.screenWidth)) {
      values.put("screen_width", data.screenWidth);
    }
    if(!TextUtils.isEmpty(data.networkType)) {
      values.put("network_type", data.networkType);
    }
    if(!TextUtils.isEmpty(data.deviceId)) {
      values.put("device_id", data.deviceId);
    }
    if(!TextUtils.isEmpty(data.lib)) {
      values.put("lib", data.lib);
    }
    if(!TextUtils.isEmpty(data.libVersion)) {
      values.put("lib_version", data.libVersion);
    }
    if(!TextUtils.isEmpty(data.libMethod)) {
      values.put("lib_method", data.libMethod);
    }
    if(!TextUtils.isEmpty(data.ip)) {
      values.put("ip", data.ip);
    }
    if(!TextUtils.isEmpty(data.province)) {
      values.put("province", data.province);
    }
    if(!TextUtils.isEmpty(data.city)) {
      values.put("city", data.city);
    }
    return values;
  }

  /**
   * 删除 id 不大于 eventId 且属于该 timeId 的 behavior 数据库行
   */
  public boolean deleteBehaviorById(Context context, Integer eventId,Long timeId) {

    // A negative id returns false before any SQL is built, and a null eventId would throw
    // NullPointerException when unboxed here.
    if (eventId < 0) {
      return false;
    }

     // The values are written into the clause with no selection arguments, so eventId 17 and
     // timeId 1000 give "_id <=17 and timeId =1000;", which removes that timeId's rows with _id up
     // to 17.
     String sql = "_id <=" + eventId + " and timeId =" + timeId + ";";

     String sqlMessage = "del sql:" + sql;
     int r = getDbHelper(context).delete("behavior_table", sql, null);

     // True whenever delete returns a non-negative count, which includes zero rows matched.
     boolean ret = r >= 0;
     String resultMessage = "del flowers result:" + ret;
    return ret;
  }

  public boolean deleteSessionByTime(Context context, Long timeId) {
    // A negative timeId returns false, and a null timeId throws when unboxed.
    if (timeId < 0) {
      return false;
    }

    String sql = "timeId =" + timeId + ";";

    String sqlMessage = "del sql:" + sql;
    // Removes every session row with this timeId.
    int r = getDbHelper(context).delete("test_session_table", sql, null);

    boolean ret = r >= 0;
    String resultMessage = "del flowers result:" + ret;
    return ret;
  }

  public boolean updateSession(Context context, BiSessionData data) {

    LogUtils2.log("EvleRexDbManager", "---insert---" + data.toString());
    // The timeId is written as a quoted literal, so 1000 gives "timeId ='1000';".
    String where = "timeId ='" + data.timeId + "';";
    // Success here needs at least one updated row, while the delete methods also count zero rows
    // as success.
    return getDbHelper(context).update("test_session_table", sessionToContentValues(data), where, null) > 0;
  }
}
