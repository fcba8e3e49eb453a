// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coupons and points outside the cart: my coupons by status, the shops a coupon is good in, the
 * points ledger, points-to-coupon exchange, member centre, member QR code, and the home page's
 * coupon pop-up (the pop-up itself is built by couponNotify for queryHomeInfo).
 */
final class MemberRoutes {
    private MemberRoutes() {
    }

    static void register(ShopServer.Router r, Store st) {
        Trade t = st.trade;

        // B {pageNo, pageSize, shopId, status: 0 unused | 1 used | 2 expired, type: 1 full reduction | 2 exchange | other all}
        // -> PageInfo<MyCouponEntity>, usable in the shop first, then latest first
        r.post("/gateXdApi/marketing/userCoupon/queryXdUserCouponList", q -> {
            Store.UserRec u = st.needUser(q);
            st.availableCoupons(u);
            int status = q.i("status", 0);
            String type = q.opt("type");
            String shopId = q.opt("shopId");
            List<JsonObject> list = new ArrayList<>();
            for (int i = u.coupons.size() - 1; i >= 0; i--) {
                Store.UserCoupon c = u.coupons.get(i);
                JsonObject rule = t.rule(c);
                if (rule == null || c.status != status) continue;
                if (("1".equals(type) || "2".equals(type)) && !type.equals(String.valueOf(Store.n(rule, "couponClass", 1)))) continue;
                list.add(myCoupon(st, u, c, rule, shopId));
            }
            list.sort((a, b) -> Boolean.compare(Store.b(b, "curShopCanUse", false), Store.b(a, "curShopCanUse", false)));
            return ShopServer.Page.of(list, q.pageNo(), q.pageSize(10));
        });

        // B {couponId (rule or user coupon), latitude, longitude, pageNo, pageSize} -> PageInfo<Shop> where it can be used
        r.post("/gateXdApi/marketing/xsCouponUser/queryShopList", q -> {
            Store.UserRec u = st.user(q.session);
            String id = q.need("couponId");
            JsonObject rule = st.couponRules.get(id);
            if (rule == null) rule = t.rule(t.userCoupon(u, id));
            if (rule == null) throw new ShopServer.ApiError("W0021", "优惠券不存在");
            Double lat = q.d("latitude"), lng = q.d("longitude");
            Views v = new Views(st);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : st.shopsByDistance(lat, lng)) if (Trade.shopAllowed(rule, Store.s(s, "shopId"))) list.add(v.shop(s, lat, lng, u, null));
            return ShopServer.Page.of(list, q.pageNo(), q.pageSize(10));
        });

        // B {pageNo, pageSize, type: 1 earned | 2 spent, timeRange: 1 last month | 2 last half year | 3 this year, year}
        // -> PageInfo<IntegralBean{billCode, tradeTime, sourceTypeName, integralTypeName, integral}>
        r.post("/gateXdApi/xsUser/v2/integralWater/selectUserIntegralWaterInfoPageV2", q -> {
            Store.UserRec u = st.needUser(q);
            int type = q.i("type", 1);
            int range = q.i("timeRange", 1);
            LocalDateTime now = LocalDateTime.now(Store.ZONE);
            long from = (range == 2 ? now.minusMonths(6) : range == 3 ? LocalDate.of(q.i("year", now.getYear()), 1, 1).atStartOfDay() : now.minusMonths(1))
                    .atZone(Store.ZONE).toInstant().toEpochMilli();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : t.ledger(u)) {
                int pts = e.get("points").getAsInt();
                if ((type == 2) != (pts < 0) || e.get("tradeMillis").getAsLong() < from) continue;
                JsonObject x = e.deepCopy();
                x.remove("tradeMillis");
                x.remove("points");
                list.add(x);
            }
            return ShopServer.Page.of(list, q.pageNo(), q.pageSize(20));
        });

        // P {id}: an exchange item -> Boolean; the coupon is drawn and the points deducted
        r.get("/gateXdApi/marketing/xsCouponIntegral/exchangeCouponIntegral/{id}", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject item = exchangeItem(st, q.need("id"));
            if (item == null) throw new ShopServer.ApiError("W0021", "兑换商品不存在");
            int status = exchangeStatus(st, u, item);
            if (status == 1) throw new ShopServer.ApiError("I0005", "您需要升级至V" + Store.n(item, "memberLevel", 1) + "会员才可兑换");
            if (status == 2) throw new ShopServer.ApiError("I0007", "积分不足");
            if (status == 4) throw new ShopServer.ApiError("I0003", "已兑完");
            JsonObject rule = st.couponRules.get(Store.s(item, "couponId"));
            Store.UserCoupon c = st.drawCoupon(u, Store.s(item, "couponId"), Store.s(rule, "publishRuleId"));
            t.couponSource.put(c.id, "积分兑换");
            t.exchangeIssued.merge(Store.s(item, "id"), 1, Integer::sum);
            t.addPoints(u, -Store.n(item, "price", 0), "积分兑换", "兑换" + Store.s(rule, "couponName"), c.id);
            return true;
        });

        // -> VipAllCoupons{integral, memberCouponODTOList[{memberName, memberLevel, memberLevelId, couponList[Coupon]}]}
        r.get("/gateXdApi/marketing/xsCouponIntegral/findAllByUser", q -> {
            Store.UserRec u = st.needUser(q);
            Map<Integer, JsonArray> byLevel = new LinkedHashMap<>();
            for (JsonObject item : Store.objs(st.seed, "pointsExchange")) {
                JsonObject rule = st.couponRules.get(Store.s(item, "couponId"));
                if (rule == null) continue;
                JsonObject c = st.couponJson(rule, u, null);
                int status = exchangeStatus(st, u, item);
                c.addProperty("id", Store.s(item, "id"));
                c.addProperty("price", Store.n(item, "price", 0));
                c.addProperty("exchangeStatus", status);
                c.addProperty("exchangeStatusStr", status == 1 ? "等级不足" : status == 2 ? "积分不足" : status == 4 ? "已兑完" : "立即兑换");
                c.addProperty("totalQuantity", Store.n(item, "totalQuantity", 0));
                c.addProperty("totalGetQuantity", t.exchangeIssued.getOrDefault(Store.s(item, "id"), 0));
                byLevel.computeIfAbsent(Store.n(item, "memberLevel", 1), k -> new JsonArray()).add(c);
            }
            JsonArray groups = new JsonArray();
            for (JsonObject level : Store.objs(st.seed, "memberLevels")) {
                JsonArray list = byLevel.get(Store.n(level, "levelValue", 1));
                if (list == null) continue;
                JsonObject g = new JsonObject();
                g.addProperty("memberName", Store.s(level, "levelName"));
                g.addProperty("memberLevel", Store.n(level, "levelValue", 1));
                g.addProperty("memberLevelId", String.valueOf(Store.n(level, "levelValue", 1)));
                g.add("couponList", list);
                groups.add(g);
            }
            JsonObject o = new JsonObject();
            o.addProperty("integral", u.points);
            o.add("memberCouponODTOList", groups);
            return o;
        });

        // Q {shopType, sourceType, shopId} -> VipInfo{memberLevelList, memberBonusTaskList, memberPositionInfoList}
        r.get("/gateXdApi/xsUser/v2/memberCenter", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject current = st.levelFor(u.exp);
            List<JsonObject> levels = Store.objs(st.seed, "memberLevels");
            JsonArray out = new JsonArray();
            for (int i = 0; i < levels.size(); i++) {
                JsonObject l = levels.get(i);
                JsonObject next = i + 1 < levels.size() ? levels.get(i + 1) : null;
                int begin = Store.n(l, "beginExp", 0), nextBegin = next == null ? begin : Store.n(next, "beginExp", begin);
                JsonObject x = new JsonObject();
                for (String k : new String[]{"levelName", "remark", "textColor", "backgroundImgUrl", "themeImgUrl"}) x.addProperty(k, Store.s(l, k));
                for (String k : new String[]{"backgroundImgRealWidth", "backgroundImgRealHeight", "themeImgRealWidth", "themeImgRealHeight"}) x.addProperty(k, Store.n(l, k, 0));
                x.addProperty("levelValue", Store.n(l, "levelValue", i + 1));
                x.addProperty("exp", u.exp);
                x.addProperty("beginExp", begin);
                x.addProperty("nextExpBegin", nextBegin);
                x.addProperty("needExp", Math.max(0, nextBegin - u.exp));
                x.addProperty("isCurrent", l == current);
                x.addProperty("isUnlockRights", u.exp >= begin);
                x.addProperty("upgradeLevelName", next == null ? "" : Store.s(next, "levelName"));
                x.addProperty("upgradeProgress", next == null ? (u.exp >= begin ? 1f : u.exp / (float) Math.max(1, begin))
                        : Math.max(0f, Math.min(1f, (u.exp - begin) / (float) Math.max(1, nextBegin - begin))));
                JsonArray rights = new JsonArray();
                for (JsonObject b : Store.objs(st.seed, "memberBenefits")) {
                    if (Store.n(b, "levelValue", 1) > x.get("levelValue").getAsInt()) continue;
                    JsonObject rb = b.deepCopy();
                    rb.addProperty("levelId", x.get("levelValue").getAsInt());
                    rights.add(rb);
                }
                x.add("xsMemberBenefitList", rights);
                out.add(x);
            }
            JsonArray tasks = new JsonArray();
            for (JsonObject task : Store.objs(st.seed, "memberTasks")) {
                JsonObject x = task.deepCopy();
                boolean done;
                switch (Store.s(task, "taskType")) {
                    case "SHOPPING_CART":
                        done = !u.bought.isEmpty();
                        break;
                    case "COMPLETE_INFO":
                        done = !Store.s(u.profile, "birthday").isEmpty();
                        break;
                    default:
                        done = false;
                }
                x.addProperty("status", done ? 1 : 0);
                x.addProperty("statusName", done ? "已完成" : "去完成");
                tasks.add(x);
            }
            JsonObject o = new JsonObject();
            o.add("memberLevelList", out);
            o.add("memberBonusTaskList", tasks);
            JsonArray positions = new JsonArray();
            for (JsonObject p : Store.objs(st.seed, "memberPositions")) positions.add(p.deepCopy());
            o.add("memberPositionInfoList", positions);
            return o;
        });

        // -> {qrCode, memberCode, expireTime, refreshSeconds}: a new member code on every call
        r.get("/gateXdApi/xsUser/v2/userQRCodeInfo2", q -> {
            Store.UserRec u = st.needUser(q);
            long ttl = st.setting("qrCodeTtlSeconds", 60) * 1000L;
            String code = "M" + u.userId + "-" + st.newToken().substring(0, 12);
            long expires = Trade.now() + ttl;
            t.qrCodes.put(u.phone, new String[]{code, String.valueOf(expires)});
            JsonObject o = new JsonObject();
            o.addProperty("qrCode", code);
            o.addProperty("memberCode", String.valueOf(u.userId));
            o.addProperty("expireTime", expires);
            o.addProperty("refreshSeconds", ttl / 1000);
            JsonObject level = st.levelFor(u.exp);
            o.addProperty("levelName", Store.s(level, "levelName"));
            return o;
        });

        // B {shopId} -> ResponseInfo{message, resCount}: the pop-up was shown; it is not offered again
        r.post("/gateXdApi/marketing/userCoupon/sendNotifyCoupon", q -> {
            Store.UserRec u = st.user(q.session);
            JsonObject n = st.seed.has("couponNotify") ? st.seed.getAsJsonObject("couponNotify") : null;
            JsonObject o = new JsonObject();
            int count = 0;
            if (u != null && n != null) {
                if (t.notified.add(u.phone + "|" + Store.s(n, "publishRuleId"))) count = Store.strs(n, "couponIds").size();
            }
            o.addProperty("message", "");
            o.addProperty("resCount", count);
            return o;
        });

        // B {couponIdList, publishRuleId} -> ResponseInfo{message, resCount}: draws the pop-up's coupons
        r.post("/gateXdApi/xsUser/v2/xsuser/userCoupon/drawCouponNotify", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject n = st.seed.has("couponNotify") ? st.seed.getAsJsonObject("couponNotify") : new JsonObject();
            String ruleId = q.str("publishRuleId", "");
            if (!ruleId.equals(Store.s(n, "publishRuleId"))) throw new ShopServer.ApiError("I0004", "活动已结束");
            List<String> offered = Store.strs(n, "couponIds");
            int drawn = 0;
            String last = "";
            for (String id : q.list("couponIdList")) {
                if (!offered.contains(id)) continue;
                try {
                    Store.UserCoupon c = st.drawCoupon(u, id, null);
                    t.couponSource.put(c.id, "新人礼包");
                    drawn++;
                } catch (ShopServer.ApiError e) {
                    last = e.getMessage();
                }
            }
            t.notified.add(u.phone + "|" + ruleId);
            if (drawn == 0) throw new ShopServer.ApiError("I0002", last.isEmpty() ? "没有可领取的优惠券" : last);
            JsonObject o = new JsonObject();
            o.addProperty("message", "成功领取" + drawn + "张优惠券");
            o.addProperty("resCount", drawn);
            if (drawn > 0) t.message(u.phone, 3, "优惠券到账", "您已领取" + drawn + "张优惠券，可在我的优惠券中查看。", "");
            return o;
        });
    }

    /** HomeCoupons for the home page's pop-up: offered to a logged-in user once, with coupons not drawn yet. */
    static JsonObject couponNotify(Store st, Store.UserRec u) {
        JsonObject n = st.seed.has("couponNotify") ? st.seed.getAsJsonObject("couponNotify") : null;
        if (u == null || n == null || st.trade.notified.contains(u.phone + "|" + Store.s(n, "publishRuleId"))) return null;
        JsonArray items = new JsonArray();
        for (String id : Store.strs(n, "couponIds")) {
            JsonObject rule = st.couponRules.get(id);
            if (rule == null || st.drawnBy(u, rule) > 0 || !Store.b(rule, "active", true)) continue;
            JsonObject i = new JsonObject();
            i.addProperty("couponId", id);
            i.addProperty("couponName", Store.s(rule, "couponName"));
            i.addProperty("couponClass", Store.n(rule, "couponClass", 1));
            i.addProperty("couponAmountTips", "满" + Store.s(rule, "amountFull") + "可用");
            i.addProperty("reduceAmountTips", Store.s(rule, "reduceAmount"));
            i.addProperty("couponTypeDesc", Store.n(rule, "couponClass", 1) == 1 ? "满减券" : "兑换券");
            i.addProperty("endTime", "领取后" + Store.n(rule, "validDays", 7) + "天内有效");
            i.addProperty("publishType", Store.n(n, "publishType", 3));
            items.add(i);
        }
        if (items.size() == 0) return null;
        JsonObject o = new JsonObject();
        o.addProperty("couponPublishRuleId", Store.s(n, "publishRuleId"));
        o.addProperty("color", Store.s(n, "color"));
        o.addProperty("imgUrl", Store.s(n, "imgUrl"));
        o.addProperty("realWidth", Store.n(n, "realWidth", 0));
        o.addProperty("realHeight", Store.n(n, "realHeight", 0));
        o.addProperty("publishType", Store.n(n, "publishType", 3));
        o.add("itemList", items);
        return o;
    }

    static JsonObject exchangeItem(Store st, String id) {
        for (JsonObject item : Store.objs(st.seed, "pointsExchange")) if (Store.s(item, "id").equals(id)) return item;
        return null;
    }

    /** 1 level too low, 2 not enough points, 3 can exchange, 4 none left. */
    static int exchangeStatus(Store st, Store.UserRec u, JsonObject item) {
        JsonObject rule = st.couponRules.get(Store.s(item, "couponId"));
        int issued = st.trade.exchangeIssued.getOrDefault(Store.s(item, "id"), 0);
        if (rule == null || issued >= Store.n(item, "totalQuantity", Integer.MAX_VALUE)
                || st.couponIssued.getOrDefault(Store.s(rule, "couponId"), 0) >= Store.n(rule, "totalQuantity", Integer.MAX_VALUE)) return 4;
        JsonObject level = st.levelFor(u.exp);
        if (Store.n(level, "levelValue", 1) < Store.n(item, "memberLevel", 1)) return 1;
        if (u.points < Store.n(item, "price", 0)) return 2;
        return 3;
    }

    /** MyCouponEntity. */
    static JsonObject myCoupon(Store st, Store.UserRec u, Store.UserCoupon c, JsonObject rule, String shopId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("couponId", c.couponId);
        o.addProperty("couponName", Store.s(rule, "couponName"));
        o.addProperty("couponDesc", Store.s(rule, "couponDesc"));
        o.addProperty("couponDescTips", Store.s(rule, "couponDesc"));
        o.addProperty("amountFull", Store.s(rule, "amountFull"));
        o.addProperty("reduceAmount", Store.s(rule, "reduceAmount"));
        o.addProperty("couponAmountTips", Store.n(rule, "couponClass", 1) == 1 ? "满" + Store.s(rule, "amountFull") + "可用" : Store.s(rule, "couponDesc"));
        o.addProperty("couponClass", Store.n(rule, "couponClass", 1));
        o.addProperty("businessTypeStr", Store.s(rule, "businessTypeStr"));
        o.addProperty("availableTime", Store.dateOf(c.drawnAt) + "至" + Store.dateOf(c.expireAt));
        o.addProperty("couponDate", c.status == 1 ? "已使用" : c.status == 2 ? Store.dateOf(c.expireAt) + "已过期" : Store.dateOf(c.expireAt) + "到期");
        String source = st.trade.couponSource.get(c.id);
        o.addProperty("publishName", source == null ? "" : source);
        o.addProperty("publishType", source == null ? 0 : "领券中心".equals(source) ? 1 : "积分兑换".equals(source) ? 2 : 3);
        boolean here = shopId == null || Trade.shopAllowed(rule, shopId);
        o.addProperty("curShopCanUse", here);
        o.addProperty("goUse", c.status == 0 && here ? 1 : 0);
        o.addProperty("available", c.status == 0 && here ? 1 : 0);
        o.addProperty("isShowMore", false);
        o.addProperty("isTitle", false);
        JsonArray scope = new JsonArray();
        for (String s : Store.strs(rule, "shopIds")) {
            JsonObject shop = st.shop(s);
            if (shop == null) continue;
            JsonObject e = new JsonObject();
            e.addProperty("couponId", c.couponId);
            e.addProperty("shopId", s);
            e.addProperty("shopName", Store.s(shop, "shopName"));
            scope.add(e);
        }
        o.add("scopeList", scope);
        return o;
    }
}
