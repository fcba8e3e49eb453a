// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart (every change answers with the whole ShopCartInfoEntry, recomputed), gifts taken with
 * exchange coupons, and the coupon centre (coupons to draw, draw).
 */
final class CartRoutes {
    static final String P = "/gateXdApi/xdOrder/front/shoppingCart/";

    private CartRoutes() {
    }

    static void register(ShopServer.Router r, Store st) {
        Trade t = st.trade;

        // Q {shopId} -> ShopCartInfoEntry
        r.get(P + "list", q -> t.cartJson(q.session, q.need("shopId"), null));

        // B {commodityId, appendNum, processId?, shopId, shoppingCartId?}: adds to a line (the given
        // one, else the one with the same goods and process, else a new line of at least minQty).
        r.post(P + "add", q -> {
            String shopId = q.need("shopId");
            List<Store.CartLine> cart = st.cart(q.session, shopId);
            Store.CartLine line = find(cart, q.opt("shoppingCartId"));
            String commodityId = line != null ? line.commodityId : q.need("commodityId");
            JsonObject p = st.product(commodityId);
            if (p == null || !st.sells(p, shopId) || Store.b(p, "offShelf", false)) throw new ShopServer.ApiError("W0022", "该商品已下架");
            String processId = line != null ? line.processId : process(p, q.opt("processId"));
            int add = Math.max(1, q.i("appendNum", q.i("num", 1)));
            if (line == null) {
                for (Store.CartLine l : cart) if (l.commodityId.equals(commodityId) && same(l.processId, processId)) line = l;
            }
            int num = line == null ? Math.max(add, Store.n(p, "minQty", 1)) : line.num + add;
            checkStock(st, shopId, p, num);
            if (line == null) {
                line = new Store.CartLine();
                line.id = (int) st.nextId();
                line.shopId = shopId;
                line.commodityId = commodityId;
                line.processId = processId;
                cart.add(0, line);
            }
            line.num = num;
            line.checked = true;
            return t.cartJson(q.session, shopId, line);
        });

        // B {shopId, shoppingCartId, num, commodityId}: sets a line's number; 0 or less drops the line
        r.post(P + "setNum", q -> {
            String shopId = q.need("shopId");
            List<Store.CartLine> cart = st.cart(q.session, shopId);
            Store.CartLine line = needLine(cart, q.need("shoppingCartId"));
            int num = q.i("num", line.num);
            if (num <= 0) {
                cart.remove(line);
            } else {
                checkStock(st, shopId, st.product(line.commodityId), num);
                line.num = num;
            }
            return t.cartJson(q.session, shopId, line);
        });

        // B {shopId, shoppingCartId}: one less; the line goes when it reaches 0
        r.post(P + "minus", q -> {
            String shopId = q.need("shopId");
            List<Store.CartLine> cart = st.cart(q.session, shopId);
            Store.CartLine line = needLine(cart, q.need("shoppingCartId"));
            line.num -= Math.max(1, q.i("num", 1));
            if (line.num <= 0) cart.remove(line);
            return t.cartJson(q.session, shopId, line);
        });

        // B {shoppingCartIds, shopId}: tick / untick lines
        r.post(P + "select", q -> check(st, q, true));
        r.post(P + "unselect", q -> check(st, q, false));

        // B {checkStatus: "1"|"0", shopId}: tick / untick every line that can be bought
        r.post(P + "selectAll", q -> {
            String shopId = q.need("shopId");
            boolean on = q.i("checkStatus", 1) == 1;
            for (Store.CartLine l : st.cart(q.session, shopId)) if (t.invalidType(shopId, l) == null) l.checked = on;
            return t.cartJson(q.session, shopId, null);
        });

        // B {shopId, shoppingCartIds | shoppingCartId}: deletes lines (ShoppingCartApi.deleteCartItem)
        r.post(P + "delete", q -> {
            String shopId = q.need("shopId");
            List<String> ids = q.list("shoppingCartIds");
            if (q.opt("shoppingCartId") != null) ids.add(q.opt("shoppingCartId"));
            if (ids.isEmpty()) throw new ShopServer.ApiError("W0020", "请选择要删除的商品");
            st.cart(q.session, shopId).removeIf(l -> ids.contains(String.valueOf(l.id)));
            return t.cartJson(q.session, shopId, null);
        });

        // B {shopId, shoppingCartIds?}: clears the given lines, or without ids every line that can
        // no longer be bought (sold out, off the shelf, process gone)
        r.post(P + "clear", q -> {
            String shopId = q.need("shopId");
            List<String> ids = q.list("shoppingCartIds");
            List<Store.CartLine> cart = st.cart(q.session, shopId);
            if (ids.isEmpty()) cart.removeIf(l -> t.invalidType(shopId, l) != null);
            else cart.removeIf(l -> ids.contains(String.valueOf(l.id)));
            return t.cartJson(q.session, shopId, null);
        });

        // B {shopId, shoppingCartIds, adjustType: 1 lacking stock -> cut to stock (0 drops) | 2 -> raise to the minimum}
        r.post(P + "adjust", q -> {
            String shopId = q.need("shopId");
            List<String> ids = q.list("shoppingCartIds");
            int type = q.i("adjustType", 1);
            List<Store.CartLine> cart = st.cart(q.session, shopId);
            for (Store.CartLine l : new ArrayList<>(cart)) {
                if (!ids.contains(String.valueOf(l.id))) continue;
                JsonObject p = st.product(l.commodityId);
                int stock = p == null ? 0 : st.stock(shopId, p);
                if (type == 2) l.num = Math.max(l.num, Store.n(p, "minQty", 1));
                if (l.num > stock) l.num = stock;
                if (l.num <= 0) cart.remove(l);
            }
            return t.cartJson(q.session, shopId, null);
        });

        // B {shoppingCartIds: user coupon ids of gift rows, shopId}: tick / untick gifts
        r.post(P + "selectGift", q -> checkGifts(st, q, true));
        r.post(P + "unselectGift", q -> checkGifts(st, q, false));

        // B {commodityId, couponId (exchange coupon rule or user coupon), shopId}: takes a gift with a held exchange coupon
        r.post(P + "addGift", q -> {
            Store.UserRec u = st.needUser(q);
            String shopId = q.need("shopId");
            String commodityId = q.need("commodityId");
            String couponId = q.need("couponId");
            List<Trade.GiftLine> gl = t.giftLines(q.session, u, shopId);
            Store.UserCoupon c = null;
            for (Store.UserCoupon x : st.availableCoupons(u)) {
                if (!couponId.equals(x.id) && !couponId.equals(x.couponId)) continue;
                boolean taken = false;
                for (Trade.GiftLine g : gl) taken |= g.userCouponId.equals(x.id);
                if (!taken && c == null) c = x;
            }
            JsonObject rule = t.rule(c);
            if (c == null || Store.n(rule, "couponClass", 1) != 2) throw new ShopServer.ApiError("W0021", "没有可用的兑换券");
            if (!Store.strs(rule, "giftCommodityIds").contains(commodityId)) throw new ShopServer.ApiError("W0020", "该商品不在兑换范围内");
            JsonObject p = st.product(commodityId);
            if (p == null || !st.sells(p, shopId) || Store.b(p, "offShelf", false) || st.stock(shopId, p) <= 0) {
                throw new ShopServer.ApiError("W0022", "该赠品已抢光");
            }
            List<Store.CartLine> checked = new ArrayList<>();
            for (Store.CartLine l : st.cart(q.session, shopId)) if (l.checked && t.invalidType(shopId, l) == null) checked.add(l);
            Trade.Quote quote = t.quote(u, shopId, checked, null, true, 0, Trade.MODE_DELIVERY);
            double need = Store.dbl(rule, "amountFull", 0) - quote.afterDiscounts();
            if (need > 0) throw new ShopServer.ApiError("W0023", "再买" + Store.money(need) + "元可兑换");
            Trade.GiftLine g = new Trade.GiftLine();
            g.userCouponId = c.id;
            g.commodityId = commodityId;
            gl.add(g);
            return t.cartJson(q.session, shopId, null);
        });

        // B {commodityId, shopId, couponId: the gift row's user coupon id}: gives a gift back
        r.post(P + "removeGift", q -> {
            Store.UserRec u = st.needUser(q);
            String shopId = q.need("shopId");
            String couponId = q.need("couponId");
            String commodityId = q.opt("commodityId");
            List<Trade.GiftLine> gl = t.giftLines(q.session, u, shopId);
            boolean removed = gl.removeIf(g -> g.userCouponId.equals(couponId) && (commodityId == null || g.commodityId.equals(commodityId)));
            if (!removed) throw new ShopServer.ApiError("W0021", "赠品不存在");
            return t.cartJson(q.session, shopId, null);
        });

        // Q {shopId, couponId: a held exchange coupon (or its rule)} -> ExchangeCoupons with the goods to choose from
        r.get(P + "findCouponGift", q -> {
            Store.UserRec u = st.needUser(q);
            String shopId = q.need("shopId");
            Store.UserCoupon c = t.userCoupon(u, q.need("couponId"));
            JsonObject rule = t.rule(c);
            if (rule == null || Store.n(rule, "couponClass", 1) != 2) throw new ShopServer.ApiError("W0021", "兑换券不存在");
            JsonObject o = new JsonObject();
            o.addProperty("couponId", c.couponId);
            o.addProperty("couponName", Store.s(rule, "couponName"));
            o.addProperty("couponDesc", Store.s(rule, "couponDesc"));
            JsonArray ids = new JsonArray();
            for (Store.UserCoupon x : st.availableCoupons(u)) if (x.couponId.equals(c.couponId)) ids.add(x.id);
            o.add("couponIds", ids);
            o.addProperty("count", ids.size());
            List<Store.CartLine> checked = new ArrayList<>();
            for (Store.CartLine l : st.cart(q.session, shopId)) if (l.checked && t.invalidType(shopId, l) == null) checked.add(l);
            Trade.Quote quote = t.quote(u, shopId, checked, null, true, 0, Trade.MODE_DELIVERY);
            o.addProperty("addFlag", quote.afterDiscounts() >= Store.dbl(rule, "amountFull", 0));
            o.add("commodities", t.exchangeCommodities(rule, shopId));
            return o;
        });

        // -> List<Coupon/HaveJuanEntity>: coupons of the coupon centre with the user's state
        r.post("/gateXdApi/xsUser/v2/xsuser/userCoupon/queryXdCouponDrawList", q -> {
            Store.UserRec u = st.user(q.session);
            JsonArray out = new JsonArray();
            for (JsonObject rule : st.couponRules.values()) {
                if (!Store.b(rule, "centre", true) || !Store.b(rule, "active", true)) continue;
                JsonObject o = st.couponJson(rule, u, null);
                int issued = st.couponIssued.getOrDefault(Store.s(rule, "couponId"), 0);
                boolean left = issued < Store.n(rule, "totalQuantity", Integer.MAX_VALUE);
                o.addProperty("isShow", true);
                o.addProperty("isChecked", false);
                o.addProperty("checked", false);
                o.addProperty("exchangeStatus", !left ? 4 : Store.n(o, "limitQuantity", 0) > 0 ? 3 : 5);
                out.add(o);
            }
            return out;
        });

        // Q {publishRuleId, couponId} -> NullJuanBean{resCount: how many more this user may draw, message}
        r.post("/gateXdApi/xsUser/v2/xsuser/userCoupon/drawCoupon", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject asked = st.couponRules.get(q.str("couponId", ""));
            if (asked != null && !Store.b(asked, "centre", true)) throw new ShopServer.ApiError("I0004", "该券不能在领券中心领取");
            Store.UserCoupon c = st.drawCoupon(u, q.opt("couponId"), q.opt("publishRuleId"));
            t.couponSource.put(c.id, "领券中心");
            JsonObject rule = t.rule(c);
            JsonObject o = new JsonObject();
            o.addProperty("resCount", String.valueOf(Math.max(0, Store.n(rule, "limitQuantity", 1) - st.drawnBy(u, rule))));
            o.addProperty("message", "领取成功");
            return o;
        });
    }

    static Store.CartLine find(List<Store.CartLine> cart, String id) {
        if (id == null) return null;
        for (Store.CartLine l : cart) if (String.valueOf(l.id).equals(id)) return l;
        return null;
    }

    static Store.CartLine needLine(List<Store.CartLine> cart, String id) {
        Store.CartLine l = find(cart, id);
        if (l == null) throw new ShopServer.ApiError("W0021", "购物车中没有该商品");
        return l;
    }

    static boolean same(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    /** The process chosen for goods that offer processes; W0020 when missing or unknown. */
    static String process(JsonObject p, String processId) {
        List<JsonObject> procs = Store.objs(p, "processes");
        if (procs.isEmpty()) return "";
        if (processId == null) throw new ShopServer.ApiError("W0020", "请选择处理方式");
        for (JsonObject x : procs) if (Store.s(x, "processId").equals(processId)) return processId;
        throw new ShopServer.ApiError("W0020", "处理方式不存在");
    }

    static void checkStock(Store st, String shopId, JsonObject p, int num) {
        if (p == null) throw new ShopServer.ApiError("W0022", "该商品已下架");
        int stock = st.stock(shopId, p);
        if (stock <= 0) throw new ShopServer.ApiError("W0022", Store.s(p, "name") + "已抢光");
        if (num > stock) throw new ShopServer.ApiError("W0022", Store.s(p, "name") + "库存不足，仅剩" + stock + Store.s(p, "unit", "件"));
    }

    static JsonObject check(Store st, Req q, boolean on) {
        String shopId = q.need("shopId");
        List<String> ids = q.list("shoppingCartIds");
        if (q.opt("shoppingCartId") != null) ids.add(q.opt("shoppingCartId"));
        for (Store.CartLine l : st.cart(q.session, shopId)) if (ids.contains(String.valueOf(l.id))) l.checked = on;
        return st.trade.cartJson(q.session, shopId, null);
    }

    static JsonObject checkGifts(Store st, Req q, boolean on) {
        Store.UserRec u = st.needUser(q);
        String shopId = q.need("shopId");
        List<String> ids = q.list("shoppingCartIds");
        for (Trade.GiftLine g : st.trade.giftLines(q.session, u, shopId)) if (ids.contains(g.userCouponId)) g.checked = on;
        return st.trade.cartJson(q.session, shopId, null);
    }
}
