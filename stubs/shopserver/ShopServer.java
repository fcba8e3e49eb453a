// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

/**
 * Replacement for the shop's backend (not served): a small in-memory HTTP server that answers the
 * endpoints the app calls, with the envelope GlobalHttpHandlerImpl unwraps:
 * {"result":{"success","code","msg"},"data":...,"morePage":{...}}.
 *
 * State is loaded from seed.json (class path resource shopserver/seed.json, or a file) and kept
 * in memory; every answer is computed from the request and that state.
 *
 * Start from the command line: java -cp <classes>:<gson.jar> shopserver.ShopServer [port] [host]
 * Start in-process (tests): ShopServer s = ShopServer.start(); ... s.baseUrl() ... s.stop();
 */
public final class ShopServer {

    /** Route groups. Each registers its routes on the router; later groups add themselves here. */
    static final List<BiConsumer<Router, Store>> ROUTE_GROUPS = List.of(
            CoreRoutes::register,
            AuthRoutes::register,
            AddressRoutes::register,
            HomeRoutes::register,
            CatalogRoutes::register,
            CartRoutes::register,
            MemberRoutes::register,
            OrderRoutes::register,
            AfterSaleRoutes::register,
            CardRoutes::register,
            MessageRoutes::register
    );

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final Router router = new Router();
    volatile boolean verbose;

    private ShopServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        });
        for (BiConsumer<Router, Store> g : ROUTE_GROUPS) g.accept(router, store);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1 and a free port, with the default seed. */
    public static ShopServer start() throws IOException {
        return start("127.0.0.1", 0, Store.loadSeed(null));
    }

    /** Starts on the given host and port (0 = any free port), with the default seed. */
    public static ShopServer start(String host, int port) throws IOException {
        return start(host, port, Store.loadSeed(null));
    }

    /** Starts with a seed given as JSON text (the same shape as seed.json). */
    public static ShopServer start(String host, int port, JsonObject seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 64);
        ShopServer s = new ShopServer(http, new Store(seed));
        http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:41234 (no trailing slash, no path): the app's AppConfig.baseUrl. */
    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + port();
    }

    /** The SMS code last sent to a phone (what a user would read from the SMS), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.SmsCode c = store.smsCodes.get(phone);
            return c == null ? null : c.code;
        }
    }

    public Store store() {
        return store;
    }

    public ShopServer verbose(boolean v) {
        this.verbose = v;
        return this;
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        String host = "127.0.0.1";
        String seedPath = null;
        List<String> rest = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if ("--seed".equals(args[i]) && i + 1 < args.length) seedPath = args[++i];
            else rest.add(args[i]);
        }
        if (rest.size() > 0) port = Integer.parseInt(rest.get(0));
        if (rest.size() > 1) host = rest.get(1);
        ShopServer s = start(host, port, Store.loadSeed(seedPath));
        s.verbose = true;
        System.out.println("shopserver listening on " + s.baseUrl() + " (seed: " + Store.lastSeedSource + ")");
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        Req req;
        JsonElement body;
        int status = 200;
        byte[] raw = null;
        String contentType = "application/json;charset=UTF-8";
        try {
            req = Req.parse(ex);
        } catch (Exception e) {
            writeJson(ex, 200, Envelope.fail("400", "请求格式错误"), null);
            return;
        }
        Router.Match m = router.find(req.method, req.path);
        Object out;
        try {
            synchronized (store) {
                req.session = store.session(req.header("token"));
                if (m == null) {
                    throw new ApiError("404", router.knowsPath(req.path)
                            ? "请求方法不支持: " + req.method + " " + req.path
                            : "接口不存在: " + req.method + " " + req.path);
                }
                req.pathVars = m.vars;
                out = m.handler.handle(req);
            }
        } catch (ApiError e) {
            out = new RawReply(Envelope.fail(e.code, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            out = new RawReply(Envelope.fail("500", "服务器错误"));
        }
        if (out instanceof FileReply) {
            FileReply f = (FileReply) out;
            status = f.status;
            raw = f.bytes;
            contentType = f.contentType;
            body = null;
        } else if (out instanceof RawReply) {
            body = ((RawReply) out).body;
        } else if (out instanceof Page) {
            body = Envelope.page((Page) out);
        } else {
            body = Envelope.ok(toJson(out));
        }
        if (verbose) {
            String ok = body == null ? String.valueOf(status) : Envelope.summary(body);
            System.out.println(req.method + " " + req.path + (req.rawQuery == null ? "" : "?" + req.rawQuery) + " -> " + ok);
        }
        if (raw != null) {
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(status, raw.length == 0 ? -1 : raw.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw);
            }
            return;
        }
        writeJson(ex, status, body, out instanceof RawReply ? null : req.host);
    }

    private static void writeJson(HttpExchange ex, int status, JsonElement body, String host) throws IOException {
        if (host != null) body = CoreRoutes.absolutize(body, "http://" + host);
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static JsonElement toJson(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        if (o instanceof String) return new JsonPrimitive((String) o);
        if (o instanceof Number) return new JsonPrimitive((Number) o);
        if (o instanceof Boolean) return new JsonPrimitive((Boolean) o);
        return GSON.toJsonTree(o);
    }

    // ------------------------------------------------------------------ routing

    /** A route handler: returns the payload (wrapped as data), a Page, or a RawReply. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Routes by method and normalised path; "{name}" segments bind path variables. */
    static final class Router {
        private final Map<String, Handler> exact = new HashMap<>();
        private final List<Object[]> patterns = new ArrayList<>();

        void get(String path, Handler h) {
            add("GET", path, h);
        }

        void post(String path, Handler h) {
            add("POST", path, h);
        }

        void add(String method, String path, Handler h) {
            String p = Req.normalize(path);
            if (p.contains("{")) patterns.add(new Object[]{method, p.split("/"), h});
            else exact.put(method + " " + p, h);
        }

        boolean knowsPath(String path) {
            for (String k : exact.keySet()) if (k.substring(k.indexOf(' ') + 1).equals(path)) return true;
            for (Object[] p : patterns) if (matchVars((String[]) p[1], path) != null) return true;
            return false;
        }

        Match find(String method, String path) {
            Handler h = exact.get(method + " " + path);
            if (h != null) return new Match(h, Map.of());
            for (Object[] p : patterns) {
                if (!p[0].equals(method)) continue;
                Map<String, String> vars = matchVars((String[]) p[1], path);
                if (vars != null) return new Match((Handler) p[2], vars);
            }
            return null;
        }

        private static Map<String, String> matchVars(String[] pat, String path) {
            String[] seg = path.split("/");
            if (seg.length != pat.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < pat.length; i++) {
                if (pat[i].startsWith("{") && pat[i].endsWith("}")) vars.put(pat[i].substring(1, pat[i].length() - 1), seg[i]);
                else if (!pat[i].equals(seg[i])) return null;
            }
            return vars;
        }

        static final class Match {
            final Handler handler;
            final Map<String, String> vars;

            Match(Handler handler, Map<String, String> vars) {
                this.handler = handler;
                this.vars = vars;
            }
        }
    }

    // ------------------------------------------------------------------ replies

    /** A business error: answered with HTTP 200 and result.success=false. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A page of results: sent as data=list plus morePage, which the app merges into PageInfo. */
    static final class Page {
        final JsonElement list;
        final int pageNo, pageSize, total;
        final boolean hasNext;

        Page(JsonElement list, int pageNo, int pageSize, int total, boolean hasNext) {
            this.list = list;
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.total = total;
            this.hasNext = hasNext;
        }

        /** Cuts a page out of all items; pageNo starts at 1. */
        static Page of(List<? extends JsonElement> all, int pageNo, int pageSize) {
            JsonArray arr = slice(all, pageNo, pageSize);
            int size = Math.max(1, pageSize);
            int p = Math.max(1, pageNo);
            return new Page(arr, p, size, all.size(), (long) p * size < all.size());
        }

        static JsonArray slice(List<? extends JsonElement> all, int pageNo, int pageSize) {
            int size = Math.max(1, pageSize);
            int p = Math.max(1, pageNo);
            JsonArray arr = new JsonArray();
            long from = (long) (p - 1) * size;
            for (long i = from; i < Math.min(all.size(), from + size); i++) arr.add(all.get((int) i));
            return arr;
        }

        /** The PageInfo object itself, for pages nested inside another payload. */
        JsonObject asObject() {
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("hasNextPage", hasNext);
            o.addProperty("isLastPage", !hasNext);
            o.addProperty("currentPage", pageNo);
            o.addProperty("pageNum", pageNo);
            o.addProperty("pageSize", pageSize);
            o.addProperty("total", total);
            return o;
        }
    }

    /** A body sent as it is, without the envelope (e.g. the upload reply). */
    static final class RawReply {
        final JsonElement body;

        RawReply(JsonElement body) {
            this.body = body;
        }
    }

    /** Bytes with their own status and content type (stored files). */
    static final class FileReply {
        final int status;
        final byte[] bytes;
        final String contentType;

        FileReply(int status, byte[] bytes, String contentType) {
            this.status = status;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** The app's envelope. */
    static final class Envelope {
        static JsonObject result(boolean success, String code, String msg) {
            JsonObject r = new JsonObject();
            r.addProperty("success", success);
            r.addProperty("code", code);
            r.addProperty("msg", msg);
            return r;
        }

        static JsonObject ok(JsonElement data) {
            JsonObject o = new JsonObject();
            o.add("result", result(true, "", ""));
            o.add("data", data == null || data.isJsonNull() ? new JsonObject() : data);
            return o;
        }

        static JsonObject page(Page p) {
            JsonObject o = ok(p.list);
            JsonObject more = new JsonObject();
            more.addProperty("currentPage", p.pageNo);
            more.addProperty("pageNum", p.pageNo);
            more.addProperty("pageSize", p.pageSize);
            more.addProperty("total", p.total);
            more.addProperty("hasNextPage", p.hasNext);
            more.addProperty("isLastPage", !p.hasNext);
            o.add("morePage", more);
            return o;
        }

        static JsonObject fail(String code, String msg) {
            JsonObject o = new JsonObject();
            o.add("result", result(false, code, msg));
            o.add("data", JsonNull.INSTANCE);
            return o;
        }

        static boolean isEnvelope(JsonObject o) {
            return o.has("result") && o.get("result").isJsonObject() && o.getAsJsonObject("result").has("success");
        }

        static String summary(JsonElement body) {
            if (body != null && body.isJsonObject() && isEnvelope(body.getAsJsonObject())) {
                JsonObject r = body.getAsJsonObject().getAsJsonObject("result");
                if (r.get("success").getAsBoolean()) return "ok";
                return "fail " + r.get("code").getAsString() + " " + r.get("msg").getAsString();
            }
            return "raw";
        }
    }
}
