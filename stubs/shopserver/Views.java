// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app's entity shapes (field names as in mvp/model/entity) from seed records and
 * state. Note the app's stock flag: soldOut 1 means "can still be bought", anything else
 * "sold out"; appStatus 1 means "off the shelf".
 */
final class Views {
    private final Store st;

    Views(Store st) {
        this.st = st;
    }

    // ------------------------------------------------------------------ shops

    /** Shop entity; distance and withinRange relative to a point when given. */
    JsonObject shop(JsonObject s, Double lat, Double lng, Store.UserRec u, String selectedShopId) {
        JsonObject o = new JsonObject();
        o.addProperty("shopId", Store.s(s, "shopId"));
        o.addProperty("shopCode", Store.s(s, "shopCode"));
        o.addProperty("shopName", Store.s(s, "shopName"));
        o.addProperty("address", Store.s(s, "address"));
        o.addProperty("realDetailAddress", Store.s(s, "city") + Store.s(s, "district") + Store.s(s, "address"));
        o.addProperty("district", Store.s(s, "district"));
        o.addProperty("mobile", Store.s(s, "mobile"));
        o.addProperty("shopType", Store.n(s, "shopType", 1));
        o.addProperty("shopTypeName", Store.s(s, "shopTypeName"));
        boolean open = Store.b(s, "open", true);
        o.addProperty("shopStatus", open ? 1 : 0);
        o.addProperty("shopStatusName", open ? "营业中" : "休息中");
        o.addProperty("baiduLatitude", Store.dbl(s, "lat", 0));
        o.addProperty("baiduLongitude", Store.dbl(s, "lng", 0));
        if (lat != null && lng != null) {
            o.addProperty("distance", Store.distanceText(Store.shopDistance(s, lat, lng)));
            o.addProperty("withinRange", Store.covers(s, lat, lng) ? 1 : 0);
        } else {
            o.addProperty("distance", "");
            o.addProperty("withinRange", 1);
        }
        o.addProperty("ifPurchase", u != null && u.purchaseShops.contains(Store.s(s, "shopId")) ? 1 : 0);
        o.addProperty("isSelected", Store.s(s, "shopId").equals(selectedShopId));
        return o;
    }

    /** ShopInfo entity (pick-up and map screens); distance in metres. */
    JsonObject shopInfo(JsonObject s, Double lat, Double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("shopId", Store.s(s, "shopId"));
        o.addProperty("shopName", Store.s(s, "shopName"));
        o.addProperty("shopAddress", Store.s(s, "city") + Store.s(s, "district") + Store.s(s, "address"));
        o.addProperty("mobile", Store.s(s, "mobile"));
        o.addProperty("baiduLatitude", Store.dbl(s, "lat", 0));
        o.addProperty("baiduLongitude", Store.dbl(s, "lng", 0));
        o.addProperty("latitude", Store.dbl(s, "lat", 0));
        o.addProperty("longitude", Store.dbl(s, "lng", 0));
        o.addProperty("reminder", Store.s(s, "pickupHours").isEmpty() ? "" : "自提时间 " + Store.s(s, "pickupHours"));
        if (lat != null && lng != null) {
            double d = Store.shopDistance(s, lat, lng);
            o.addProperty("distance", Math.round(d));
            o.addProperty("distanceDesc", Store.distanceText(d));
        }
        return o;
    }

    // ------------------------------------------------------------------ goods, shared parts

    JsonArray processList(JsonObject p) {
        JsonArray a = new JsonArray();
        for (JsonObject x : Store.objs(p, "processes")) {
            JsonObject o = new JsonObject();
            o.addProperty("processId", Store.s(x, "processId"));
            o.addProperty("processName", Store.s(x, "processName"));
            o.addProperty("commodityId", Store.s(p, "id"));
            o.addProperty("isSelected", false);
            a.add(o);
        }
        return a;
    }

    JsonArray labels(JsonObject p) {
        JsonArray a = new JsonArray();
        for (String t : Store.strs(p, "tags")) {
            JsonObject o = new JsonObject();
            o.addProperty("labelType", "1");
            o.addProperty("labelName", t);
            o.addProperty("tagName", t);
            o.addProperty("labelColor", "#FFFFFF");
            o.addProperty("labelBgColor", "#FF5A1F");
            o.addProperty("tagBgColor", "#FF5A1F");
            a.add(o);
        }
        return a;
    }

    JsonArray sellingPoints(JsonObject p) {
        JsonArray a = new JsonArray();
        for (String t : Store.strs(p, "sellingPoints")) {
            JsonObject o = new JsonObject();
            o.addProperty("sellingPoint", t);
            o.addProperty("iconUrl", "");
            a.add(o);
        }
        return a;
    }

    /** Promotion tags (CTag) for the goods' running promotions. */
    JsonArray viewList(JsonObject p) {
        JsonArray a = new JsonArray();
        for (JsonObject pm : st.promotionsOf(p)) {
            JsonObject o = new JsonObject();
            o.addProperty("text", Store.s(pm, "tips"));
            o.addProperty("title", Store.s(pm, "name"));
            o.addProperty("textColor", "#FF4A3D");
            o.addProperty("borderColor", "#FF4A3D");
            o.addProperty("backgroundColor", "#FFFFFF");
            o.addProperty("viewType", 1);
            a.add(o);
        }
        return a;
    }

    /** Position of the goods in the first rank that lists it, or null. */
    JsonObject[] rankOf(JsonObject p, String shopId) {
        for (JsonObject rk : Store.objs(st.seed, "ranks")) {
            List<JsonObject> items = rankItems(rk, shopId);
            for (int i = 0; i < items.size(); i++) {
                if (Store.s(items.get(i), "id").equals(Store.s(p, "id"))) {
                    JsonObject pos = new JsonObject();
                    pos.addProperty("rankNum", i + 1);
                    return new JsonObject[]{rk, pos};
                }
            }
        }
        return null;
    }

    /** A rank's goods: its scope in the shop, by sales (or by its sortRule), cut to its size. */
    List<JsonObject> rankItems(JsonObject rank, String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : st.productsIn(shopId)) if (st.inScope(rank, p)) list.add(p);
        int rule = Store.n(rank, "sortRule", 1);
        if (rule == 2) list.sort((a, b) -> Double.compare(Store.salePrice(a), Store.salePrice(b)));
        else list.sort((a, b) -> Integer.compare(Store.n(b, "sales", 0), Store.n(a, "sales", 0)));
        int size = Store.n(rank, "size", 10);
        return list.size() > size ? new ArrayList<>(list.subList(0, size)) : list;
    }

    /** Current selling price: flash-sale price while a session runs, else the sale price. */
    double currentPrice(JsonObject p) {
        JsonObject[] f = st.flashNow(p);
        return f != null ? Store.dbl(f[1], "price", Store.salePrice(p)) : Store.salePrice(p);
    }

    // ------------------------------------------------------------------ goods shapes

    /** CategoryCommodity: category lists, search, recommendations, promotion/coupon goods. */
    JsonObject categoryCommodity(JsonObject p, String shopId) {
        JsonObject o = new JsonObject();
        String id = Store.s(p, "id");
        o.addProperty("commodityId", id);
        o.addProperty("commName", Store.s(p, "name"));
        o.addProperty("title", Store.s(p, "sub"));
        o.addProperty("saleSpec", Store.s(p, "spec"));
        o.addProperty("salesVolume", Store.n(p, "sales", 0));
        double cur = currentPrice(p);
        o.addProperty("price", cur);
        o.addProperty("bargainedPrice", cur);
        o.addProperty("bargainedPriceType", cur < Store.price(p) ? 1 : 0);
        o.addProperty("bargainedPriceViewType", cur < Store.price(p) ? 1 : 0);
        o.addProperty("retailPrice", Store.price(p));
        List<JsonObject> pms = st.promotionsOf(p);
        if (!pms.isEmpty()) o.addProperty("promotionName", Store.s(pms.get(0), "name"));
        o.addProperty("thumbnail", Store.s(p, "image"));
        o.addProperty("onShelf", !Store.b(p, "offShelf", false));
        o.addProperty("newArrivaled", Store.b(p, "isNew", false));
        o.addProperty("recomm", Store.b(p, "recommend", false));
        o.addProperty("hasStock", !Store.b(p, "offShelf", false) && st.stock(shopId, p) > 0);
        String cat = Store.s(p, "cat");
        JsonObject sc = st.secondCats.get(cat);
        o.addProperty("secondDisplayedLevelId", Long.parseLong(cat));
        o.addProperty("secondDisplayedLevelName", sc == null ? "" : Store.s(sc, "name"));
        o.addProperty("headerId", Long.parseLong(cat));
        o.addProperty("headerName", sc == null ? "" : Store.s(sc, "name"));
        o.addProperty("headerSort", Store.n(sc, "sort", 0));
        o.add("processList", processList(p));
        o.add("labelList", labels(p));
        o.add("custTags", labels(p));
        o.add("freshTagList", new JsonArray());
        o.addProperty("commodityIsQuickFreeze", Store.n(p, "quickFreeze", 0));
        o.addProperty("aceCommodity", 0);
        o.addProperty("minOrderQuantity", Store.n(p, "minQty", 1));
        presale(o, p);
        o.add("sellingPointList", sellingPoints(p));
        o.add("viewList", viewList(p));
        JsonObject[] rank = rankOf(p, shopId);
        if (rank != null) {
            o.addProperty("rankId", Store.s(rank[0], "rankId"));
            o.addProperty("rankName", Store.s(rank[0], "rankName"));
            o.addProperty("rankNum", rank[1].get("rankNum").getAsInt());
        }
        return o;
    }

    void presale(JsonObject o, JsonObject p) {
        if (p.has("presale")) {
            JsonObject ps = p.getAsJsonObject("presale");
            LocalDate pick = LocalDate.now(Store.ZONE).plusDays(Store.n(ps, "pickupAfterDays", 2));
            o.addProperty("isPresale", 1);
            o.addProperty("presaleId", Store.s(ps, "presaleId"));
            o.addProperty("presalePrice", Store.dbl(ps, "price", Store.salePrice(p)));
            o.addProperty("pickupDate", pick.format(Store.DATE));
            o.addProperty("pickupDateMsg", pick.getMonthValue() + "月" + pick.getDayOfMonth() + "日起送达");
        } else {
            o.addProperty("isPresale", 0);
        }
    }

    /** Commodity: detail page, rankings, often bought, home sections. */
    JsonObject commodity(JsonObject p, String shopId, Store.UserRec u) {
        JsonObject o = new JsonObject();
        String id = Store.s(p, "id");
        o.addProperty("commodityId", id);
        o.addProperty("commodityName", Store.s(p, "name"));
        o.addProperty("introduce", Store.s(p, "intro", Store.s(p, "sub")));
        o.addProperty("commoditySpec", Store.s(p, "spec"));
        o.addProperty("commodityUnitName", Store.s(p, "unit"));
        o.addProperty("isWeight", Store.n(p, "isWeight", 0));
        o.addProperty("commodityWeight", Store.s(p, "weight"));
        o.addProperty("storageCondition", Store.s(p, "storage"));
        o.addProperty("qualityDays", Store.s(p, "quality"));
        o.addProperty("commodityPackageSpec", Store.s(p, "spec"));
        o.addProperty("isNew", Store.b(p, "isNew", false));
        o.addProperty("appStatus", Store.b(p, "offShelf", false) ? 1 : 0);
        int stock = st.stock(shopId, p);
        o.addProperty("soldOut", stock > 0 ? 1 : 0);
        o.addProperty("thirdCategoryId", Store.s(p, "cat"));
        o.addProperty("imageUrl", Store.s(p, "image"));
        JsonArray imgs = new JsonArray();
        imgs.add(Store.s(p, "image"));
        for (String x : Store.strs(p, "images")) imgs.add(x);
        o.add("imageListUrl", imgs);
        JsonArray longPics = new JsonArray();
        for (String x : Store.strs(p, "longPics")) {
            JsonObject lp = new JsonObject();
            lp.addProperty("longPicUrl", x);
            lp.addProperty("longPicWidth", 750);
            lp.addProperty("longPicHeight", 1000);
            longPics.add(lp);
        }
        o.add("longPicList", longPics);
        o.addProperty("isVideo", Store.s(p, "video").isEmpty() ? 0 : 1);
        o.addProperty("videoUrl", Store.s(p, "video"));
        double price = Store.price(p), sale = Store.salePrice(p);
        o.addProperty("price", price);
        o.addProperty("specialPrice", sale);
        o.addProperty("memberPrice", Store.dbl(p, "member", sale));
        o.addProperty("isPromotion", sale < price ? 1 : 0);
        if (sale < price) o.addProperty("specialPriceTips", "省" + Store.money(price - sale) + "元");
        List<JsonObject> pms = st.promotionsOf(p);
        if (!pms.isEmpty()) {
            o.addProperty("promotionId", Store.s(pms.get(0), "promotionId"));
            o.addProperty("promotionTips", Store.s(pms.get(0), "tips"));
            o.addProperty("promotionName", Store.s(pms.get(0), "name"));
        }
        if (pms.size() > 1) {
            o.addProperty("promotionThirdId", Store.s(pms.get(1), "promotionId"));
            o.addProperty("promotionTipsThird", Store.s(pms.get(1), "tips"));
        }
        flash(o, p);
        JsonArray procs = processList(p);
        o.addProperty("isProcess", procs.size() > 0 ? 1 : 0);
        o.add("processList", procs);
        o.add("recommendCookbookList", cookbooksUsing(p, u));
        o.add("freshTagList", new JsonArray());
        o.addProperty("commodityIsQuickFreeze", Store.n(p, "quickFreeze", 0));
        o.addProperty("aceCommodity", 0);
        o.add("labelList", labels(p));
        o.addProperty("minOrderQuantity", Store.n(p, "minQty", 1));
        o.addProperty("enableCoupon", Store.b(p, "noCoupon", false) ? 0 : 1);
        o.addProperty("unableIntegral", Store.b(p, "noPoints", false) ? 1 : 0);
        coupons(o, p, u);
        JsonObject[] rank = rankOf(p, shopId);
        if (rank != null) {
            int num = rank[1].get("rankNum").getAsInt();
            o.addProperty("rankId", Store.s(rank[0], "rankId"));
            o.addProperty("rankName", Store.s(rank[0], "rankName"));
            o.addProperty("rankNum", num);
            o.addProperty("rankTips", Store.s(rank[0], "rankName") + "第" + num + "名");
        }
        presale(o, p);
        if (p.has("presale")) o.addProperty("presaleEndTime", LocalDate.now(Store.ZONE).plusDays(1).format(Store.DATE) + " 00:00:00");
        o.add("sellingPointList", sellingPoints(p));
        o.add("viewList", viewList(p));
        o.addProperty("salesOrderTips", "已售" + Store.n(p, "sales", 0) + Store.s(p, "unit"));
        return o;
    }

    /** Flash-sale fields: status 2 running now, 4 later today; limitPromotionInfo for both. */
    void flash(JsonObject o, JsonObject p) {
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.now(Store.ZONE);
        for (JsonObject fs : Store.objs(st.seed, "flashSales")) {
            for (JsonObject it : Store.objs(fs, "items")) {
                if (!Store.s(it, "commodityId").equals(Store.s(p, "id"))) continue;
                long[] w = Store.flashWindow(fs, today);
                if (now >= w[1]) continue;
                JsonObject info = new JsonObject();
                info.addProperty("limitPromotionPrice", Store.dbl(it, "price", Store.salePrice(p)));
                info.addProperty("beginTime", w[0]);
                info.addProperty("endTime", w[1]);
                info.addProperty("currentTime", now);
                o.addProperty("isLimitPromotion", 1);
                o.add("limitPromotionInfo", info);
                o.addProperty("flashSaleStatus", now >= w[0] ? 2 : 4);
                return;
            }
        }
        o.addProperty("isLimitPromotion", 0);
        o.addProperty("flashSaleStatus", 0);
    }

    /** couponTagList, unreceivedList (can still be drawn) and unusedList (held, unused). */
    void coupons(JsonObject o, JsonObject p, Store.UserRec u) {
        JsonArray tags = new JsonArray(), unreceived = new JsonArray(), unused = new JsonArray();
        if (!Store.b(p, "noCoupon", false)) {
            for (JsonObject rule : st.couponRules.values()) {
                if (!st.inScope(rule, p) || !Store.b(rule, "active", true)) continue;
                tags.add("满" + Store.s(rule, "amountFull") + "减" + Store.s(rule, "reduceAmount"));
                boolean canDraw = st.drawnBy(u, rule) < Store.n(rule, "limitQuantity", 1)
                        && st.couponIssued.getOrDefault(Store.s(rule, "couponId"), 0) < Store.n(rule, "totalQuantity", Integer.MAX_VALUE);
                if (canDraw) unreceived.add(st.couponJson(rule, u, null));
                if (u != null) {
                    for (Store.UserCoupon c : st.availableCoupons(u)) {
                        if (c.couponId.equals(Store.s(rule, "couponId"))) unused.add(st.couponJson(rule, u, c));
                    }
                }
            }
        }
        o.add("couponTagList", tags);
        o.add("unreceivedList", unreceived);
        o.add("unusedList", unused);
    }

    /** DiscoveryFragmentData for cookbooks whose groups use the goods. */
    JsonArray cookbooksUsing(JsonObject p, Store.UserRec u) {
        JsonArray a = new JsonArray();
        for (JsonObject cb : st.cookbooks.values()) {
            boolean uses = false;
            for (JsonObject g : Store.objs(cb, "groups")) if (Store.strs(g, "commodityIds").contains(Store.s(p, "id"))) uses = true;
            if (uses) a.add(cookbookCard(cb, u));
        }
        return a;
    }

    /** DiscoveryFragmentData: a cookbook card. */
    JsonObject cookbookCard(JsonObject cb, Store.UserRec u) {
        JsonObject o = new JsonObject();
        o.addProperty("cookbookId", Store.s(cb, "cookbookId"));
        o.addProperty("cookbookCode", Store.s(cb, "cookbookCode"));
        o.addProperty("cookbookName", Store.s(cb, "cookbookName"));
        o.addProperty("categoryId", Store.s(cb, "categoryId"));
        o.addProperty("categoryName", cookbookCategoryName(Store.s(cb, "categoryId")));
        boolean video = !Store.s(cb, "video").isEmpty();
        o.addProperty("defaultPicType", video ? 2 : 1);
        o.addProperty("defaultPicUrl", Store.s(cb, "pic"));
        o.addProperty("defaultVideoUrl", Store.s(cb, "video"));
        o.addProperty("defaultPicWidth", Store.n(cb, "picWidth", 750));
        o.addProperty("defaultPicHeight", Store.n(cb, "picHeight", 560));
        o.addProperty("isCollect", u != null && u.cookbookCollects.contains(Store.s(cb, "cookbookId")) ? 1 : 0);
        return o;
    }

    String cookbookCategoryName(String id) {
        for (JsonObject c : Store.objs(st.seed, "cookbookCategories")) if (Store.s(c, "categoryId").equals(id)) return Store.s(c, "categoryName");
        return "";
    }

    /** HomeTabItem: home tab feeds. */
    JsonObject homeTabItem(JsonObject p, String shopId, String positionInfoId, int sortNum) {
        JsonObject o = new JsonObject();
        o.addProperty("isAd", 0);
        o.addProperty("commodityId", Store.s(p, "id"));
        o.addProperty("commodityName", Store.s(p, "name"));
        o.addProperty("commoditySubName", Store.s(p, "sub"));
        o.addProperty("commoditySpec", Store.s(p, "spec"));
        o.addProperty("isWeight", Store.n(p, "isWeight", 0));
        o.addProperty("unitName", Store.s(p, "unit"));
        o.addProperty("price", Store.price(p));
        o.addProperty("specialPrice", currentPrice(p));
        o.addProperty("imageUrl", Store.s(p, "image"));
        o.addProperty("isNew", Store.b(p, "isNew", false));
        o.add("processList", processList(p));
        if (positionInfoId != null) o.addProperty("positionInfoId", positionInfoId);
        o.addProperty("soldOut", st.stock(shopId, p) > 0 ? 1 : 0);
        List<JsonObject> pms = st.promotionsOf(p);
        o.addProperty("promotionType", pms.isEmpty() ? 0 : Store.n(pms.get(0), "type", 1));
        if (!pms.isEmpty()) o.addProperty("promotionName", Store.s(pms.get(0), "name"));
        o.addProperty("sortNum", sortNum);
        o.add("tagList", labels(p));
        o.add("freshTagList", new JsonArray());
        o.add("labelList", labels(p));
        o.addProperty("commodityIsQuickFreeze", Store.n(p, "quickFreeze", 0));
        o.addProperty("minOrderQuantity", Store.n(p, "minQty", 1));
        JsonObject[] rank = rankOf(p, shopId);
        if (rank != null) {
            o.addProperty("rankId", Store.s(rank[0], "rankId"));
            o.addProperty("rankName", Store.s(rank[0], "rankName"));
            o.addProperty("rankNum", rank[1].get("rankNum").getAsInt());
        }
        presale(o, p);
        o.add("sellingPointList", sellingPoints(p));
        o.add("viewList", viewList(p));
        return o;
    }

    /** FlashListBean: goods of a flash-sale session (prices and numbers as text). */
    JsonObject flashListBean(JsonObject p, JsonObject fs, JsonObject item, String shopId, int sortNum) {
        JsonObject o = new JsonObject();
        o.addProperty("commodityId", Store.s(p, "id"));
        o.addProperty("commodityIdStr", Store.s(p, "id"));
        o.addProperty("commodityName", Store.s(p, "name"));
        o.addProperty("commoditySpec", Store.s(p, "spec"));
        o.addProperty("isWeight", String.valueOf(Store.n(p, "isWeight", 0)));
        o.addProperty("unitName", Store.s(p, "unit"));
        o.add("sellingPointList", sellingPoints(p));
        o.add("viewList", viewList(p));
        o.addProperty("price", Store.money(Store.price(p)));
        o.addProperty("specialPrice", Store.money(Store.dbl(item, "price", Store.salePrice(p))));
        o.addProperty("imageUrl", Store.s(p, "image"));
        o.addProperty("isNew", Store.b(p, "isNew", false));
        o.add("processList", processList(p));
        o.addProperty("positionInfoId", Store.s(fs, "promotionId"));
        int left = Math.min(st.flashStock(shopId, fs, item), st.stock(shopId, p));
        o.addProperty("stockNumber", String.valueOf(left));
        o.addProperty("promotionType", "4");
        o.addProperty("promotionName", "限时抢购");
        o.addProperty("sortNum", String.valueOf(sortNum));
        o.addProperty("soldOut", left > 0 ? 1 : 0);
        o.add("tagList", labels(p));
        o.add("freshTagList", new JsonArray());
        o.add("labelList", labels(p));
        return o;
    }

    /** Address entity from a stored address, with the shops that deliver to it. */
    JsonObject address(JsonObject a, List<JsonObject> shopList) {
        JsonObject o = a.deepCopy();
        double lat = Store.dbl(a, "baiduLatitude", 0), lng = Store.dbl(a, "baiduLongitude", 0);
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lng);
        JsonArray shops = new JsonArray();
        if (shopList != null) for (JsonObject s : shopList) shops.add(s);
        o.add("shopList", shops);
        o.addProperty("rangeFlag", shops.size() > 0 ? 1 : 0);
        return o;
    }
}
