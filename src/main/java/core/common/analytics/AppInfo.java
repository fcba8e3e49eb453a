package core.common.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import analytics.model.BehaviorData;
import analytics.model.BiSessionData;
import app.util2.HttpUtils;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's in-house analytics: App binds the app key and user and sets the analytics server (the
 * checked EventIpManager address); EventReporter's behaviour events are each sent there, off the
 * main thread, as a session of one event: POST <server>/analytics/events with a BiSessionData
 * body. Before a server is set nothing is sent; a failed send is logged and the event dropped.
 */
public final class AppInfo {
    /** The app key given to bindUser; TokenCache makes the session ids with it. */
    public static String appKey;
    /** The application context given to bindUser. */
    public static Context CONTEXT;
    private static String serverUrl;
    private static String loginId;
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    private AppInfo() {
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    /** loginId is "" for a guest. */
    public static void bindUser(Context context, String key, String id) {
        CONTEXT = context.getApplicationContext();
        appKey = key;
        loginId = id;
    }

    public static void setLoginId(String id) {
        loginId = id;
    }

    public static void saveBehavior(BehaviorData data) {
        String url = serverUrl;
        if (TextUtils.isEmpty(url)) return;
        BiSessionData session = new BiSessionData();
        session.timeId = data.timeId;
        session.appId = appKey;
        session.uid = loginId;
        session.isLoginId = TextUtils.isEmpty(loginId) ? "0" : "1";
        session.deviceBrand = Build.BRAND;
        session.deviceModel = Build.MODEL;
        session.os = "Android";
        session.osVersion = Build.VERSION.RELEASE;
        session.eventList = Collections.singletonList(data);
        String json = new Gson().toJson(session);
        SENDER.execute(() -> HttpUtils.postJson(url + "/analytics/events", json, 10000));
    }
}
