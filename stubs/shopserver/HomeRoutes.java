// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Home page (CMS sections from the seed), home goods tabs, unread-message count, splash ad
 * (display position), version info and the release's package, FAQ and the cookbook pages.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(ShopServer.Router r, Store st) {
        Views v = new Views(st);
        JsonObject home = st.seed.has("home") ? st.seed.getAsJsonObject("home") : new JsonObject();

        // B {shopId} -> Home
        r.post("/gateXdApi/xdCms/homeInfo/queryHomeInfo", q -> {
            String shopId = q.need("shopId");
            if (st.shop(shopId) == null) throw new ShopServer.ApiError("W0021", "门店不存在");
            Store.UserRec u = st.user(q.session);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"backGroundColor", "homeBgHeadPic", "iconColor", "logoUrl", "invitationImage", "invitationUrl"}) {
                if (home.has(k)) o.add(k, home.get(k));
            }
            o.addProperty("realWidth", Store.n(home, "realWidth", 0));
            o.addProperty("realHeight", Store.n(home, "realHeight", 0));
            o.addProperty("searchIsOn", Store.b(home, "searchIsOn", true));
            o.addProperty("couponIsOn", Store.b(home, "couponIsOn", true) && !st.couponRules.isEmpty());
            o.addProperty("guessIsOn", Store.b(home, "guessIsOn", true));
            if (home.has("popupAd")) o.add("popupAdAppODTO", home.get("popupAd"));
            if (home.has("popupMsg")) o.add("popupMsgAppODTO", home.get("popupMsg"));
            if (home.has("floatingWindow")) o.add("floatingWindowODTO", home.get("floatingWindow"));
            JsonObject notify = MemberRoutes.couponNotify(st, u);
            if (notify != null) o.add("xsCouponNotifyODTO", notify);
            JsonArray items = new JsonArray();
            for (JsonObject sec : Store.objs(home, "sections")) {
                JsonObject m = section(st, v, sec, shopId, u);
                if (m != null) items.add(m);
            }
            o.add("items", items);
            // cart figures for the badge and the goods' counters
            Map<String, Integer> nums = new LinkedHashMap<>();
            int total = 0;
            for (Store.CartLine l : st.cart(q.session, shopId)) {
                nums.merge(l.commodityId, l.num, Integer::sum);
                total += l.num;
            }
            JsonArray cartNums = new JsonArray();
            for (Map.Entry<String, Integer> e : nums.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("commodityId", e.getKey());
                c.addProperty("num", String.valueOf(e.getValue()));
                cartNums.add(c);
            }
            o.addProperty("shoppingCartCount", total);
            o.add("shoppingCartCommodityNum", cartNums);
            return o;
        });

        // B {shopId, pageNo, positionInfoId} -> PageInfo<HomeTabItem> of that home tab
        r.post("/gateXdApi/xdCms/homeInfo/queryFavorXPositionCommodity", q -> {
            String shopId = q.opt("shopId");
            String pos = q.need("positionInfoId");
            JsonObject tab = null;
            for (JsonObject sec : Store.objs(home, "sections")) for (JsonObject t : Store.objs(sec, "tabs")) if (Store.s(t, "id").equals(pos)) tab = t;
            if (tab == null) throw new ShopServer.ApiError("W0021", "栏目不存在");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject p : byRank(st, shopId, st.productsIn(shopId))) if (st.inScope(tab, p)) goods.add(p);
            return tabPage(st, v, goods, shopId, pos, q);
        });

        // B {shopId, pageNo} -> PageInfo<HomeTabItem>: the whole shop's goods, in stock and best selling first
        r.post("/gateXdApi/xdCms/homeInfo/favorYPosition", q -> {
            String shopId = q.opt("shopId");
            return tabPage(st, v, byRank(st, shopId, st.productsIn(shopId)), shopId, null, q);
        });

        // -> {resCount}: unread messages of the logged-in user (0 for guests)
        r.get("/gateXdApi/msg/queryXdUnReadMsgCount", q -> {
            Store.UserRec u = st.user(q.session);
            JsonObject o = new JsonObject();
            o.addProperty("resCount", u == null ? 0 : st.unreadCount(u));
            return o;
        });

        // Q {shopId} -> FileInfo of the splash ad showing now for the shop; {} when none applies
        r.get("/gateXdApi/xdCms/homeInfo/queryDisplayPositionInfo", q -> {
            String shopId = q.opt("shopId");
            String today = LocalDate.now(Store.ZONE).format(Store.DATE);
            for (JsonObject ad : Store.objs(st.seed, "splash")) {
                List<String> shops = Store.strs(ad, "shopIds");
                if (!shops.isEmpty() && !shops.contains(shopId)) continue;
                if (!Store.s(ad, "beginDate").isEmpty() && today.compareTo(Store.s(ad, "beginDate")) < 0) continue;
                if (!Store.s(ad, "endDate").isEmpty() && today.compareTo(Store.s(ad, "endDate")) > 0) continue;
                JsonObject o = new JsonObject();
                for (String k : ad.keySet()) if (!k.equals("shopIds") && !k.equals("beginDate") && !k.equals("endDate")) o.add(k, ad.get(k));
                o.addProperty("showTime", 0);
                return o;
            }
            return new JsonObject();
        });

        // Q {versionCode} -> VersionBean (all text); isLatest "1" only when a newer release than versionCode exists
        r.get("/gateXdApi/common/appVersion/xd/full/update", q -> {
            int installed = q.i("versionCode", 0);
            JsonObject latest = null;
            for (JsonObject rel : Store.objs(st.seed, "appVersions")) {
                if (latest == null || Store.n(rel, "versionCode", 0) > Store.n(latest, "versionCode", 0)) latest = rel;
            }
            boolean newer = latest != null && Store.n(latest, "versionCode", 0) > installed;
            JsonObject o = new JsonObject();
            o.addProperty("appType", "1");
            o.addProperty("versionCode", newer ? Store.s(latest, "versionCode") : String.valueOf(installed));
            o.addProperty("versionName", newer ? Store.s(latest, "versionName") : "");
            o.addProperty("url", newer ? Store.s(latest, "url") : "");
            o.addProperty("minVersion", latest == null ? "0" : Store.s(latest, "minVersion", "0"));
            o.addProperty("logMsg", newer ? Store.s(latest, "logMsg") : "");
            o.addProperty("isMustUpdate", newer && installed < Store.n(latest, "minVersion", 0) ? "1" : "0");
            o.addProperty("isLatest", newer ? "1" : "0");
            o.addProperty("isFullApk", "1");
            o.addProperty("apkSpace", newer ? Store.s(latest, "apkSpace") : "");
            return o;
        });

        // the package file a release's url (/files/apk/<name>) points at; no app package is at hand, a short text stands in
        r.get(CoreRoutes.FILES + "apk/{name}", q -> {
            for (JsonObject rel : Store.objs(st.seed, "appVersions")) {
                if (Store.s(rel, "url").equals(CoreRoutes.FILES + "apk/" + q.str("name"))) {
                    return new ShopServer.FileReply(200, ("stand-in package " + Store.s(rel, "versionName")).getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive");
                }
            }
            return new ShopServer.FileReply(404, new byte[0], "text/plain");
        });

        // Q {shopId} -> CustomerBean{phone, phoneTime, qaList[{id, title}]}
        r.get("/gateXdApi/xdCms/xdAppQaFront/list", q -> {
            JsonObject shop = st.shop(q.opt("shopId"));
            JsonObject o = new JsonObject();
            o.addProperty("phone", st.setting("customerPhone", shop == null ? "" : Store.s(shop, "mobile")));
            o.addProperty("phoneTime", st.setting("customerPhoneTime", ""));
            JsonArray list = new JsonArray();
            for (JsonObject f : Store.objs(st.seed, "faq")) {
                JsonObject i = new JsonObject();
                i.addProperty("id", Store.s(f, "id"));
                i.addProperty("title", Store.s(f, "title"));
                list.add(i);
            }
            o.add("qaList", list);
            return o;
        });

        // Q {id} -> CustomerDetailBean{id, title, content}
        r.get("/gateXdApi/xdCms/xdAppQaFront/detail", q -> {
            String id = q.need("id");
            for (JsonObject f : Store.objs(st.seed, "faq")) if (Store.s(f, "id").equals(id)) return f.deepCopy();
            throw new ShopServer.ApiError("W0021", "问题不存在");
        });

        // cookbook categories -> List<DiscoveryCategory>
        r.get("/gateXdApi/xdCms/xdCookbookFront/queryCookbookCategoryList", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.objs(st.seed, "cookbookCategories")) {
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", Store.s(c, "categoryId"));
                o.addProperty("categoryCode", Store.s(c, "categoryCode"));
                o.addProperty("categoryName", Store.s(c, "categoryName"));
                o.addProperty("visitCategoryPicUrl", Store.s(c, "pic"));
                o.addProperty("selected", out.size() == 0);
                out.add(o);
            }
            return out;
        });

        // B {categoryId, cookbookName, pageNo, pageSize} -> DiscoveryFragmentDataPageInfo
        r.post("/gateXdApi/xdCms/xdCookbookFront/queryCookbookPage", q -> {
            Store.UserRec u = st.user(q.session);
            String cat = q.opt("categoryId");
            String name = q.opt("cookbookName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cb : st.cookbooks.values()) {
                if (cat != null && !cat.equals(Store.s(cb, "categoryId"))) continue;
                if (name != null && !Store.s(cb, "cookbookName").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) continue;
                list.add(v.cookbookCard(cb, u));
            }
            return ShopServer.Page.of(list, q.pageNo(), q.pageSize(10));
        });

        // B PageRequest{pageNo, pageSize} -> DiscoveryFragmentDataPageInfo of the user's collected cookbooks
        r.post("/gateXdApi/xdCms/xdCookbookFront/queryCookbookCollectPage", q -> {
            Store.UserRec u = st.needUser(q);
            List<JsonObject> list = new ArrayList<>();
            List<String> ids = new ArrayList<>(u.cookbookCollects);
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject cb = st.cookbooks.get(ids.get(i));
                if (cb != null) list.add(v.cookbookCard(cb, u));
            }
            return ShopServer.Page.of(list, q.pageNo(), q.pageSize(10));
        });

        // Q {cookbookId, shopId} -> CookbookInfoEntry
        r.get("/gateXdApi/xdCms/xdCookbookFront/queryCookbookDetail", q -> {
            JsonObject cb = st.cookbooks.get(q.need("cookbookId"));
            if (cb == null) throw new ShopServer.ApiError("W0021", "菜谱不存在");
            return cookbookDetail(st, v, cb, q.opt("shopId"), st.user(q.session));
        });

        // POST with query {cookbookId, collectStatus: 1 collect | 0 drop} -> Integer (how many users collect it)
        r.post("/gateXdApi/xdCms/xdCookbookFront/updateCookbookCollect", q -> {
            Store.UserRec u = st.needUser(q);
            String id = q.need("cookbookId");
            if (!st.cookbooks.containsKey(id)) throw new ShopServer.ApiError("W0021", "菜谱不存在");
            if (q.i("collectStatus", 1) == 1) u.cookbookCollects.add(id);
            else u.cookbookCollects.remove(id);
            return collectors(st, id);
        });
    }

    // ------------------------------------------------------------------ helpers

    static int collectors(Store st, String cookbookId) {
        int n = 0;
        for (Store.UserRec x : st.users.values()) if (x.cookbookCollects.contains(cookbookId)) n++;
        return n;
    }

    /** In stock first, then best selling. */
    static List<JsonObject> byRank(Store st, String shopId, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort((a, b) -> {
            int c = Boolean.compare(st.stock(shopId, b) > 0, st.stock(shopId, a) > 0);
            return c != 0 ? c : Integer.compare(Store.n(b, "sales", 0), Store.n(a, "sales", 0));
        });
        return out;
    }

    static ShopServer.Page tabPage(Store st, Views v, List<JsonObject> goods, String shopId, String pos, Req q) {
        int size = q.pageSize(st.setting("homeTabPageSize", 10));
        int pageNo = q.pageNo();
        int from = (pageNo - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(goods.size(), from + size); i++) out.add(v.homeTabItem(goods.get(i), shopId, pos, i + 1));
        return new ShopServer.Page(out, pageNo, size, goods.size(), from + size < goods.size());
    }

    /** One home section (Model). Goods sections list the shop's goods; a flash section the running or next session. */
    static JsonObject section(Store st, Views v, JsonObject sec, String shopId, Store.UserRec u) {
        List<String> shops = Store.strs(sec, "shopIds");
        if (!shops.isEmpty() && !shops.contains(shopId)) return null;
        JsonObject m = new JsonObject();
        int type = Store.n(sec, "type", 0);
        m.addProperty("type", type);
        m.addProperty("label", Store.s(sec, "label"));
        m.addProperty("picUrl", Store.s(sec, "picUrl"));
        m.addProperty("realWidth", Store.n(sec, "realWidth", 0));
        m.addProperty("realHeight", Store.n(sec, "realHeight", 0));
        m.addProperty("iconPattern", Store.n(sec, "iconPattern", 0));
        JsonArray items = new JsonArray();
        for (JsonObject it : Store.objs(sec, "items")) {
            JsonObject mi = it.deepCopy();
            String cid = Store.n(it, "targetType", 0) == 4 ? Store.s(it, "targetTypeId") : Store.s(it, "commodityId");
            if (!cid.isEmpty()) {
                JsonObject p = st.product(cid);
                if (p == null || !st.sells(p, shopId)) continue;
                mi.addProperty("commodityId", cid);
                mi.addProperty("commodityPrice", Store.money(Store.price(p)));
                mi.addProperty("specialPrice", Store.money(v.currentPrice(p)));
                if (!mi.has("commodityPicUrl")) mi.addProperty("commodityPicUrl", Store.s(p, "image"));
            }
            items.add(mi);
        }
        m.add("items", items);
        JsonArray list = new JsonArray();
        if (type == 701) {
            JsonObject fs = currentOrNextFlash(st, shopId);
            if (fs == null) return null;
            long[] w = Store.flashWindow(fs, LocalDate.now(Store.ZONE));
            m.addProperty("beginTime", w[0]);
            m.addProperty("endTime", w[1]);
            m.addProperty("currentTime", System.currentTimeMillis());
            for (JsonObject[] pi : CatalogRoutes.flashItems(st, fs, shopId)) {
                JsonObject c = v.commodity(pi[0], shopId, u);
                c.addProperty("specialPrice", Store.dbl(pi[1], "price", Store.salePrice(pi[0])));   // the session's price, where the strip reads it
                list.add(c);
            }
        } else {
            for (JsonObject p : sectionGoods(st, sec, shopId)) list.add(v.commodity(p, shopId, u));
        }
        m.add("list", list);
        JsonArray tabs = new JsonArray();
        for (JsonObject t : Store.objs(sec, "tabs")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(t, "id"));
            o.addProperty("title", Store.s(t, "title"));
            o.addProperty("subTitle", Store.s(t, "subTitle"));
            o.addProperty("picUrl", Store.s(t, "picUrl"));
            o.addProperty("itemType", Store.n(t, "itemType", 0));
            tabs.add(o);
        }
        if (tabs.size() > 0) m.add("favorXPositionList", tabs);
        return m;
    }

    /** A section's goods: explicit commodityIds, or a source (recommend | sales | new) cut to size. */
    static List<JsonObject> sectionGoods(Store st, JsonObject sec, String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : Store.strs(sec, "commodityIds")) {
            JsonObject p = st.product(id);
            if (p != null && st.sells(p, shopId)) out.add(p);
        }
        String source = Store.s(sec, "source");
        if (!source.isEmpty()) {
            for (JsonObject p : byRank(st, shopId, st.productsIn(shopId))) {
                boolean take = "sales".equals(source)
                        || ("recommend".equals(source) && Store.b(p, "recommend", false))
                        || ("new".equals(source) && Store.b(p, "isNew", false));
                if (take && !out.contains(p)) out.add(p);
            }
        }
        int size = Store.n(sec, "size", out.size());
        return out.size() > size ? new ArrayList<>(out.subList(0, size)) : out;
    }

    static JsonObject currentOrNextFlash(Store st, String shopId) {
        long now = System.currentTimeMillis();
        for (JsonObject fs : Store.objs(st.seed, "flashSales")) {
            long[] w = Store.flashWindow(fs, LocalDate.now(Store.ZONE));
            if (now < w[1] && !CatalogRoutes.flashItems(st, fs, shopId).isEmpty()) return fs;
        }
        return null;
    }

    static JsonObject cookbookDetail(Store st, Views v, JsonObject cb, String shopId, Store.UserRec u) {
        JsonObject o = new JsonObject();
        o.addProperty("cookbookId", Store.s(cb, "cookbookId"));
        o.addProperty("cookbookName", Store.s(cb, "cookbookName"));
        o.addProperty("categoryId", Store.s(cb, "categoryId"));
        o.addProperty("categoryName", v.cookbookCategoryName(Store.s(cb, "categoryId")));
        JsonArray banners = new JsonArray();
        List<String> pics = Store.strs(cb, "banners");
        if (pics.isEmpty()) pics = List.of(Store.s(cb, "pic"));
        for (String p : pics) {
            JsonObject b = new JsonObject();
            b.addProperty("picUrl", p);
            banners.add(b);
        }
        o.add("bannerList", banners);
        o.addProperty("isVideo", Store.s(cb, "video").isEmpty() ? 0 : 1);
        o.addProperty("videoFilePath", Store.s(cb, "video"));
        JsonArray longPics = new JsonArray();
        for (String p : Store.strs(cb, "longPics")) {
            JsonObject lp = new JsonObject();
            lp.addProperty("longPicUrl", p);
            lp.addProperty("longPicWidth", 750);
            lp.addProperty("longPicHeight", 1000);
            longPics.add(lp);
        }
        o.add("longPicList", longPics);
        o.addProperty("isCollect", u != null && u.cookbookCollects.contains(Store.s(cb, "cookbookId")) ? 1 : 0);
        o.addProperty("collectCount", collectors(st, Store.s(cb, "cookbookId")));
        JsonArray groups = new JsonArray();
        int gi = 0;
        for (JsonObject g : Store.objs(cb, "groups")) {
            JsonObject go = new JsonObject();
            go.addProperty("cookbookId", Store.s(cb, "cookbookId"));
            go.addProperty("groupId", Store.s(g, "groupId"));
            go.addProperty("groupName", Store.s(g, "groupName"));
            go.addProperty("groupSortNum", ++gi);
            JsonArray goods = new JsonArray();
            int ci = 0;
            for (String id : Store.strs(g, "commodityIds")) {
                JsonObject p = st.product(id);
                if (p == null || !st.sells(p, shopId)) continue;
                JsonObject c = new JsonObject();
                c.addProperty("commodityId", id);
                c.addProperty("commodityName", Store.s(p, "name"));
                c.addProperty("commoditySubName", Store.s(p, "sub"));
                c.addProperty("commoditySpec", Store.s(p, "spec"));
                c.addProperty("imageUrl", Store.s(p, "image"));
                c.addProperty("commoditySortNum", ++ci);
                c.addProperty("price", Store.price(p));
                c.addProperty("specialPrice", v.currentPrice(p));
                c.addProperty("memberPrice", Store.money(Store.dbl(p, "member", Store.salePrice(p))));
                c.addProperty("isPromotion", v.currentPrice(p) < Store.price(p) ? 1 : 0);
                List<JsonObject> pms = st.promotionsOf(p);
                if (!pms.isEmpty()) c.addProperty("promotionTips", Store.s(pms.get(0), "tips"));
                c.addProperty("soldOut", st.stock(shopId, p) > 0 ? 1 : 0);
                c.addProperty("isNew", Store.b(p, "isNew", false));
                c.addProperty("newCommodity", Store.b(p, "isNew", false));
                JsonArray procs = v.processList(p);
                c.addProperty("isProcess", procs.size() > 0 ? 1 : 0);
                c.add("processList", procs);
                c.add("tagList", v.labels(p));
                c.addProperty("minOrderQuantity", Store.n(p, "minQty", 1));
                goods.add(c);
            }
            go.add("commodityList", goods);
            groups.add(go);
        }
        o.add("groupList", groups);
        return o;
    }
}
