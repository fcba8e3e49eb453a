// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Categories and category ads, goods detail, recommendations, search (hot words, shortcuts,
 * autocomplete, results), rankings, flash sale, often bought, promotion and coupon goods.
 */
final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register(ShopServer.Router r, Store st) {
        Views v = new Views(st);

        // Q {chanl, lid} -> List<FirstCategory>; Q {chanl, lid, pid} -> List<SecondCategory> of that first category
        r.get("/gateXdApi/xdSearch/recipe/cates/d", q -> {
            String shopId = q.opt("lid");
            String pid = q.opt("pid");
            JsonArray out = new JsonArray();
            if (pid == null) {
                for (JsonObject c : st.firstCats.values()) {
                    if (countIn(st, shopId, p -> st.firstCatOf(p).equals(Store.s(c, "id"))) == 0) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("firstDisplayedLevelId", Store.s(c, "id"));
                    o.addProperty("firstDisplayedLevelName", Store.s(c, "name"));
                    o.addProperty("firstDisplayedLevelPic", Store.s(c, "pic"));
                    o.addProperty("firstDisplayedLevelBigPic", Store.s(c, "bigPic", Store.s(c, "pic")));
                    o.addProperty("isSelected", out.size() == 0);
                    out.add(o);
                }
                return out;
            }
            JsonObject first = st.firstCats.get(pid);
            if (first == null) throw new ShopServer.ApiError("W0021", "分类不存在");
            int group = 0;
            for (JsonObject sc : Store.objs(first, "children")) {
                JsonArray goods = new JsonArray();
                for (JsonObject p : inStockFirst(st, shopId, st.productsIn(shopId))) {
                    if (Store.s(p, "cat").equals(Store.s(sc, "id"))) goods.add(v.categoryCommodity(p, shopId));
                }
                if (goods.size() == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("firstDisplayedLevelId", pid);
                o.addProperty("secondDisplayedLevelId", Store.s(sc, "id"));
                o.addProperty("secondDisplayedLevelName", Store.s(sc, "name"));
                o.addProperty("secondDisplayedLevelPic", Store.s(sc, "pic"));
                o.addProperty("headerSort", Store.n(sc, "sort", group));
                o.addProperty("groupPosition", group++);
                o.add("commodityList", goods);
                out.add(o);
            }
            return out;
        });

        // B {shopId} -> List<AD> for the categories the shop has goods in
        r.post("/gateXdApi/xdCms/ad/findByShopIdAndCategoryIds", q -> {
            String shopId = q.opt("shopId");
            JsonArray out = new JsonArray();
            for (JsonObject ad : Store.objs(st.seed, "ads")) {
                List<String> shops = Store.strs(ad, "shopIds");
                if (!shops.isEmpty() && !shops.contains(shopId)) continue;
                String cat = Store.s(ad, "categoryId");
                if (countIn(st, shopId, p -> st.firstCatOf(p).equals(cat)) == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", cat);
                o.addProperty("label", Store.s(ad, "label"));
                o.addProperty("picUrl", Store.s(ad, "picUrl"));
                o.addProperty("targetType", Store.n(ad, "targetType", 0));
                o.addProperty("targetTypeId", Store.s(ad, "targetTypeId"));
                o.addProperty("targetUrl", Store.s(ad, "targetUrl"));
                out.add(o);
            }
            return out;
        });

        // POST with query {shopId, commodityId} -> Commodity
        r.post("/gateXdApi/xdProduct/xdShopCommodityFront/queryXdShopCommodityDetailForApp", q -> {
            String shopId = q.opt("shopId");
            JsonObject p = needProduct(st, q.opt("commodityId"));
            JsonObject o = v.commodity(p, shopId, st.user(q.session));
            if (!st.sells(p, shopId)) o.addProperty("appStatus", 1);
            return o;
        });

        // B {commodityId, couponId, publishRuleId, shopId} -> Commodity with its coupon lists refreshed
        r.post("/gateXdApi/xdProduct/xdShopCommodityFront/drawCouponByCommodity", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject p = needProduct(st, q.opt("commodityId"));
            JsonObject rule = st.couponRules.get(q.opt("couponId"));
            if (rule != null && !st.inScope(rule, p)) throw new ShopServer.ApiError("W0021", "该券不适用于此商品");
            st.drawCoupon(u, q.opt("couponId"), q.opt("publishRuleId"));
            return v.commodity(p, q.opt("shopId"), u);
        });

        // Q {ui: 2 user page | 4 goods detail (comm_id) | 5 cart, chanl, lid, p, ps} -> PageInfoObj<List<CategoryCommodity>>
        r.get("/gateXdApi/xdRecommend/recommend", q -> {
            String shopId = q.opt("lid");
            Store.UserRec u = st.user(q.session);
            List<JsonObject> pool = st.productsIn(shopId);
            Map<JsonObject, Integer> score = new LinkedHashMap<>();
            String ui = q.str("ui", "2");
            Set<String> exclude = new LinkedHashSet<>();
            Set<String> cats = new LinkedHashSet<>(), firsts = new LinkedHashSet<>();
            if ("4".equals(ui) && q.opt("comm_id") != null) {
                JsonObject base = st.product(q.opt("comm_id"));
                if (base != null) {
                    exclude.add(Store.s(base, "id"));
                    cats.add(Store.s(base, "cat"));
                    firsts.add(st.firstCatOf(base));
                }
            } else if ("5".equals(ui)) {
                for (Store.CartLine l : st.cart(q.session, shopId)) {
                    JsonObject p = st.product(l.commodityId);
                    if (p == null) continue;
                    exclude.add(l.commodityId);
                    cats.add(Store.s(p, "cat"));
                    firsts.add(st.firstCatOf(p));
                }
            } else if (u != null) {
                for (String id : u.bought.keySet()) {
                    JsonObject p = st.product(id);
                    if (p != null) firsts.add(st.firstCatOf(p));
                }
            }
            for (JsonObject p : pool) {
                if (exclude.contains(Store.s(p, "id"))) continue;
                int s = 0;
                if (cats.contains(Store.s(p, "cat"))) s += 2;
                if (firsts.contains(st.firstCatOf(p))) s += 1;
                if (st.stock(shopId, p) > 0) s += 4;
                score.put(p, s);
            }
            List<JsonObject> list = new ArrayList<>(score.keySet());
            list.sort((a, b) -> {
                int c = Integer.compare(score.get(b), score.get(a));
                return c != 0 ? c : Integer.compare(Store.n(b, "sales", 0), Store.n(a, "sales", 0));
            });
            return page(list, p -> v.categoryCommodity(p, shopId), q.pageNo(), q.pageSize(20));
        });

        // -> List<HotBean{kw, effectStatus, content}>: seed words weighted by how often they are searched
        r.get("/gateXdApi/xdCms/recipe/s/h", q -> {
            Map<String, Integer> weight = new LinkedHashMap<>();
            for (JsonObject h : Store.objs(st.seed, "hotWords")) weight.merge(Store.s(h, "kw"), Store.n(h, "weight", 0), Integer::sum);
            for (Map.Entry<String, Integer> e : st.searchCounts.entrySet()) weight.merge(e.getKey(), e.getValue(), Integer::sum);
            List<Map.Entry<String, Integer>> list = new ArrayList<>(weight.entrySet());
            list.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
            JsonArray out = new JsonArray();
            int max = st.setting("hotWordCount", 10);
            for (Map.Entry<String, Integer> e : list) {
                if (out.size() >= max) break;
                JsonObject o = new JsonObject();
                o.addProperty("kw", e.getKey());
                o.addProperty("content", e.getKey());
                o.addProperty("effectStatus", out.size() < 3 ? 1 : 0);
                out.add(o);
            }
            return out;
        });

        // Q {kw, lid} -> List<SearchRuleBean>: second categories of the matching goods, most hits first
        r.get("/gateXdApi/xdCms/recipe/s/shortCut", q -> {
            String kw = q.opt("kw");
            String shopId = q.opt("lid");
            Map<String, Integer> hits = new LinkedHashMap<>();
            if (kw != null) for (JsonObject p : st.productsIn(shopId)) if (relevance(st, p, kw) > 0) hits.merge(Store.s(p, "cat"), 1, Integer::sum);
            List<Map.Entry<String, Integer>> list = new ArrayList<>(hits.entrySet());
            list.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : list) {
                JsonObject sc = st.secondCats.get(e.getKey());
                if (sc == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.s(sc, "id"));
                o.addProperty("itemId", Store.s(sc, "id"));
                o.addProperty("itemName", Store.s(sc, "name"));
                o.addProperty("itemShowName", Store.s(sc, "name"));
                o.addProperty("itemType", "2");
                o.addProperty("parentItemName", Store.s(st.firstCats.get(Store.s(sc, "parent")), "name"));
                o.addProperty("picUrl", Store.s(sc, "pic"));
                o.addProperty("searchWeight", String.valueOf(e.getValue()));
                o.addProperty("isSelect", false);
                out.add(o);
            }
            return out;
        });

        // Q {kw, lid} -> PageInfoObj<KeyShopBean{itemList[KeyShopInfo]}>: goods names holding the word
        r.get("/gateXdApi/xdSearch/cloud/recipe/autocomplete", q -> {
            String kw = q.opt("kw");
            String shopId = q.opt("lid");
            JsonArray items = new JsonArray();
            if (kw != null) {
                List<JsonObject> hits = matching(st, shopId, kw);
                for (JsonObject p : hits) {
                    if (items.size() >= 10) break;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Store.s(p, "id"));
                    o.addProperty("shopId", shopId);
                    o.addProperty("commodityId", Store.s(p, "id"));
                    o.addProperty("commodityAppName", Store.s(p, "name"));
                    o.addProperty("showName", Store.s(p, "name"));
                    o.addProperty("sourceType", "1");
                    items.add(o);
                }
            }
            JsonObject bean = new JsonObject();
            bean.add("itemList", items);
            return new ShopServer.Page(bean, 1, 10, items.size(), false);
        });

        // Q {kw, lid, chanl, p, ps, sort: ""|salesVolume|price, asc: 0|1|-1, filterId, filterType: 1 first|2 second category}
        // -> PageInfoObj<SearchBean{fromSearch[CategoryCommodity], fromRecomm[CategoryCommodity]}>
        r.get("/gateXdApi/xdSearch/recipe/s", q -> {
            String kw = q.opt("kw");
            String shopId = q.opt("lid");
            int pageNo = q.pageNo(), size = q.pageSize(20);
            if (kw != null && pageNo == 1) st.searchCounts.merge(kw, 1, Integer::sum);
            List<JsonObject> hits = kw == null ? new ArrayList<>() : matching(st, shopId, kw);
            hits.removeIf(p -> !inFilter(st, p, q.opt("filterType"), q.opt("filterId")));
            sort(st, hits, q.opt("sort"), q.i("asc", 0), shopId);
            ShopServer.Page pg = page(hits, p -> v.categoryCommodity(p, shopId), pageNo, size);
            JsonObject bean = new JsonObject();
            bean.add("fromSearch", pg.list);
            JsonArray recomm = new JsonArray();
            if (!pg.hasNext) {
                List<JsonObject> others = new ArrayList<>(st.productsIn(shopId));
                others.removeAll(hits);
                others.removeIf(p -> st.stock(shopId, p) <= 0);
                others.sort(Comparator.comparingInt((JsonObject p) -> Store.n(p, "sales", 0)).reversed());
                for (JsonObject p : others) if (recomm.size() < 10) recomm.add(v.categoryCommodity(p, shopId));
            }
            bean.add("fromRecomm", recomm);
            return new ShopServer.Page(bean, pg.pageNo, pg.pageSize, pg.total, pg.hasNext);
        });

        // B {shopId, rankId} -> Ranking
        r.post("/gateXdApi/xdCms/xdRank/front/getRankDetail", q -> {
            String shopId = q.opt("shopId");
            JsonObject rank = null;
            for (JsonObject rk : Store.objs(st.seed, "ranks")) if (Store.s(rk, "rankId").equals(q.opt("rankId"))) rank = rk;
            if (rank == null) throw new ShopServer.ApiError("W0021", "榜单不存在");
            JsonObject o = new JsonObject();
            for (String k : rank.keySet()) {
                if (!k.equals("commodityIds") && !k.equals("categoryIds") && !k.equals("size")) o.add(k, rank.get(k));
            }
            o.addProperty("showStatus", 1);
            o.add("rankItems", rankItems(st, v, rank, shopId, st.user(q.session)));
            return o;
        });

        // B {shopId} -> List<RankingInfoBean> with each rank's first three goods
        r.post("/gateXdApi/xdCms/xdRank/front/getPosition", q -> {
            String shopId = q.opt("shopId");
            JsonArray out = new JsonArray();
            for (JsonObject rk : Store.objs(st.seed, "ranks")) {
                JsonArray items = rankItems(st, v, rk, shopId, st.user(q.session));
                if (items.size() == 0) continue;
                JsonArray top = new JsonArray();
                for (int i = 0; i < Math.min(3, items.size()); i++) top.add(items.get(i));
                JsonObject o = new JsonObject();
                o.addProperty("rankId", Store.s(rk, "rankId"));
                o.addProperty("rankName", Store.s(rk, "rankName"));
                o.addProperty("backGroundUrl", Store.s(rk, "rankPicUrl"));
                o.addProperty("positionType", Store.n(rk, "rankType", 1));
                o.add("rankItems", top);
                out.add(o);
            }
            return out;
        });

        // B {shopId} -> List<FlashTabBean>: today's sessions not yet over; the running (or next) one checked
        r.post("/gateXdApi/xdCms/homeInfo/queryFlashSale", q -> {
            String shopId = q.opt("shopId");
            long now = System.currentTimeMillis();
            JsonArray out = new JsonArray();
            for (JsonObject fs : Store.objs(st.seed, "flashSales")) {
                long[] w = Store.flashWindow(fs, LocalDate.now(Store.ZONE));
                if (now >= w[1] || flashItems(st, fs, shopId).isEmpty()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.s(fs, "promotionId"));
                o.addProperty("beginTime", w[0]);
                o.addProperty("endTime", w[1]);
                o.addProperty("currentTime", now);
                o.addProperty("shopId", shopId);
                o.addProperty("isCheck", out.size() == 0);
                out.add(o);
            }
            return out;
        });

        // B {shopId, promotionId, pageNo, pageSize} -> PageInfoObj<List<FlashListBean>>
        r.post("/gateXdApi/xdCms/homeInfo/queryFlashSaleCommdity", q -> {
            String shopId = q.opt("shopId");
            JsonObject fs = null;
            for (JsonObject x : Store.objs(st.seed, "flashSales")) if (Store.s(x, "promotionId").equals(q.opt("promotionId"))) fs = x;
            if (fs == null) throw new ShopServer.ApiError("W0021", "抢购场次不存在");
            List<JsonObject> all = new ArrayList<>();
            int i = 0;
            for (JsonObject[] pi : flashItems(st, fs, shopId)) all.add(v.flashListBean(pi[0], fs, pi[1], shopId, ++i));
            return ShopServer.Page.of(all, q.pageNo(), q.pageSize(10));
        });

        // -> List<FrequentPurchaseTab>: "全部" and the first categories of goods the user has bought
        r.get("/gateXdApi/xdCms/xdOftenBought/queryBoughtItems", q -> {
            Store.UserRec u = st.user(q.session);
            JsonArray out = new JsonArray();
            out.add(tab("全部", "", true));
            Set<String> firsts = new LinkedHashSet<>();
            if (u != null) for (String id : u.bought.keySet()) {
                JsonObject p = st.product(id);
                if (p != null) firsts.add(st.firstCatOf(p));
            }
            for (String f : firsts) if (st.firstCats.containsKey(f)) out.add(tab(Store.s(st.firstCats.get(f), "name"), f, false));
            return out;
        });

        // B {shopId, boughtValue, pageNo, pageSize} -> PageInfo<Commodity> of goods the user bought, most bought first
        r.post("/gateXdApi/xdCms/xdOftenBought/queryOftenBoughtsByPage", q -> {
            Store.UserRec u = st.needUser(q);
            String shopId = q.opt("shopId");
            String filter = q.opt("boughtValue");
            List<Map.Entry<String, Integer>> list = new ArrayList<>(u.bought.entrySet());
            list.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
            List<JsonObject> goods = new ArrayList<>();
            for (Map.Entry<String, Integer> e : list) {
                JsonObject p = st.product(e.getKey());
                if (p == null || !st.sells(p, shopId)) continue;
                if (filter != null && !filter.equals(st.firstCatOf(p))) continue;
                goods.add(p);
            }
            return page(goods, p -> v.commodity(p, shopId, u), q.pageNo(), q.pageSize(20));
        });

        // promotion goods / categories; coupon goods / categories (same query keys)
        r.get("/gateXdApi/xdSearch/xdSalesPromotion/prom/comms", q -> scopeGoods(st, v, q, promotionScope(st, q)));
        r.get("/gateXdApi/xdSearch/xdSalesPromotion/cates/d", q -> scopeCategories(st, q, promotionScope(st, q)));
        r.get("/gateXdApi/xdSearch/recipe/coup/comms", q -> scopeGoods(st, v, q, couponScope(st, q)));
        r.get("/gateXdApi/xdSearch/recipe/coup/cates/d", q -> scopeCategories(st, q, couponScope(st, q)));
    }

    // ------------------------------------------------------------------ helpers

    interface Pred {
        boolean test(JsonObject p);
    }

    interface Fn {
        JsonObject apply(JsonObject p);
    }

    static int countIn(Store st, String shopId, Pred pred) {
        int n = 0;
        for (JsonObject p : st.productsIn(shopId)) if (pred.test(p)) n++;
        return n;
    }

    static JsonObject needProduct(Store st, String id) {
        JsonObject p = st.product(id);
        if (p == null) throw new ShopServer.ApiError("W0021", "商品不存在");
        return p;
    }

    static ShopServer.Page page(List<JsonObject> goods, Fn f, int pageNo, int pageSize) {
        int from = (Math.max(1, pageNo) - 1) * pageSize;
        List<JsonObject> cut = new ArrayList<>();
        for (int i = from; i < Math.min(goods.size(), from + pageSize); i++) cut.add(f.apply(goods.get(i)));
        return new ShopServer.Page(Store.arr(cut), Math.max(1, pageNo), pageSize, goods.size(), from + pageSize < goods.size());
    }

    static List<JsonObject> inStockFirst(Store st, String shopId, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort((a, b) -> Boolean.compare(st.stock(shopId, b) > 0, st.stock(shopId, a) > 0));
        return out;
    }

    /** 3 name starts with the word, 2 name holds it, 1 subtitle or keywords hold it, 0 no match. */
    static int relevance(Store st, JsonObject p, String kw) {
        String k = kw.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return 0;
        String name = Store.s(p, "name").toLowerCase(Locale.ROOT);
        if (name.startsWith(k)) return 3;
        if (name.contains(k)) return 2;
        if (Store.s(p, "sub").toLowerCase(Locale.ROOT).contains(k)) return 1;
        for (String w : Store.strs(p, "keywords")) if (w.toLowerCase(Locale.ROOT).contains(k)) return 1;
        return 0;
    }

    /** Goods of the shop matching a word, most relevant first, then best selling. */
    static List<JsonObject> matching(Store st, String shopId, String kw) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : st.productsIn(shopId)) if (relevance(st, p, kw) > 0) hits.add(p);
        hits.sort((a, b) -> {
            int c = Integer.compare(relevance(st, b, kw), relevance(st, a, kw));
            return c != 0 ? c : Integer.compare(Store.n(b, "sales", 0), Store.n(a, "sales", 0));
        });
        return hits;
    }

    static boolean inFilter(Store st, JsonObject p, String type, String id) {
        if (id == null) return true;
        if ("1".equals(type)) return st.firstCatOf(p).equals(id);
        return Store.s(p, "cat").equals(id);
    }

    /** sort "price": asc -1 high to low, otherwise low to high; "salesVolume": asc 1 low to high, otherwise high to low. */
    static void sort(Store st, List<JsonObject> list, String field, int asc, String shopId) {
        Views v = new Views(st);
        if ("price".equals(field)) {
            Comparator<JsonObject> c = Comparator.comparingDouble(v::currentPrice);
            list.sort(asc == -1 ? c.reversed() : c);
        } else if ("salesVolume".equals(field)) {
            Comparator<JsonObject> c = Comparator.comparingInt(p -> Store.n(p, "sales", 0));
            list.sort(asc == 1 ? c : c.reversed());
        }
    }

    static JsonArray rankItems(Store st, Views v, JsonObject rank, String shopId, Store.UserRec u) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonObject p : v.rankItems(rank, shopId)) {
            JsonObject c = v.commodity(p, shopId, u);
            c.addProperty("rankId", Store.s(rank, "rankId"));
            c.addProperty("rankName", Store.s(rank, "rankName"));
            c.addProperty("rankNum", ++i);
            a.add(c);
        }
        return a;
    }

    /** [product, item] pairs of a flash-sale session sold in the shop. */
    static List<JsonObject[]> flashItems(Store st, JsonObject fs, String shopId) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject it : Store.objs(fs, "items")) {
            JsonObject p = st.product(Store.s(it, "commodityId"));
            if (p != null && st.sells(p, shopId)) out.add(new JsonObject[]{p, it});
        }
        return out;
    }

    static JsonObject tab(String name, String value, boolean selected) {
        JsonObject o = new JsonObject();
        o.addProperty("boughtName", name);
        o.addProperty("boughtValue", value);
        o.addProperty("oftenBuyTab", value.isEmpty() ? 0 : 1);
        o.addProperty("selected", selected);
        return o;
    }

    static JsonObject promotionScope(Store st, Req q) {
        JsonObject pm = st.promotions.get(q.opt("promotion_id"));
        if (pm == null) throw new ShopServer.ApiError("W0021", "促销活动不存在");
        return pm;
    }

    static JsonObject couponScope(Store st, Req q) {
        JsonObject c = st.couponRules.get(q.opt("coup_id"));
        if (c == null) throw new ShopServer.ApiError("W0021", "优惠券不存在");
        return c;
    }

    /** Q {lid, kw, sort, asc: 1 low to high, else high to low, p, ps, lv1_id, lv2_id} -> PageInfo<CategoryCommodity> in the scope. */
    static ShopServer.Page scopeGoods(Store st, Views v, Req q, JsonObject scope) {
        String shopId = q.opt("lid");
        String kw = q.opt("kw"), lv1 = q.opt("lv1_id"), lv2 = q.opt("lv2_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : st.productsIn(shopId)) {
            if (!st.inScope(scope, p)) continue;
            if (lv1 != null && !lv1.equals(st.firstCatOf(p))) continue;
            if (lv2 != null && !lv2.equals(Store.s(p, "cat"))) continue;
            if (kw != null && relevance(st, p, kw) == 0) continue;
            list.add(p);
        }
        list = inStockFirst(st, shopId, list);
        sort(st, list, q.opt("sort"), q.i("asc", 0) == 1 ? 1 : -1, shopId);
        return page(list, p -> v.categoryCommodity(p, shopId), q.pageNo(), q.pageSize(20));
    }

    /** -> List<Category{categoryId, categoryName, parentCategoryId, children}> of the goods in the scope. */
    static JsonArray scopeCategories(Store st, Req q, JsonObject scope) {
        String shopId = q.opt("lid");
        Map<String, JsonObject> firsts = new LinkedHashMap<>();
        Map<String, Set<String>> seconds = new LinkedHashMap<>();
        for (JsonObject p : st.productsIn(shopId)) {
            if (!st.inScope(scope, p)) continue;
            String f = st.firstCatOf(p);
            firsts.putIfAbsent(f, st.firstCats.get(f));
            seconds.computeIfAbsent(f, k -> new LinkedHashSet<>()).add(Store.s(p, "cat"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : firsts.entrySet()) {
            if (e.getValue() == null) continue;
            JsonObject c = category(e.getKey(), Store.s(e.getValue(), "name"), "0");
            JsonArray children = new JsonArray();
            for (String sc : seconds.get(e.getKey())) {
                JsonObject s = st.secondCats.get(sc);
                if (s != null) children.add(category(sc, Store.s(s, "name"), e.getKey()));
            }
            c.add("children", children);
            out.add(c);
        }
        return out;
    }

    static JsonObject category(String id, String name, String parent) {
        JsonObject o = new JsonObject();
        o.addProperty("categoryId", id);
        o.addProperty("categoryName", name);
        o.addProperty("parentCategoryId", parent);
        return o;
    }
}
