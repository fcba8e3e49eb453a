package core.common.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import analytics.model.BehaviorData;
import analytics.model.BiSessionData;
import app.evlerex.db.EvleRexDbManager;
import app.token.TokenCache;
import app.util2.ResourceUtils;
import net.jalvovia.HttpUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's in-house analytics: App binds the app key and user and sets the analytics server (the
 * checked EventIpManager address). Each behaviour event EventReporter saves is stored, with its
 * session (timeId), in the EvleRexDbManager database, off the main thread; then every stored
 * session that holds events is sent by HttpUtil as one BiSessionData (its eventList the stored
 * events) to POST <server>/analytics/events. Sent events are deleted; unsent ones wait for the
 * next event. Nothing is stored before bindUser (the SDK is not started) and nothing is sent
 * before a server is set.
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
        Context context = CONTEXT;
        if (context == null) return;
        BiSessionData session = session(data.timeId);
        SENDER.execute(() -> {
            EvleRexDbManager db = EvleRexDbManager.getInstance();
            if (!db.updateSession(context, session)) db.insertSession(context, session);
            db.insertBehavior(context, data);
            upload(context, db);
        });
    }

    private static BiSessionData session(long timeId) {
        BiSessionData s = new BiSessionData();
        s.timeId = timeId;
        s.sessionId = TokenCache.getToken();
        s.appId = appKey;
        s.appVersion = ResourceUtils.getVersionName(CONTEXT);
        s.uid = loginId;
        s.isLoginId = TextUtils.isEmpty(loginId) ? "0" : "1";
        s.deviceBrand = Build.BRAND;
        s.deviceModel = Build.MODEL;
        s.os = "Android";
        s.osVersion = Build.VERSION.RELEASE;
        return s;
    }

    /** Sends each stored session's events; a session of an earlier run with none left is deleted. */
    private static void upload(Context context, EvleRexDbManager db) {
        String url = serverUrl;
        if (TextUtils.isEmpty(url)) return;
        long current = TokenCache.getTokenTime();
        for (BiSessionData s : db.getAllSessions(context)) {
            List<BehaviorData> events = db.getBehaviorsByTime(context, s.timeId);
            if (events.isEmpty()) {
                if (s.timeId != current) db.deleteSessionByTime(context, s.timeId);
                continue;
            }
            s.eventList = events;
            Integer lastId = events.get(events.size() - 1).id;
            HttpUtil.post(url + "/analytics/events", HttpUtil.toJson2(s), (ok, reply) -> {
                if (ok) db.deleteBehaviorById(context, lastId, s.timeId);
            });
        }
    }
}
