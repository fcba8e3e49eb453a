// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Locale;
import java.util.Map;

/**
 * Core routes: the token endpoint (/gateXdApi/auth, called before any other request while the
 * app has no token), the upload endpoint (its own reply shape, no envelope) and stored files.
 */
final class CoreRoutes {
    /** Paths under this prefix in payloads are served here and sent as absolute URLs. */
    static final String FILES = "/files/";

    private CoreRoutes() {
    }

    static void register(ShopServer.Router r, Store st) {
        // AuthEntity{deviceId, systemType, systemVersion, appCode, timestamp, signature, appVersion,
        // appVersionCode} -> TokenInfoEntity{token, expireTime, expires, endTime}
        r.post("/gateXdApi/auth", q -> {
            Store.Session s = st.session(st.newToken());
            s.deviceId = q.opt("deviceId");
            s.appVersion = q.opt("appVersion");
            s.systemType = q.opt("systemType");
            long ttl = st.setting("tokenTtlSeconds", 30 * 86400);
            JsonObject o = new JsonObject();
            o.addProperty("token", s.token);
            o.addProperty("expires", ttl);
            o.addProperty("expireTime", ttl * 1000);
            o.addProperty("endTime", s.createdAt + ttl * 1000);
            return o;
        });

        // Multipart (any part name) or a raw body. Query: modelType, timestamp, signature.
        // Reply: {"success":true,"data":{"relativeUrl":"/files/upload/<name>"}}
        ShopServer.Handler upload = q -> {
            Req.Part part = q.file();
            byte[] bytes = part != null ? part.data : q.body;
            if (bytes == null || bytes.length == 0) {
                JsonObject fail = new JsonObject();
                fail.addProperty("success", false);
                fail.addProperty("msg", "文件为空");
                return new ShopServer.RawReply(fail);
            }
            String name = part != null ? part.fileName : null;
            String ext = extension(name, part != null ? part.contentType : q.header("content-type"));
            String model = q.str("modelType", "FILE").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "");
            String stored = model + "_" + st.nextId() + ext;
            String type = part != null && part.contentType != null ? part.contentType : contentType(ext);
            st.files.put(stored, new Store.StoredFile(type, bytes));
            JsonObject data = new JsonObject();
            data.addProperty("relativeUrl", FILES + "upload/" + stored);
            data.addProperty("fileName", name == null ? stored : name);
            data.addProperty("size", bytes.length);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("data", data);
            return new ShopServer.RawReply(o);
        };
        r.post("/restUpload", upload);
        r.post("/gateXdApi/restUpload", upload);

        r.get(FILES + "upload/{name}", q -> {
            Store.StoredFile f = st.files.get(q.str("name"));
            if (f == null) return new ShopServer.FileReply(404, new byte[0], "text/plain");
            return new ShopServer.FileReply(200, f.bytes, f.contentType);
        });
    }

    static String extension(String fileName, String contentType) {
        if (fileName != null && fileName.lastIndexOf('.') > 0) {
            String e = fileName.substring(fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT);
            if (e.matches("\\.[a-z0-9]{1,5}")) return e;
        }
        if (contentType != null) {
            String c = contentType.toLowerCase(Locale.ROOT);
            if (c.contains("png")) return ".png";
            if (c.contains("jpeg") || c.contains("jpg")) return ".jpg";
            if (c.contains("gif")) return ".gif";
            if (c.contains("mp4")) return ".mp4";
        }
        return ".bin";
    }

    static String contentType(String ext) {
        switch (ext) {
            case ".png":
                return "image/png";
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".gif":
                return "image/gif";
            case ".mp4":
                return "video/mp4";
            default:
                return "application/octet-stream";
        }
    }

    /** Rewrites "/files/..." strings in a payload to absolute URLs on the requested host. */
    static JsonElement absolutize(JsonElement e, String origin) {
        if (e == null) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            return v.startsWith(FILES) ? new JsonPrimitive(origin + v) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement x : a) out.add(absolutize(x, origin));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) out.add(en.getKey(), absolutize(en.getValue(), origin));
            return out;
        }
        return e;
    }
}
