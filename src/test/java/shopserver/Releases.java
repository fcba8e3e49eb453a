package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Test helper: publishes an app release on a running server, as an appVersions entry of its seed would. */
public final class Releases {
    private Releases() {
    }

    public static void publish(ShopServer server, int versionCode, int minVersion, String logMsg) {
        JsonObject rel = new JsonObject();
        rel.addProperty("versionCode", versionCode);
        rel.addProperty("versionName", "1." + versionCode);
        rel.addProperty("minVersion", minVersion);
        rel.addProperty("url", server.baseUrl() + "/update-" + versionCode + ".apk");
        rel.addProperty("logMsg", logMsg);
        rel.addProperty("apkSpace", "12.5M");
        synchronized (server.store) {
            JsonObject seed = server.store.seed;
            if (!seed.has("appVersions")) seed.add("appVersions", new JsonArray());
            seed.getAsJsonArray("appVersions").add(rel);
        }
    }
}
