// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The server's state: the seed catalogue (shops, categories, goods, CMS content) and what the
 * requests change (sessions, users, SMS codes, addresses, stock, carts, coupons, uploads).
 * All access happens under the store's monitor (ShopServer.handle synchronises on it).
 */
public final class Store {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    final JsonObject seed;
    final JsonObject settings;
    final SecureRandom random = new SecureRandom();

    // catalogue, from the seed
    final Map<String, JsonObject> shops = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> firstCats = new LinkedHashMap<>();
    final Map<String, JsonObject> secondCats = new LinkedHashMap<>();
    final Map<String, JsonObject> couponRules = new LinkedHashMap<>();
    final Map<String, JsonObject> promotions = new LinkedHashMap<>();
    final Map<String, JsonObject> cookbooks = new LinkedHashMap<>();

    // state
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, UserRec> users = new LinkedHashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final Map<String, Integer> stock = new HashMap<>();
    final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    final Map<String, List<CartLine>> carts = new HashMap<>();
    final Map<String, Integer> couponIssued = new HashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    /** Orders, payments, returns, card account, points ledger. */
    final Trade trade;
    private long seq = 100000;

    // ------------------------------------------------------------------ records

    /** A token from /gateXdApi/auth and what is bound to it. */
    public static final class Session {
        final String token;
        final long createdAt = System.currentTimeMillis();
        String deviceId, appVersion, systemType;
        /** Phone of the logged-in user, or null for a guest. */
        String phone;

        Session(String token) {
            this.token = token;
        }
    }

    /** A registered user. The profile holds the app's User fields that are stored as given. */
    public static final class UserRec {
        long userId;
        String phone;
        String password;
        String payPassword;
        String openid;
        long createdAt;
        final JsonObject profile = new JsonObject();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<UserCoupon> coupons = new ArrayList<>();
        final Set<String> cookbookCollects = new LinkedHashSet<>();
        final Set<Integer> readMessages = new LinkedHashSet<>();
        /** commodityId -> quantity bought, in buying order; written by the order endpoints. */
        final Map<String, Integer> bought = new LinkedHashMap<>();
        /** Shops the user has bought from, most recent last. */
        final List<String> purchaseShops = new ArrayList<>();
        int points;
        double balance;
        int exp;
    }

    public static final class SmsCode {
        final String phone, code, type;
        final long sentAt;

        SmsCode(String phone, String code, String type, long sentAt) {
            this.phone = phone;
            this.code = code;
            this.type = type;
            this.sentAt = sentAt;
        }
    }

    /** A cart line (the cart endpoints keep them; the home page reads counts). */
    public static final class CartLine {
        int id;
        String shopId, commodityId, processId;
        int num;
        boolean checked = true;
    }

    /** A coupon a user drew. status: 0 unused, 1 used, 2 expired. */
    public static final class UserCoupon {
        String id, couponId, publishRuleId;
        int status;
        long drawnAt, expireAt;
    }

    public static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // ------------------------------------------------------------------ seed

    Store(JsonObject seed) {
        this.seed = seed;
        this.settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        for (JsonObject s : objs(seed, "shops")) shops.put(s.get("shopId").getAsString(), s);
        for (JsonObject c : objs(seed, "categories")) {
            firstCats.put(c.get("id").getAsString(), c);
            for (JsonObject sc : objs(c, "children")) {
                sc.addProperty("parent", c.get("id").getAsString());
                secondCats.put(sc.get("id").getAsString(), sc);
            }
        }
        for (JsonObject p : objs(seed, "products")) products.put(p.get("id").getAsString(), p);
        for (JsonObject r : objs(seed, "couponRules")) couponRules.put(r.get("couponId").getAsString(), r);
        for (JsonObject r : objs(seed, "promotions")) promotions.put(r.get("promotionId").getAsString(), r);
        for (JsonObject r : objs(seed, "cookbooks")) cookbooks.put(r.get("cookbookId").getAsString(), r);
        messages.addAll(objs(seed, "messages"));
        for (JsonObject u : objs(seed, "users")) {
            UserRec rec = newUser(u.get("phone").getAsString());
            if (u.has("password")) rec.password = u.get("password").getAsString();
            if (u.has("nickname")) rec.profile.addProperty("nickname", u.get("nickname").getAsString());
            if (u.has("points")) rec.points = u.get("points").getAsInt();
            if (u.has("balance")) rec.balance = u.get("balance").getAsDouble();
            for (JsonObject a : objs(u, "addresses")) addAddress(rec, a);
        }
        trade = new Trade(this);
    }

    /** Where the last loaded seed came from (for the start-up line). */
    static volatile String lastSeedSource = "";

    /** Loads the seed: the given file, else shopserver/seed.json on the class path, else the source tree. */
    static JsonObject loadSeed(String path) throws IOException {
        if (path == null) path = System.getProperty("shopserver.seed");
        if (path != null) {
            lastSeedSource = path;
            return parse(Files.readString(Paths.get(path)));
        }
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                lastSeedSource = "class path shopserver/seed.json";
                return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        for (String cand : new String[]{"stubs/shopserver/seed.json", "shopserver/seed.json", "seed.json"}) {
            Path p = Paths.get(cand);
            if (Files.isRegularFile(p)) {
                lastSeedSource = p.toAbsolutePath().toString();
                return parse(Files.readString(p));
            }
        }
        throw new IOException("seed.json not found (class path shopserver/seed.json, -Dshopserver.seed=..., or stubs/shopserver/seed.json)");
    }

    private static JsonObject parse(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        }
        return out;
    }

    static String s(JsonObject o, String key, String def) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    static String s(JsonObject o, String key) {
        return s(o, key, "");
    }

    static int n(JsonObject o, String key, int def) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
    }

    static double dbl(JsonObject o, String key, double def) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : def;
    }

    static boolean b(JsonObject o, String key, boolean def) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBoolean() : def;
    }

    int setting(String key, int def) {
        return n(settings, key, def);
    }

    String setting(String key, String def) {
        return s(settings, key, def);
    }

    synchronized long nextId() {
        return ++seq;
    }

    // ------------------------------------------------------------------ sessions and users

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The session for a token. An unknown token is never rejected: it gets a fresh guest session. */
    Session session(String token) {
        if (token == null || token.isEmpty()) return new Session("");
        return sessions.computeIfAbsent(token, Session::new);
    }

    UserRec user(Session s) {
        return s == null || s.phone == null ? null : users.get(s.phone);
    }

    UserRec needUser(Req r) {
        UserRec u = user(r.session);
        if (u == null) throw new ShopServer.ApiError("W0010", "请先登录");
        return u;
    }

    /** Key of a cart or other per-visitor state: the user when logged in, else the token. */
    String visitorKey(Session s) {
        return s.phone != null ? "u:" + s.phone : "t:" + s.token;
    }

    UserRec newUser(String phone) {
        UserRec u = new UserRec();
        u.userId = nextId();
        u.phone = phone;
        u.createdAt = System.currentTimeMillis();
        u.points = setting("newUserPoints", 0);
        JsonObject p = u.profile;
        p.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        List<String> avatars = strs(seed, "avatars");
        if (!avatars.isEmpty()) p.addProperty("headUrl", avatars.get(0));
        p.addProperty("sex", "");
        p.addProperty("birthday", "");
        p.addProperty("province", "");
        p.addProperty("city", "");
        p.addProperty("district", "");
        users.put(phone, u);
        return u;
    }

    /** The app's User entity for a user, computed from the stored record. */
    JsonObject userJson(UserRec u) {
        JsonObject o = u.profile.deepCopy();
        o.addProperty("loginId", String.valueOf(u.userId));
        o.addProperty("userName", u.phone);
        o.addProperty("userPhone", u.phone);
        if (u.openid != null) o.addProperty("openid", u.openid);
        o.addProperty("accountNumber", u.addresses.size());
        o.addProperty("availableCouponCount", availableCoupons(u).size());
        o.addProperty("availableIntegral", u.points);
        o.addProperty("availableAllAmount", money(u.balance));
        o.addProperty("integralToMoneyRatio", setting("integralToMoneyRatio", 100));
        o.addProperty("isPayPassword", u.payPassword != null);
        o.addProperty("createTime", LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(u.createdAt), ZONE).format(DATE_TIME));
        JsonObject level = levelFor(u.exp);
        o.addProperty("memberEnable", level != null);
        o.addProperty("exp", u.exp);
        if (level != null) {
            o.addProperty("levelValue", n(level, "levelValue", 1));
            o.addProperty("levelName", s(level, "levelName"));
            o.addProperty("backgroundImgUrl", s(level, "backgroundImgUrl"));
            o.addProperty("backgroundImgWidth", n(level, "backgroundImgRealWidth", 0));
            o.addProperty("backgroundImgHeight", n(level, "backgroundImgRealHeight", 0));
            JsonObject next = nextLevel(level);
            o.addProperty("buttonContent", next == null ? "已是最高等级" : "距" + s(next, "levelName") + "还差" + (n(next, "beginExp", 0) - u.exp) + "成长值");
        }
        JsonObject uc = settings.has("userCenter") ? settings.getAsJsonObject("userCenter") : new JsonObject();
        for (String k : uc.keySet()) if (!o.has(k)) o.add(k, uc.get(k));
        return o;
    }

    JsonObject levelFor(int exp) {
        JsonObject best = null;
        for (JsonObject l : objs(seed, "memberLevels")) if (n(l, "beginExp", 0) <= exp) best = l;
        return best;
    }

    JsonObject nextLevel(JsonObject level) {
        boolean after = false;
        for (JsonObject l : objs(seed, "memberLevels")) {
            if (after) return l;
            if (l == level) after = true;
        }
        return null;
    }

    // ------------------------------------------------------------------ addresses

    /** Stores an address for a user (fields as the app's Address entity) and returns it. */
    JsonObject addAddress(UserRec u, JsonObject a) {
        JsonObject rec = new JsonObject();
        for (String k : ADDRESS_FIELDS) if (a.has(k) && !a.get(k).isJsonNull()) rec.add(k, a.get(k));
        rec.addProperty("id", String.valueOf(nextId()));
        boolean makeDefault = n(a, "defaultStatus", 0) == 1 || u.addresses.isEmpty();
        if (makeDefault) for (JsonObject x : u.addresses) x.addProperty("defaultStatus", 0);
        rec.addProperty("defaultStatus", makeDefault ? 1 : 0);
        u.addresses.add(rec);
        return rec;
    }

    /** Address fields the server keeps as sent. */
    static final String[] ADDRESS_FIELDS = {"receiveMan", "mobile", "sex", "addressTag", "address", "poiTitle",
            "provinceName", "cityName", "districtName", "baiduLatitude", "baiduLongitude", "defaultStatus", "isTop"};

    JsonObject findAddress(UserRec u, String id) {
        if (u == null || id == null) return null;
        for (JsonObject a : u.addresses) if (id.equals(s(a, "id"))) return a;
        return null;
    }

    // ------------------------------------------------------------------ shops and distance

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static double shopDistance(JsonObject shop, double lat, double lng) {
        return distance(lat, lng, dbl(shop, "lat", 0), dbl(shop, "lng", 0));
    }

    /** Metres as the app shows them: 850m, 1.2km; no spaces. */
    static String distanceText(double metres) {
        if (metres < 1000) return Math.round(metres) + "m";
        return String.format(Locale.ROOT, "%.1fkm", metres / 1000.0);
    }

    static boolean covers(JsonObject shop, double lat, double lng) {
        return shopDistance(shop, lat, lng) <= dbl(shop, "radius", 3000);
    }

    /** Open shops sorted by distance from a point (seed order when no point). */
    List<JsonObject> shopsByDistance(Double lat, Double lng) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : shops.values()) if (b(s, "open", true)) list.add(s);
        if (lat != null && lng != null) {
            list.sort((a, b) -> Double.compare(shopDistance(a, lat, lng), shopDistance(b, lat, lng)));
        }
        return list;
    }

    JsonObject shop(String id) {
        return id == null ? null : shops.get(id);
    }

    // ------------------------------------------------------------------ goods

    JsonObject product(String id) {
        return id == null ? null : products.get(id);
    }

    /** Whether the shop sells the product (all shops unless the seed limits it). */
    boolean sells(JsonObject p, String shopId) {
        if (shopId == null) return true;
        return !strs(p, "notInShops").contains(shopId);
    }

    /** Goods on sale in a shop, in seed order. */
    List<JsonObject> productsIn(String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) if (sells(p, shopId)) out.add(p);
        return out;
    }

    int stock(String shopId, JsonObject p) {
        String key = (shopId == null ? "" : shopId) + "|" + s(p, "id");
        Integer v = stock.get(key);
        if (v != null) return v;
        JsonObject by = p.has("stockByShop") ? p.getAsJsonObject("stockByShop") : null;
        return by != null && shopId != null && by.has(shopId) ? by.get(shopId).getAsInt() : n(p, "stock", 0);
    }

    void setStock(String shopId, JsonObject p, int value) {
        stock.put((shopId == null ? "" : shopId) + "|" + s(p, "id"), value);
    }

    String firstCatOf(JsonObject p) {
        JsonObject sc = secondCats.get(s(p, "cat"));
        return sc == null ? "" : s(sc, "parent");
    }

    /** Retail (list) price. */
    static double price(JsonObject p) {
        return dbl(p, "price", 0);
    }

    /** Selling price before any flash sale. */
    static double salePrice(JsonObject p) {
        return dbl(p, "sale", price(p));
    }

    /** The flash-sale session running now that holds the product, with its item, or null. */
    JsonObject[] flashNow(JsonObject p) {
        long now = System.currentTimeMillis();
        for (JsonObject fs : objs(seed, "flashSales")) {
            long[] w = flashWindow(fs, LocalDate.now(ZONE));
            if (now < w[0] || now >= w[1]) continue;
            for (JsonObject it : objs(fs, "items")) if (s(it, "commodityId").equals(s(p, "id"))) return new JsonObject[]{fs, it};
        }
        return null;
    }

    /** Epoch millis [begin, end) of a flash-sale session on a day; "HH:mm" times, end 24:00 allowed. */
    static long[] flashWindow(JsonObject fs, LocalDate day) {
        return new long[]{at(day, s(fs, "begin", "00:00")), at(day, s(fs, "end", "24:00"))};
    }

    static long at(LocalDate day, String hhmm) {
        if ("24:00".equals(hhmm)) return day.plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
        return day.atTime(LocalTime.parse(hhmm)).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** Flash-sale stock left for an item (kept per shop). */
    int flashStock(String shopId, JsonObject fs, JsonObject item) {
        String key = "flash|" + shopId + "|" + s(fs, "promotionId") + "|" + s(item, "commodityId");
        Integer v = stock.get(key);
        return v != null ? v : n(item, "stock", 0);
    }

    /** Promotions that include a product. */
    List<JsonObject> promotionsOf(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pm : promotions.values()) if (inScope(pm, p)) out.add(pm);
        return out;
    }

    /** A promotion or coupon scope: commodityIds / categoryIds (first or second level); empty = all goods. */
    boolean inScope(JsonObject scope, JsonObject p) {
        List<String> ids = strs(scope, "commodityIds");
        List<String> cats = strs(scope, "categoryIds");
        if (ids.isEmpty() && cats.isEmpty()) return true;
        return ids.contains(s(p, "id")) || cats.contains(s(p, "cat")) || cats.contains(firstCatOf(p));
    }

    // ------------------------------------------------------------------ coupons

    List<UserCoupon> availableCoupons(UserRec u) {
        List<UserCoupon> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (UserCoupon c : u.coupons) {
            if (c.status == 0 && c.expireAt <= now) c.status = 2;
            if (c.status == 0) out.add(c);
        }
        return out;
    }

    int drawnBy(UserRec u, JsonObject rule) {
        int n = 0;
        if (u != null) for (UserCoupon c : u.coupons) if (c.couponId.equals(s(rule, "couponId"))) n++;
        return n;
    }

    /** Draws a coupon for a user: I0002 per-user limit reached, I0003 none left, I0004 rule not running. */
    UserCoupon drawCoupon(UserRec u, String couponId, String publishRuleId) {
        JsonObject rule = couponRules.get(couponId);
        if (rule == null && publishRuleId != null) {
            for (JsonObject r : couponRules.values()) if (publishRuleId.equals(s(r, "publishRuleId"))) rule = r;
        }
        if (rule == null) throw new ShopServer.ApiError("W0021", "优惠券不存在");
        if (!b(rule, "active", true)) throw new ShopServer.ApiError("I0004", "活动已结束");
        if (drawnBy(u, rule) >= n(rule, "limitQuantity", 1)) throw new ShopServer.ApiError("I0002", "已达领取上限");
        int issued = couponIssued.getOrDefault(s(rule, "couponId"), 0);
        if (issued >= n(rule, "totalQuantity", Integer.MAX_VALUE)) throw new ShopServer.ApiError("I0003", "优惠券已领完");
        couponIssued.put(s(rule, "couponId"), issued + 1);
        UserCoupon c = new UserCoupon();
        c.id = String.valueOf(nextId());
        c.couponId = s(rule, "couponId");
        c.publishRuleId = s(rule, "publishRuleId");
        c.drawnAt = System.currentTimeMillis();
        c.expireAt = c.drawnAt + n(rule, "validDays", 7) * 86400000L;
        u.coupons.add(c);
        return c;
    }

    /** The app's Coupon entity for a coupon rule, seen by a user (null = guest). */
    JsonObject couponJson(JsonObject rule, UserRec u, UserCoupon held) {
        JsonObject o = new JsonObject();
        o.addProperty("couponId", s(rule, "couponId"));
        o.addProperty("publishRuleId", s(rule, "publishRuleId"));
        o.addProperty("couponName", s(rule, "couponName"));
        o.addProperty("couponDesc", s(rule, "couponDesc"));
        o.addProperty("amountFull", s(rule, "amountFull"));
        o.addProperty("reduceAmount", s(rule, "reduceAmount"));
        o.addProperty("couponAmountTips", n(rule, "couponClass", 1) == 1 ? "满" + s(rule, "amountFull") + "可用" : s(rule, "couponDesc"));
        o.addProperty("shopTypeTips", s(rule, "shopTypeTips"));
        o.addProperty("businessTypeStr", s(rule, "businessTypeStr"));
        o.addProperty("couponClass", n(rule, "couponClass", 1));
        o.addProperty("couponType", n(rule, "couponType", 1));
        int issued = couponIssued.getOrDefault(s(rule, "couponId"), 0);
        o.addProperty("totalQuantity", n(rule, "totalQuantity", 0));
        o.addProperty("totalGetQuantity", issued);
        int left = n(rule, "limitQuantity", 1) - drawnBy(u, rule);
        o.addProperty("limitQuantity", Math.max(0, left));
        o.addProperty("isHad", drawnBy(u, rule) > 0);
        if (held != null) {
            o.addProperty("id", held.id);
            o.addProperty("availableTime", dateOf(held.drawnAt) + "至" + dateOf(held.expireAt));
            o.addProperty("couponDate", dateOf(held.expireAt) + "到期");
            o.addProperty("available", held.status == 0);
        } else {
            o.addProperty("availableTime", "领取后" + n(rule, "validDays", 7) + "天内有效");
            o.addProperty("available", true);
        }
        return o;
    }

    static String dateOf(long millis) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZONE).format(DATE);
    }

    static String now() {
        return LocalDateTime.now(ZONE).format(DATE_TIME);
    }

    // ------------------------------------------------------------------ carts (lines kept by the cart endpoints)

    List<CartLine> cart(Session s, String shopId) {
        return carts.computeIfAbsent(visitorKey(s) + "|" + (shopId == null ? "" : shopId), k -> new ArrayList<>());
    }

    // ------------------------------------------------------------------ messages

    /** Messages a user can see: broadcast ones (no phone) and their own. */
    List<JsonObject> messagesFor(UserRec u) {
        List<JsonObject> out = new ArrayList<>();
        if (u == null) return out;
        for (JsonObject m : messages) {
            String to = s(m, "phone", null);
            if (to == null || to.equals(u.phone)) out.add(m);
        }
        return out;
    }

    int unreadCount(UserRec u) {
        int n = 0;
        for (JsonObject m : messagesFor(u)) if (!u.readMessages.contains(n(m, "msgId", 0))) n++;
        return n;
    }

    // ------------------------------------------------------------------ formatting

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
