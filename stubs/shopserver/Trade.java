// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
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
 * State and rules of the trading half of the server: cart pricing (promotions, coupons,
 * freight, packing, points), orders and their life cycle, payment bills, returns, the stored-value
 * card account, the points ledger, gift lines taken with exchange coupons, and analytics events.
 * Kept by Store (field trade); all access happens under the store's monitor.
 *
 * Order status (text, as the app reads it): 0 cancelled, 1 to pay, 2 to pick, 3 out of the
 * warehouse, 4 to deliver (pick-up: ready), 5 delivering, 6 delivered. A paid order moves one
 * stage every orderStageSeconds (seed settings); an unpaid one is cancelled after payTimeoutMinutes.
 */
final class Trade {
    static final int MODE_DELIVERY = 1, MODE_PICKUP = 3;
    /** errCode values of CreateOrderEntity / NewOrderBean (the app's DeliveryCheckResult; table in PATHS.md). */
    static final int OK = 0, OTHER = 1, ORDER_AMOUNT_CHANGE = 2, TIME_INVALID = 3, MINIMUM_ORDER_QUANTITY = 4,
            SHOP_NOT_PICK_UP = 5, NO_PICK_UP_SHOP = 6, ORDER_OVERWEIGHT = 7, ORDER_CHANGE = 8, TIME_VARY = 9;
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter DAY_CODE = DateTimeFormatter.ofPattern("yyyyMMdd");

    final Store st;
    final Views v;
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, ReturnOrder> returns = new LinkedHashMap<>();
    final Map<String, PayBill> bills = new HashMap<>();
    /** Gift lines taken with exchange coupons, per cart (visitor key | shop). */
    final Map<String, List<GiftLine>> gifts = new HashMap<>();
    final Map<String, List<JsonObject>> pointsLedger = new HashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> cardBills = new HashMap<>();
    final Map<String, int[]> payPwdFailures = new HashMap<>();
    final Map<String, long[]> payPwdLocks = new HashMap<>();
    final Map<String, String[]> qrCodes = new HashMap<>();
    final Set<String> notified = new LinkedHashSet<>();
    final Map<String, String> couponSource = new HashMap<>();
    final Map<String, Integer> exchangeIssued = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();

    // ------------------------------------------------------------------ records

    static final class Order {
        String id, code, phone, shopId, payBillId = "", remark = "", lackProcessMode = "", cancelReason = "";
        int deliveryMode = MODE_DELIVERY, payType = -1, pointsUsed, pointsEarned;
        long createdAt, payDeadline, paidAt, cancelledAt;
        boolean cancelled;
        String deliveryBegin = "", deliveryEnd = "";
        final JsonObject receiver = new JsonObject();
        final List<OrderLine> lines = new ArrayList<>();
        final List<String> couponIds = new ArrayList<>();
        double origin, goods, promo, coupon, freight, packing, orderAmount, pointsMoney, actualPay;
        /** {cardNo, amount} parts paid from the card account. */
        final List<Object[]> cardParts = new ArrayList<>();
        JsonObject comment, invoice;
        /** {millis, status, describe} entries besides the stage changes (cancel, returns). */
        final List<Object[]> events = new ArrayList<>();
    }

    static final class OrderLine {
        String detailId, commodityId, name, spec, image, processId = "", processName = "", cartId = "";
        String giftCouponId = "", pickupDate = "";
        int num, returned, returning;
        boolean gift, presale;
        double unit, listPrice, total, paid;
    }

    static final class ReturnOrder {
        String id, code, orderId, phone, reasonId = "", reasonName = "", desc = "", flag = "0", pickupAddressId = "";
        int status;
        long createdAt, doneAt;
        final List<String> images = new ArrayList<>();
        /** {detailId, num, amount} */
        final List<Object[]> items = new ArrayList<>();
        double amount;
    }

    static final class GiftLine {
        String userCouponId, commodityId;
        boolean checked = true;
    }

    static final class Card {
        String cardNo, password, phone, expirationDate;
        double parValue, balance;
        long boundAt;
    }

    static final class PayBill {
        String id, orderId;
        int payType;
        long createdAt;
    }

    Trade(Store st) {
        this.st = st;
        this.v = new Views(st);
        for (JsonObject c : Store.objs(st.seed, "giftCards")) {
            Card card = new Card();
            card.cardNo = Store.s(c, "cardNo");
            card.password = Store.s(c, "cardPassword");
            card.parValue = Store.dbl(c, "parValue", 0);
            card.balance = Store.dbl(c, "balance", card.parValue);
            card.expirationDate = Store.s(c, "expirationDate");
            card.phone = Store.s(c, "boundTo", null);
            if (card.phone != null) card.boundAt = System.currentTimeMillis();
            cards.put(card.cardNo, card);
        }
        for (JsonObject s : Store.objs(st.seed, "orders")) seedOrder(s);
    }

    /** An order of the seed at today's selling prices: placed createdMinutesAgo, paid paidMinutesAgo (if given) with payType (its goods bought and its shop bought from, as markPaid counts them), reviewed (comment), delivered to the user's first address or (deliveryMode 3) picked up at the shop. */
    private void seedOrder(JsonObject s) {
        Order o = new Order();
        o.id = String.valueOf(st.nextId());
        o.code = "XD" + LocalDate.now(Store.ZONE).format(DAY_CODE) + o.id;
        o.phone = Store.s(s, "phone");
        o.shopId = Store.s(s, "shopId");
        o.createdAt = now() - Store.n(s, "createdMinutesAgo", 0) * 60000L;
        o.payDeadline = o.createdAt + st.setting("payTimeoutMinutes", 15) * 60000L;
        o.deliveryMode = Store.n(s, "deliveryMode", MODE_DELIVERY);
        JsonObject a = st.users.get(o.phone).addresses.get(0), shop = st.shop(o.shopId);
        o.receiver.addProperty("addressId", o.deliveryMode == MODE_PICKUP ? "" : Store.s(a, "id"));
        o.receiver.addProperty("receiveMan", Store.s(a, "receiveMan"));
        o.receiver.addProperty("mobile", Store.s(a, "mobile"));
        o.receiver.addProperty("address", o.deliveryMode == MODE_PICKUP ? Store.s(shop, "city") + Store.s(shop, "district") + Store.s(shop, "address") + "（门店自提）"
                : Store.s(a, "cityName") + Store.s(a, "districtName") + Store.s(a, "poiTitle") + Store.s(a, "address"));
        for (JsonObject x : Store.objs(s, "lines")) {
            JsonObject p = st.product(Store.s(x, "commodityId"));
            OrderLine l = new OrderLine();
            l.detailId = String.valueOf(st.nextId());
            l.commodityId = Store.s(p, "id");
            l.name = Store.s(p, "name");
            l.spec = Store.s(p, "spec");
            l.image = Store.s(p, "image");
            l.num = Store.n(x, "num", 1);
            l.unit = Store.salePrice(p);
            l.listPrice = Store.price(p);
            l.total = l.paid = Store.round2(l.unit * l.num);
            o.goods += l.total;
            o.lines.add(l);
        }
        o.origin = o.orderAmount = o.actualPay = o.goods = Store.round2(o.goods);
        if (s.has("paidMinutesAgo")) {
            o.paidAt = now() - Store.n(s, "paidMinutesAgo", 0) * 60000L;
            o.payType = Store.n(s, "payType", -1);
            o.pointsEarned = (int) Math.floor(o.actualPay) * st.setting("pointsPerYuan", 1);
            Store.UserRec u = st.users.get(o.phone);
            for (OrderLine l : o.lines) u.bought.merge(l.commodityId, l.num, Integer::sum);
            u.purchaseShops.remove(o.shopId);
            u.purchaseShops.add(o.shopId);
        }
        if (s.has("comment")) o.comment = s.getAsJsonObject("comment");
        orders.put(o.id, o);
        // its after-sale requests: {line (index), num, reasonId, status 0 applied | 1 refunded | 2 cancelled, minutesAgo}
        for (JsonObject x : Store.objs(s, "returns")) {
            ReturnOrder r = new ReturnOrder();
            OrderLine l = o.lines.get(Store.n(x, "line", 0));
            int n = Store.n(x, "num", l.num);
            r.id = String.valueOf(st.nextId());
            r.code = "TH" + r.id;
            r.orderId = o.id;
            r.phone = o.phone;
            r.reasonId = Store.s(x, "reasonId");
            for (JsonObject reason : Store.objs(st.seed, "returnReasons")) if (Store.s(reason, "id").equals(r.reasonId)) r.reasonName = Store.s(reason, "optionName");
            r.status = Store.n(x, "status", 0);
            r.createdAt = now() - Store.n(x, "minutesAgo", 0) * 60000L;
            r.doneAt = r.status == 0 ? 0 : r.createdAt;
            r.amount = returnAmount(l, n);
            r.items.add(new Object[]{l.detailId, n, r.amount});
            if (r.status == 0) l.returning += n;
            if (r.status == 1) l.returned += n;
            returns.put(r.id, r);
        }
    }

    // ------------------------------------------------------------------ small helpers

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), Store.ZONE).format(Store.DATE_TIME);
    }

    static ShopServer.ApiError err(String code, String msg) {
        return new ShopServer.ApiError(code, msg);
    }

    double ratio() {
        return Math.max(1, st.setting("integralToMoneyRatio", 100));
    }

    double settingD(String key, double def) {
        return Store.dbl(st.settings, key, def);
    }

    /** Whether the lines weigh more than one delivery carries (setting maxDeliveryGrams, default 20 kg). */
    boolean overweight(List<Store.CartLine> lines) {
        double grams = 0;
        for (Store.CartLine l : lines) grams += grams(st.product(l.commodityId)) * l.num;
        return grams > settingD("maxDeliveryGrams", 20000);
    }

    /** Grams of one piece from the goods' weight or spec ("5kg", "约500g", "5L"); 0 when neither says. */
    static double grams(JsonObject p) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([0-9.]+)\\s*(kg|g|L|ml)")
                .matcher(Store.s(p, "weight", Store.s(p, "spec")));
        if (p == null || !m.find()) return 0;
        double v = Double.parseDouble(m.group(1));
        return m.group(2).equals("kg") || m.group(2).equals("L") ? v * 1000 : v;
    }

    /** Coupon rule of a user coupon, or null. */
    JsonObject rule(Store.UserCoupon c) {
        return c == null ? null : st.couponRules.get(c.couponId);
    }

    /** A user's coupon named by its own id or, failing that, the first unused one of a rule. */
    Store.UserCoupon userCoupon(Store.UserRec u, String id) {
        if (u == null || id == null) return null;
        for (Store.UserCoupon c : u.coupons) if (id.equals(c.id)) return c;
        for (Store.UserCoupon c : st.availableCoupons(u)) if (id.equals(c.couponId)) return c;
        return null;
    }

    /** Posts a message to one user (type 1 order, 2 refund, 3 coupon, 4 activity). */
    void message(String phone, int type, String title, String content, String targetId) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", (int) st.nextId());
        m.addProperty("phone", phone);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("type", type);
        m.addProperty("msgType", type);
        m.addProperty("targetId", targetId == null ? "" : targetId);
        m.addProperty("targetName", "");
        m.addProperty("targetUrl", "");
        m.addProperty("picUrl", "");
        m.addProperty("sendTime", Store.now());
        st.messages.add(m);
    }

    // ------------------------------------------------------------------ points

    /** The user's points ledger, newest first; an opening entry stands for points held before any record. */
    List<JsonObject> ledger(Store.UserRec u) {
        List<JsonObject> l = pointsLedger.get(u.phone);
        if (l == null) {
            l = new ArrayList<>();
            pointsLedger.put(u.phone, l);
            if (u.points > 0) l.add(pointsEntry(u.createdAt, u.points, "期初积分", "账户积分", ""));
        }
        return l;
    }

    static JsonObject pointsEntry(long at, int points, String typeName, String source, String billCode) {
        JsonObject e = new JsonObject();
        e.addProperty("billCode", billCode);
        e.addProperty("tradeTime", time(at));
        e.addProperty("tradeMillis", at);
        e.addProperty("integralTypeName", typeName);
        e.addProperty("sourceTypeName", source);
        e.addProperty("integral", String.valueOf(points));
        e.addProperty("points", points);
        return e;
    }

    /** Adds (or with a negative number takes) points and records it. */
    void addPoints(Store.UserRec u, int points, String typeName, String source, String billCode) {
        if (points == 0) return;
        List<JsonObject> l = ledger(u);
        u.points += points;
        l.add(0, pointsEntry(now(), points, typeName, source, billCode));
    }

    // ------------------------------------------------------------------ card account

    List<Card> cardsOf(Store.UserRec u) {
        List<Card> out = new ArrayList<>();
        for (Card c : cards.values()) if (u.phone.equals(c.phone)) out.add(c);
        out.sort((a, b) -> a.expirationDate.compareTo(b.expirationDate));
        return out;
    }

    /** Card money that can be spent: the account less what sits on expired cards. */
    double available(Store.UserRec u) {
        double expired = 0;
        for (Card c : cardsOf(u)) if (expired(c)) expired += c.balance;
        return Store.round2(Math.max(0, u.balance - expired));
    }

    static boolean expired(Card c) {
        return !c.expirationDate.isEmpty() && LocalDate.now(Store.ZONE).toString().compareTo(c.expirationDate) > 0;
    }

    void cardBill(Store.UserRec u, String billType, String billCode, double amount, String cardNo, String shopId, String source) {
        JsonObject b = new JsonObject();
        b.addProperty("billCode", billCode);
        b.addProperty("billType", billType);
        b.addProperty("tradeTime", Store.now());
        b.addProperty("amount", Store.money(amount));
        b.addProperty("cardNo", cardNo == null ? "" : cardNo);
        JsonObject shop = st.shop(shopId);
        b.addProperty("shopName", shop == null ? "" : Store.s(shop, "shopName"));
        b.addProperty("sourceTypeName", source);
        cardBills.computeIfAbsent(u.phone, k -> new ArrayList<>()).add(0, b);
    }

    /** Takes an amount from the user's card account (earliest expiring cards first). */
    void payFromCard(Store.UserRec u, Order o, double amount) {
        if (available(u) + 1e-9 < amount) throw err("W0031", "清美卡余额不足");
        double left = amount;
        for (Card c : cardsOf(u)) {
            if (left <= 0) break;
            if (expired(c) || c.balance <= 0) continue;
            double take = Math.min(c.balance, left);
            c.balance = Store.round2(c.balance - take);
            left = Store.round2(left - take);
            o.cardParts.add(new Object[]{c.cardNo, take});
        }
        if (left > 0) o.cardParts.add(new Object[]{"", left});
        u.balance = Store.round2(u.balance - amount);
        String cardNo = o.cardParts.isEmpty() ? "" : (String) o.cardParts.get(0)[0];
        cardBill(u, "1", o.code, amount, cardNo, o.shopId, "订单支付");
    }

    /** Puts an amount back on the card account, on the cards the order was paid from. */
    void refundToCard(Store.UserRec u, Order o, double amount, String billCode) {
        if (amount <= 0) return;
        String firstCard = "";
        double left = amount;
        for (Object[] part : o.cardParts) {
            if (left <= 0) break;
            Card c = cards.get((String) part[0]);
            double back = Math.min(left, (Double) part[1]);
            if (c != null) c.balance = Store.round2(c.balance + back);
            if (firstCard.isEmpty()) firstCard = (String) part[0];
            left = Store.round2(left - back);
        }
        u.balance = Store.round2(u.balance + amount);
        cardBill(u, "2", billCode, amount, firstCard, o.shopId, "退款");
    }

    /** Whether the user's pay password is locked after too many wrong tries; {until} or null. */
    long lockedUntil(Store.UserRec u) {
        long[] l = payPwdLocks.get(u.phone);
        return l != null && l[0] > now() ? l[0] : 0;
    }

    /** Checks the pay password as the app sends it (kept opaque); counts wrong tries and locks. */
    JsonObject checkPayPassword(Store.UserRec u, String given) {
        JsonObject o = new JsonObject();
        long until = lockedUntil(u);
        if (until > 0) {
            o.addProperty("paySuccess", false);
            o.addProperty("hasLock", true);
            o.addProperty("lastLockTime", until);
            o.addProperty("msg", "密码错误次数过多，请于" + time(until) + "后再试");
            return o;
        }
        if (u.payPassword == null) {
            o.addProperty("paySuccess", false);
            o.addProperty("hasLock", false);
            o.addProperty("lastLockTime", 0);
            o.addProperty("msg", "请先设置支付密码");
            return o;
        }
        boolean ok = given != null && given.equals(u.payPassword);
        int[] f = payPwdFailures.computeIfAbsent(u.phone, k -> new int[1]);
        int max = st.setting("payPasswordMaxTries", 5);
        if (ok) {
            f[0] = 0;
        } else if (++f[0] >= max) {
            f[0] = 0;
            payPwdLocks.put(u.phone, new long[]{now() + st.setting("payPasswordLockMinutes", 30) * 60000L});
        }
        until = lockedUntil(u);
        o.addProperty("paySuccess", ok);
        o.addProperty("hasLock", until > 0);
        o.addProperty("lastLockTime", until);
        o.addProperty("msg", ok ? "" : until > 0 ? "密码错误次数过多，已锁定" + st.setting("payPasswordLockMinutes", 30) + "分钟"
                : "支付密码错误，还可尝试" + (max - f[0]) + "次");
        return o;
    }

    // ------------------------------------------------------------------ pricing

    /** Selling price now: presale price, flash price while the session runs and has stock, else the sale price. */
    double unitPrice(String shopId, JsonObject p) {
        if (p.has("presale")) return Store.dbl(p.getAsJsonObject("presale"), "price", Store.salePrice(p));
        JsonObject[] f = st.flashNow(p);
        if (f != null && st.flashStock(shopId, f[0], f[1]) > 0) return Store.dbl(f[1], "price", Store.salePrice(p));
        return Store.salePrice(p);
    }

    /** The promotion a product's lines are grouped under: the first one with a price rule. */
    JsonObject promotionOf(JsonObject p) {
        for (JsonObject pm : st.promotionsOf(p)) {
            if (pm.has("fullAmount") || pm.has("nthHalf") || pm.has("minCount")) return pm;
        }
        return null;
    }

    /** Why a line cannot be bought: "1" sold out, "2" off the shelf / not sold here, "3" process gone; null = fine. */
    String invalidType(String shopId, Store.CartLine l) {
        JsonObject p = st.product(l.commodityId);
        if (p == null || !st.sells(p, shopId) || Store.b(p, "offShelf", false)) return "2";
        if (st.stock(shopId, p) <= 0) return "1";
        if (l.processId != null && !l.processId.isEmpty()) {
            boolean found = false;
            for (JsonObject x : Store.objs(p, "processes")) if (Store.s(x, "processId").equals(l.processId)) found = true;
            if (!found) return "3";
        }
        return null;
    }

    /** The amounts of a set of cart lines. */
    final class Quote {
        final String shopId;
        final List<Store.CartLine> lines = new ArrayList<>();
        /** per line: unit, total, promotion share, coupon share, points share */
        final Map<Store.CartLine, double[]> amt = new LinkedHashMap<>();
        final Map<String, List<Store.CartLine>> groups = new LinkedHashMap<>();
        final Map<String, Double> groupDiscount = new HashMap<>();
        final List<Store.UserCoupon> usable = new ArrayList<>(), unusable = new ArrayList<>();
        Store.UserCoupon applied;
        double origin, goods, promo, coupon, freight, baseFreight, packing, pointsMoney;
        int usePoints, maxPoints;

        Quote(String shopId) {
            this.shopId = shopId;
        }

        double afterDiscounts() {
            return Store.round2(goods - promo - coupon);
        }

        double orderAmount() {
            return Store.round2(afterDiscounts() + freight + packing);
        }

        double paid() {
            return Store.round2(orderAmount() - pointsMoney);
        }

        int count() {
            int n = 0;
            for (Store.CartLine l : lines) n += l.num;
            return n;
        }

        /** Digest of the lines and prices (checkOrderChange): changes when anything priced changes. */
        String digest() {
            StringBuilder sb = new StringBuilder();
            for (Store.CartLine l : lines) sb.append(l.id).append(':').append(l.num).append(':').append(Store.money(amt.get(l)[0])).append(';');
            return Integer.toHexString(sb.toString().hashCode());
        }
    }

    /**
     * Prices lines. couponIds null = the best usable full-reduction coupon; withoutCoupon = none.
     * usePoints is clamped to what the order allows.
     */
    Quote quote(Store.UserRec u, String shopId, List<Store.CartLine> lines, List<String> couponIds, boolean withoutCoupon, int usePoints, int mode) {
        Quote q = new Quote(shopId);
        for (Store.CartLine l : lines) {
            JsonObject p = st.product(l.commodityId);
            if (p == null) continue;
            double unit = unitPrice(shopId, p);
            q.lines.add(l);
            q.amt.put(l, new double[]{unit, Store.round2(unit * l.num), 0, 0, 0});
            q.origin += Store.price(p) * l.num;
            q.goods += unit * l.num;
            JsonObject pm = promotionOf(p);
            if (pm != null) q.groups.computeIfAbsent(Store.s(pm, "promotionId"), k -> new ArrayList<>()).add(l);
        }
        q.origin = Store.round2(q.origin);
        q.goods = Store.round2(q.goods);
        // promotions
        for (Map.Entry<String, List<Store.CartLine>> g : q.groups.entrySet()) {
            JsonObject pm = st.promotions.get(g.getKey());
            double total = 0;
            int count = 0;
            for (Store.CartLine l : g.getValue()) {
                total += q.amt.get(l)[1];
                count += l.num;
            }
            double disc = 0;
            if (pm.has("nthHalf")) {
                int nth = Math.max(2, Store.n(pm, "nthHalf", 2));
                for (Store.CartLine l : g.getValue()) {
                    double d = Store.round2((l.num / nth) * q.amt.get(l)[0] * 0.5);
                    q.amt.get(l)[2] = d;
                    disc += d;
                }
            } else {
                if (pm.has("fullAmount") && total >= Store.dbl(pm, "fullAmount", 0)) disc = Math.min(total, Store.dbl(pm, "reduce", 0));
                if (pm.has("minCount") && count >= Store.n(pm, "minCount", 1)) disc = Store.round2(total * (1 - Store.dbl(pm, "rate", 1)));
                spread(q, g.getValue(), disc, 2);
            }
            disc = Store.round2(disc);
            q.groupDiscount.put(g.getKey(), disc);
            q.promo += disc;
        }
        q.promo = Store.round2(q.promo);
        // coupons: one full-reduction coupon per order
        if (u != null) {
            Set<String> attached = new LinkedHashSet<>();
            for (List<GiftLine> gl : gifts.values()) for (GiftLine g : gl) attached.add(g.userCouponId);
            for (Store.UserCoupon c : st.availableCoupons(u)) {
                JsonObject r = rule(c);
                if (r == null || Store.n(r, "couponClass", 1) != 1 || attached.contains(c.id)) continue;
                if (couponBase(q, r) > 0 && couponBase(q, r) >= Store.dbl(r, "amountFull", 0) && shopAllowed(r, shopId)) q.usable.add(c);
                else q.unusable.add(c);
            }
            if (!withoutCoupon) {
                if (couponIds == null) {
                    for (Store.UserCoupon c : q.usable) {
                        if (q.applied == null || Store.dbl(rule(c), "reduceAmount", 0) > Store.dbl(rule(q.applied), "reduceAmount", 0)) q.applied = c;
                    }
                } else {
                    for (String id : couponIds) for (Store.UserCoupon c : q.usable) {
                        if (q.applied == null && (id.equals(c.id) || id.equals(c.couponId))) q.applied = c;
                    }
                }
            }
            if (q.applied != null) {
                JsonObject r = rule(q.applied);
                q.coupon = Store.round2(Math.min(Store.dbl(r, "reduceAmount", 0), couponBase(q, r)));
                List<Store.CartLine> in = new ArrayList<>();
                for (Store.CartLine l : q.lines) if (couponApplies(r, l)) in.add(l);
                spread(q, in, q.coupon, 3);
            }
        }
        // freight and packing
        if (!q.lines.isEmpty()) {
            q.baseFreight = settingD("baseFreightFee", 0);
            q.freight = mode == MODE_PICKUP || q.afterDiscounts() >= settingD("freeFreightAmount", 0) ? 0 : q.baseFreight;
            q.packing = settingD("packingCost", 0);
        }
        // points: whole points only, not on goods marked noPoints
        if (u != null) {
            double blocked = 0;
            for (Store.CartLine l : q.lines) {
                if (Store.b(st.product(l.commodityId), "noPoints", false)) {
                    double[] a = q.amt.get(l);
                    blocked += a[1] - a[2] - a[3];
                }
            }
            double eligible = Math.max(0, q.orderAmount() - blocked);
            q.maxPoints = (int) Math.min(u.points, Math.floor(eligible * ratio() + 1e-6));
            q.usePoints = Math.max(0, Math.min(usePoints, q.maxPoints));
            q.pointsMoney = Store.round2(q.usePoints / ratio());
            List<Store.CartLine> in = new ArrayList<>();
            for (Store.CartLine l : q.lines) if (!Store.b(st.product(l.commodityId), "noPoints", false)) in.add(l);
            double goodsPart = 0;
            for (Store.CartLine l : in) {
                double[] a = q.amt.get(l);
                goodsPart += a[1] - a[2] - a[3];
            }
            spread(q, in, Math.min(q.pointsMoney, Store.round2(goodsPart)), 4);
        }
        return q;
    }

    /** Spreads an amount over lines by their value after earlier shares, into amt column col. */
    static void spread(Quote q, List<Store.CartLine> lines, double amount, int col) {
        if (amount <= 0 || lines.isEmpty()) return;
        double base = 0;
        for (Store.CartLine l : lines) base += rest(q.amt.get(l), col);
        double left = amount;
        for (int i = 0; i < lines.size(); i++) {
            double[] a = q.amt.get(lines.get(i));
            double share = i == lines.size() - 1 ? left : Store.round2(base <= 0 ? 0 : amount * rest(a, col) / base);
            share = Math.min(share, rest(a, col));
            a[col] = Store.round2(a[col] + share);
            left = Store.round2(left - share);
        }
    }

    static double rest(double[] a, int col) {
        double r = a[1];
        for (int c = 2; c < col; c++) r -= a[c];
        return Store.round2(r);
    }

    boolean couponApplies(JsonObject rule, Store.CartLine l) {
        JsonObject p = st.product(l.commodityId);
        return p != null && !Store.b(p, "noCoupon", false) && st.inScope(rule, p);
    }

    /** What a coupon's threshold is measured against: in-scope goods after promotions. */
    double couponBase(Quote q, JsonObject rule) {
        double base = 0;
        for (Store.CartLine l : q.lines) {
            if (!couponApplies(rule, l)) continue;
            double[] a = q.amt.get(l);
            base += a[1] - a[2];
        }
        return Store.round2(base);
    }

    static boolean shopAllowed(JsonObject rule, String shopId) {
        List<String> shops = Store.strs(rule, "shopIds");
        return shops.isEmpty() || shops.contains(shopId);
    }

    // ------------------------------------------------------------------ carts and gift lines

    String cartKey(Store.Session s, String shopId) {
        return st.visitorKey(s) + "|" + (shopId == null ? "" : shopId);
    }

    List<GiftLine> giftLines(Store.Session s, Store.UserRec u, String shopId) {
        List<GiftLine> gl = gifts.computeIfAbsent(cartKey(s, shopId), k -> new ArrayList<>());
        // a gift stays only while its coupon is held unused
        gl.removeIf(g -> {
            Store.UserCoupon c = u == null ? null : userCoupon(u, g.userCouponId);
            return c == null || c.status != 0 || !g.userCouponId.equals(c.id) || c.expireAt <= now();
        });
        return gl;
    }

    /** Finds cart lines by id in any of the visitor's carts. */
    List<Store.CartLine> linesById(Store.Session s, List<String> ids) {
        List<Store.CartLine> out = new ArrayList<>();
        String prefix = st.visitorKey(s) + "|";
        for (String id : ids) {
            for (Map.Entry<String, List<Store.CartLine>> e : st.carts.entrySet()) {
                if (!e.getKey().startsWith(prefix)) continue;
                for (Store.CartLine l : e.getValue()) if (String.valueOf(l.id).equals(id) && !out.contains(l)) out.add(l);
            }
        }
        return out;
    }

    /** CommoditiesBean for a cart line. */
    JsonObject lineJson(Store.CartLine l, String shopId, double unit, String invalid) {
        JsonObject p = st.product(l.commodityId);
        JsonObject o = new JsonObject();
        o.addProperty("shoppingCartId", String.valueOf(l.id));
        o.addProperty("commodityId", l.commodityId);
        o.addProperty("commodityName", Store.s(p, "name"));
        o.addProperty("commoditySpec", Store.s(p, "spec"));
        o.addProperty("boxGauge", Store.s(p, "spec"));
        o.addProperty("imageUrl", Store.s(p, "image"));
        o.addProperty("num", l.num);
        o.addProperty("checkStatus", l.checked && invalid == null ? 1 : 0);
        o.addProperty("price", Store.money(unit));
        o.addProperty("originPrice", Store.money(Store.price(p)));
        o.addProperty("specialPrice", Store.money(unit));
        o.addProperty("memberPrice", Store.money(Store.dbl(p, "member", Store.salePrice(p))));
        o.addProperty("takeHomePrice", Store.money(unit));
        o.addProperty("subTotal", Store.money(unit * l.num));
        processFields(o, p, l.processId);
        o.addProperty("isWeight", Store.n(p, "isWeight", 0));
        int stock = st.stock(shopId, p);
        o.addProperty("ableAdd", invalid == null && l.num < stock);
        String unitName = Store.s(p, "unit", "件");
        String warn = "";
        if (invalid == null && l.num > stock) warn = "库存不足，仅剩" + stock + unitName;
        else if (invalid == null && stock <= st.setting("stockWarningCount", 5)) warn = "仅剩" + stock + unitName;
        o.addProperty("stockWarningTips", warn);
        o.addProperty("invalidateType", invalid == null ? "" : invalid);
        o.addProperty("giftStatus", "");
        o.addProperty("giftTips", "");
        o.addProperty("commodityIsQuickFreeze", Store.n(p, "quickFreeze", 0));
        o.addProperty("frozenPicUrl", st.setting("frozenPicUrl", ""));
        o.addProperty("minOrderQuantity", Store.n(p, "minQty", 1));
        o.addProperty("enableCoupon", Store.b(p, "noCoupon", false) ? 0 : 1);
        o.addProperty("unableIntegral", Store.b(p, "noPoints", false) ? 1 : 0);
        o.addProperty("isGift", 0);
        o.addProperty("commodityType", Store.b(p, "virtual", false) ? 1 : 0);
        v.presale(o, p);
        o.addProperty("earliestTime", p.has("presale") ? Store.s(o, "pickupDate") : "");
        o.addProperty("earliestTimeMsg", p.has("presale") ? Store.s(o, "pickupDateMsg") : "");
        return o;
    }

    void processFields(JsonObject o, JsonObject p, String processId) {
        JsonArray procs = v.processList(p);
        String name = "";
        for (int i = 0; i < procs.size(); i++) {
            JsonObject x = procs.get(i).getAsJsonObject();
            boolean sel = Store.s(x, "processId").equals(processId);
            x.addProperty("isSelected", sel);
            if (sel) name = Store.s(x, "processName");
        }
        o.addProperty("processId", processId == null ? "" : processId);
        o.addProperty("processName", name);
        o.add("processList", procs);
    }

    /** Gift row (GiftCommodity) of a gift line taken with an exchange coupon. */
    JsonObject giftJson(GiftLine g, Store.UserRec u, String shopId, boolean reached) {
        JsonObject p = st.product(g.commodityId);
        Store.UserCoupon c = userCoupon(u, g.userCouponId);
        JsonObject r = rule(c);
        JsonObject o = new JsonObject();
        o.addProperty("commodityId", g.commodityId);
        o.addProperty("commodityName", Store.s(p, "name"));
        o.addProperty("commoditySpec", Store.s(p, "spec"));
        o.addProperty("imageUrl", Store.s(p, "image"));
        o.addProperty("num", "1");
        o.addProperty("checkStatus", g.checked ? 1 : 0);
        String invalid = p == null || !st.sells(p, shopId) || Store.b(p, "offShelf", false) ? "2" : st.stock(shopId, p) <= 0 ? "1" : "";
        o.addProperty("invalidateType", invalid.isEmpty() ? 0 : Integer.parseInt(invalid));
        o.addProperty("originPrice", Store.money(p == null ? 0 : Store.price(p)));
        o.addProperty("userCouponId", g.userCouponId);
        o.addProperty("couponName", Store.s(r, "couponName"));
        o.addProperty("couponDesc", Store.s(r, "couponDesc"));
        o.addProperty("couponAmountTips", "满" + Store.s(r, "amountFull", "0") + "元可兑换");
        o.addProperty("amountFull", Store.s(r, "amountFull", "0"));
        o.addProperty("availableStatus", reached && invalid.isEmpty() ? 1 : 0);
        o.addProperty("beginTime", c == null ? "" : time(c.drawnAt));
        o.addProperty("endTime", c == null ? "" : time(c.expireAt));
        o.addProperty("commodityIsQuickFreeze", Store.n(p, "quickFreeze", 0));
        return o;
    }

    /** ExchangeCouponsCommodity rows of an exchange coupon rule. */
    JsonArray exchangeCommodities(JsonObject rule, String shopId) {
        JsonArray a = new JsonArray();
        for (String id : Store.strs(rule, "giftCommodityIds")) {
            JsonObject p = st.product(id);
            if (p == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("commodityId", id);
            o.addProperty("commodityName", Store.s(p, "name"));
            o.addProperty("commoditySpec", Store.s(p, "spec"));
            o.addProperty("imageUrl", Store.s(p, "image"));
            int inv = !st.sells(p, shopId) || Store.b(p, "offShelf", false) ? 2 : st.stock(shopId, p) <= 0 ? 1 : 0;
            o.addProperty("invalidateType", inv);
            o.addProperty("originPrice", Store.money(Store.price(p)));
            o.addProperty("isPresale", p.has("presale") ? 1 : 0);
            o.addProperty("selected", false);
            a.add(o);
        }
        return a;
    }

    /** Coupon entity for a held coupon in order/cart lists: couponId is the user coupon's own id. */
    JsonObject heldCoupon(Store.UserRec u, Store.UserCoupon c, boolean checked, boolean available) {
        JsonObject o = st.couponJson(rule(c), u, c);
        o.addProperty("couponId", c.id);
        o.addProperty("id", c.id);
        o.addProperty("checked", checked);
        o.addProperty("available", available);
        o.addProperty("couponDate", Store.dateOf(c.expireAt) + "到期");
        return o;
    }

    /** The whole cart (ShopCartInfoEntry), recomputed from the lines. passBack: the line just changed. */
    JsonObject cartJson(Store.Session s, String shopId, Store.CartLine passBack) {
        Store.UserRec u = st.user(s);
        List<Store.CartLine> cart = st.cart(s, shopId);
        cart.removeIf(l -> st.product(l.commodityId) == null);
        List<Store.CartLine> valid = new ArrayList<>(), checked = new ArrayList<>();
        JsonArray invalidRows = new JsonArray();
        List<String> lack = new ArrayList<>();
        int total = 0;
        for (Store.CartLine l : cart) {
            total += l.num;
            String inv = invalidType(shopId, l);
            if (inv != null) {
                invalidRows.add(lineJson(l, shopId, unitPrice(shopId, st.product(l.commodityId)), inv));
                continue;
            }
            valid.add(l);
            if (l.checked) {
                checked.add(l);
                if (l.num > st.stock(shopId, st.product(l.commodityId))) lack.add(String.valueOf(l.id));
            }
        }
        Quote all = quote(u, shopId, valid, null, true, 0, MODE_DELIVERY);
        Quote q = quote(u, shopId, checked, null, false, 0, MODE_DELIVERY);
        JsonObject o = new JsonObject();
        // groups: a promotion group per running promotion, the rest in the valid group
        JsonArray groups = new JsonArray();
        List<Store.CartLine> plain = new ArrayList<>(valid);
        for (Map.Entry<String, List<Store.CartLine>> g : all.groups.entrySet()) {
            JsonObject pm = st.promotions.get(g.getKey());
            JsonArray rows = new JsonArray();
            boolean allChecked = true;
            double sub = 0;
            for (Store.CartLine l : g.getValue()) {
                plain.remove(l);
                rows.add(lineJson(l, shopId, all.amt.get(l)[0], null));
                allChecked &= l.checked;
                if (l.checked) sub += q.amt.get(l)[1];
            }
            double disc = q.groupDiscount.getOrDefault(g.getKey(), 0.0);
            JsonObject go = new JsonObject();
            go.addProperty("type", String.valueOf(Store.n(pm, "type", 1)));
            go.addProperty("promotionId", g.getKey());
            go.addProperty("tips", promotionTips(pm, sub, disc));
            go.addProperty("subTotal", Store.money(sub - disc));
            go.addProperty("discount", Store.money(disc));
            go.addProperty("checkStatus", allChecked ? 1 : 0);
            go.addProperty("fullStatus", disc > 0 ? 1 : 0);
            go.add("commodities", rows);
            go.add("giftList", new JsonArray());
            groups.add(go);
        }
        o.add("promotionGroups", groups);
        o.add("promotionGroupsThird", new JsonArray());
        JsonArray plainRows = new JsonArray();
        double plainSub = 0;
        for (Store.CartLine l : plain) {
            plainRows.add(lineJson(l, shopId, all.amt.get(l)[0], null));
            if (l.checked) plainSub += q.amt.get(l)[1];
        }
        o.add("validateGroup", group(plainRows, plainSub, ""));
        o.add("invalidateGroup", group(invalidRows, 0, invalidRows.size() > 0 ? "失效商品" + invalidRows.size() + "件" : ""));
        o.add("cloudGroups", new JsonArray());
        // gifts taken with exchange coupons, and exchange coupons still to use
        double summation = q.afterDiscounts() + q.coupon;
        JsonArray giftRows = new JsonArray();
        JsonArray exchange = new JsonArray();
        if (u != null) {
            Set<String> used = new LinkedHashSet<>();
            for (GiftLine g : giftLines(s, u, shopId)) {
                used.add(g.userCouponId);
                giftRows.add(giftJson(g, u, shopId, summation >= Store.dbl(rule(userCoupon(u, g.userCouponId)), "amountFull", 0)));
            }
            Map<String, JsonObject> byRule = new LinkedHashMap<>();
            for (Store.UserCoupon c : st.availableCoupons(u)) {
                JsonObject r = rule(c);
                if (r == null || Store.n(r, "couponClass", 1) != 2 || used.contains(c.id)) continue;
                JsonObject e = byRule.get(c.couponId);
                if (e == null) {
                    e = new JsonObject();
                    e.addProperty("couponId", c.couponId);
                    e.addProperty("couponName", Store.s(r, "couponName"));
                    e.addProperty("couponDesc", Store.s(r, "couponDesc"));
                    e.add("couponIds", new JsonArray());
                    e.addProperty("addFlag", summation >= Store.dbl(r, "amountFull", 0));
                    e.add("commodities", new JsonArray());
                    byRule.put(c.couponId, e);
                }
                e.getAsJsonArray("couponIds").add(c.id);
                e.addProperty("count", e.getAsJsonArray("couponIds").size());
            }
            for (JsonObject e : byRule.values()) exchange.add(e);
        }
        JsonObject giftGroup = new JsonObject();
        giftGroup.add("commodities", giftRows);
        o.add("giftGroup", giftGroup);
        o.add("couponODTOS", exchange);
        // totals
        int selected = 0;
        for (Store.CartLine l : checked) selected += l.num;
        o.addProperty("checkStatus", !valid.isEmpty() && checked.size() == valid.size() ? 1 : 0);
        o.addProperty("selectedCount", selected);
        o.addProperty("totalCount", total);
        o.addProperty("summation", Store.money(q.afterDiscounts() + q.coupon));
        o.addProperty("summationAndGift", Store.money(q.goods));
        o.addProperty("discountTotal", Store.money(q.promo));
        o.addProperty("couponAmount", Store.money(q.coupon));
        o.addProperty("discountTotalAndCoupon", Store.money(q.promo + q.coupon));
        o.addProperty("couponTips", q.coupon > 0 ? "已用券减" + Store.money(q.coupon) + "元" : "");
        JsonArray pre = new JsonArray();
        if (q.applied != null) pre.add(heldCoupon(u, q.applied, true, true));
        o.add("preOrderCouponODTOList", pre);
        double free = settingD("freeFreightAmount", 0);
        o.addProperty("baseFreightFee", Store.money(q.baseFreight));
        o.addProperty("freightFee", Store.money(q.freight));
        o.addProperty("oldFreightFee", Store.money(q.baseFreight));
        o.addProperty("oldTotalFreightFee", Store.money(q.baseFreight));
        o.addProperty("overweightFreightFee", "0.00");
        boolean heavy = overweight(checked);
        o.addProperty("overweightTips", heavy ? "订单超重，超出部分需到店自提" : "");
        o.addProperty("isOverweight", heavy);
        o.addProperty("freightFeeTips", checked.isEmpty() ? "" : q.freight > 0 ? "运费¥" + Store.money(q.freight) : "免运费");
        o.addProperty("headTips", checked.isEmpty() || free <= 0 ? (free > 0 ? "满" + Store.money(free) + "元免运费" : "")
                : q.afterDiscounts() >= free ? "已满" + Store.money(free) + "元，免运费" : "再买" + Store.money(free - q.afterDiscounts()) + "元免运费");
        o.add("packing", packing(q.packing));
        o.addProperty("summationAndFreightFee", Store.money(q.orderAmount()));
        o.add("lackShoppingCartIds", Store.arr(strings(lack)));
        o.addProperty("checkOrderChange", q.digest());
        o.addProperty("frozenPicUrl", st.setting("frozenPicUrl", ""));
        o.addProperty("isShowBought", u != null && !u.bought.isEmpty());
        if (passBack != null) {
            JsonObject pb = new JsonObject();
            pb.addProperty("commodityId", passBack.commodityId);
            int n = 0;
            for (Store.CartLine l : cart) if (l.commodityId.equals(passBack.commodityId)) n += l.num;
            pb.addProperty("num", String.valueOf(n));
            o.add("passBack", pb);
        }
        return o;
    }

    static JsonObject group(JsonArray rows, double sub, String tips) {
        JsonObject g = new JsonObject();
        g.add("commodities", rows);
        g.addProperty("subTotal", Store.money(sub));
        g.addProperty("discount", "0.00");
        g.addProperty("tips", tips);
        g.addProperty("type", "");
        g.addProperty("promotionId", "");
        return g;
    }

    JsonObject packing(double cost) {
        JsonObject p = new JsonObject();
        p.addProperty("totalPackingCost", Store.money(cost));
        p.addProperty("description", cost > 0 ? st.setting("packingDescription", "") : "");
        return p;
    }

    static String promotionTips(JsonObject pm, double sub, double disc) {
        String tips = Store.s(pm, "tips");
        if (disc > 0) return tips + "，已减" + Store.money(disc) + "元";
        if (pm.has("fullAmount")) return tips + "，还差" + Store.money(Math.max(0, Store.dbl(pm, "fullAmount", 0) - sub)) + "元";
        return tips;
    }

    static List<com.google.gson.JsonElement> strings(List<String> list) {
        List<com.google.gson.JsonElement> out = new ArrayList<>();
        for (String s : list) out.add(new com.google.gson.JsonPrimitive(s));
        return out;
    }

    // ------------------------------------------------------------------ delivery slots

    /** [begin, end] "HH:mm" of the shop's hours for a mode. */
    String[] hours(String shopId, int mode) {
        JsonObject shop = st.shop(shopId);
        String h = mode == MODE_PICKUP && shop != null && !Store.s(shop, "pickupHours").isEmpty()
                ? Store.s(shop, "pickupHours") : st.setting("deliveryHours", "08:00-21:00");
        String[] p = h.split("-");
        return new String[]{p[0].trim(), p.length > 1 ? p[1].trim() : "21:00"};
    }

    int slotOrders(String shopId, String begin) {
        int n = 0;
        for (Order o : orders.values()) if (!o.cancelled && o.shopId.equals(shopId) && o.deliveryBegin.equals(begin)) n++;
        return n;
    }

    /**
     * TimesListEntity list: days from the first possible one, slots of slotMinutes within the
     * shop's hours, the next one no sooner than deliveryLeadMinutes from now; on the first day a
     * delivery order may also choose "as soon as possible" (begin equal to end).
     */
    JsonArray deliveryTimes(String shopId, int mode, String fromDate) {
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now(Store.ZONE);
        LocalDate first = today;
        if (fromDate != null && fromDate.length() >= 10) {
            try {
                LocalDate d = LocalDate.parse(fromDate.substring(0, 10));
                if (d.isAfter(first)) first = d;
            } catch (RuntimeException ignored) {
                // not a date: from today
            }
        }
        String[] h = hours(shopId, mode);
        int slot = Math.max(15, st.setting("slotMinutes", 60));
        int cap = st.setting("slotCapacity", 20);
        LocalDateTime earliest = LocalDateTime.now(Store.ZONE).plusMinutes(st.setting("deliveryLeadMinutes", 30));
        String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (int d = 0; d < st.setting("deliveryDays", 3); d++) {
            LocalDate day = first.plusDays(d);
            String label = (day.equals(today) ? "今天" : day.equals(today.plusDays(1)) ? "明天" : day.getMonthValue() + "月" + day.getDayOfMonth() + "日")
                    + " " + week[day.getDayOfWeek().getValue() - 1];
            JsonArray list = new JsonArray();
            LocalDateTime open = day.atTime(LocalTime.parse(h[0])), close = day.atTime(LocalTime.parse(h[1]));
            if (mode != MODE_PICKUP && day.equals(today) && earliest.isAfter(open) && earliest.isBefore(close)) {
                String at = earliest.withSecond(0).withNano(0).format(Store.DATE_TIME);
                list.add(slotJson(at, at, "尽快送达", label + " 尽快送达", 0, cap));
            }
            for (LocalDateTime b = open; !b.plusMinutes(slot).isAfter(close); b = b.plusMinutes(slot)) {
                if (b.isBefore(earliest)) continue;
                String begin = b.format(Store.DATE_TIME), end = b.plusMinutes(slot).format(Store.DATE_TIME);
                String span = b.format(HM) + "-" + b.plusMinutes(slot).format(HM);
                list.add(slotJson(begin, end, span, label + " " + span, slotOrders(shopId, begin), cap));
            }
            if (list.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("deliveryOnlyDateDisplay", label);
            o.add("timeList", list);
            o.addProperty("isChecked", days.size() == 0);
            days.add(o);
        }
        return days;
    }

    static JsonObject slotJson(String begin, String end, String only, String display, int taken, int cap) {
        JsonObject t = new JsonObject();
        t.addProperty("begin", begin);
        t.addProperty("end", end);
        t.addProperty("deliveryOnlyTimeDisplay", only);
        t.addProperty("deliveryTimeDisplay", display);
        t.addProperty("isFull", taken >= cap ? 1 : 0);
        t.addProperty("isTight", taken < cap && taken * 5 >= cap * 4 ? 1 : 0);
        t.addProperty("fullTips", taken >= cap ? "该时段已约满" : "");
        t.addProperty("tightTips", taken < cap && taken * 5 >= cap * 4 ? "该时段运力紧张，可能延迟送达" : "");
        t.addProperty("isChecked", false);
        t.addProperty("isSuccess", true);
        return t;
    }

    /** Whether a chosen slot is one offered now and not full ("as soon as possible": begin equal to end, offered now). */
    boolean slotOpen(String shopId, int mode, String begin, String end, String fromDate) {
        if (begin == null) return false;
        boolean asap = begin.equals(end);
        for (com.google.gson.JsonElement d : deliveryTimes(shopId, mode, fromDate)) {
            for (com.google.gson.JsonElement t : d.getAsJsonObject().getAsJsonArray("timeList")) {
                JsonObject s = t.getAsJsonObject();
                if (asap && Store.s(s, "begin").equals(Store.s(s, "end"))) return true;
                if (Store.s(s, "begin").equals(begin)) return Store.n(s, "isFull", 0) == 0;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ orders

    long stageMillis() {
        return st.setting("orderStageSeconds", 600) * 1000L;
    }

    /** The order's status now; an unpaid order past its deadline is cancelled here. */
    String status(Order o) {
        if (o.cancelled) return "0";
        for (ReturnOrder r : returns.values()) if (r.orderId.equals(o.id)) refresh(r);
        if (o.paidAt == 0) {
            if (now() > o.payDeadline) {
                cancel(o, "超时未支付，订单已自动取消");
                return "0";
            }
            return "1";
        }
        long stage = stageMillis();
        long s = stage <= 0 ? 6 : 2 + (now() - o.paidAt) / stage;
        return String.valueOf(Math.min(6, s));
    }

    /** When the order reached a stage (2..6). */
    long stageAt(Order o, int s) {
        return o.paidAt + Math.max(0, s - 2) * Math.max(0, stageMillis());
    }

    List<Order> ordersOf(Store.UserRec u) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.phone.equals(u.phone)) out.add(0, o);
        return out;
    }

    Order needOrder(Store.UserRec u, String id) {
        Order o = id == null ? null : orders.get(id);
        if (o == null || !o.phone.equals(u.phone)) throw err("W0021", "订单不存在");
        return o;
    }

    /** Marks an order paid: often-bought, purchase shop, points earned, growth, message. */
    void markPaid(Order o, int payType) {
        Store.UserRec u = st.users.get(o.phone);
        o.paidAt = now();
        o.payType = payType;
        if (u == null) return;
        for (OrderLine l : o.lines) if (!l.gift) u.bought.merge(l.commodityId, l.num, Integer::sum);
        u.purchaseShops.remove(o.shopId);
        u.purchaseShops.add(o.shopId);
        o.pointsEarned = (int) Math.floor(o.actualPay + o.pointsMoney) * st.setting("pointsPerYuan", 1);
        addPoints(u, o.pointsEarned, "订单奖励", "购物获得", o.code);
        u.exp += (int) Math.floor(o.actualPay + o.pointsMoney);
        message(o.phone, 1, "订单支付成功", "您的订单" + o.code + "已支付成功，我们将尽快为您备货。", o.id);
    }

    /** Cancels an order: stock, coupons and points go back; a paid order is refunded. */
    void cancel(Order o, String reason) {
        if (o.cancelled) return;
        Store.UserRec u = st.users.get(o.phone);
        boolean paid = o.paidAt > 0;
        o.cancelled = true;
        o.cancelledAt = now();
        o.cancelReason = reason == null ? "" : reason;
        for (OrderLine l : o.lines) {
            JsonObject p = st.product(l.commodityId);
            if (p != null) st.setStock(o.shopId, p, st.stock(o.shopId, p) + l.num);
        }
        if (u == null) return;
        for (String id : o.couponIds) {
            for (Store.UserCoupon c : u.coupons) if (c.id.equals(id) && c.status == 1) c.status = c.expireAt > now() ? 0 : 2;
        }
        if (o.pointsUsed > 0) addPoints(u, o.pointsUsed, "订单取消退回", "积分抵现退回", o.code);
        if (paid) {
            if (o.pointsEarned > 0) addPoints(u, -o.pointsEarned, "订单取消扣回", "购物获得扣回", o.code);
            u.exp = Math.max(0, u.exp - (int) Math.floor(o.actualPay + o.pointsMoney));
            for (OrderLine l : o.lines) {
                if (l.gift) continue;
                Integer n = u.bought.get(l.commodityId);
                if (n != null) {
                    if (n - l.num > 0) u.bought.put(l.commodityId, n - l.num);
                    else u.bought.remove(l.commodityId);
                }
            }
            refundToCard(u, o, Store.round2(cardPaid(o)), o.code);
        }
        message(o.phone, 1, "订单已取消", "您的订单" + o.code + "已取消" + (paid ? "，支付金额将原路退回。" : "。"), o.id);
    }

    static double cardPaid(Order o) {
        double s = 0;
        for (Object[] p : o.cardParts) s += (Double) p[1];
        return Store.round2(s);
    }

    /** Quantity of a line that can still be returned (delivered orders within the after-sale window). */
    int ableReturn(Order o, OrderLine l) {
        if (l.gift || !"6".equals(status(o)) || afterSaleTimeout(o)) return 0;
        return Math.max(0, l.num - l.returned - l.returning);
    }

    boolean afterSaleTimeout(Order o) {
        return o.paidAt > 0 && now() > stageAt(o, 6) + st.setting("afterSaleDays", 7) * 86400000L;
    }

    String payTypeName(int payType) {
        for (JsonObject t : Store.objs(st.seed, "payTypes")) if (Store.n(t, "payType", -2) == payType) return Store.s(t, "label", Store.s(t, "name"));
        return payType == 0 ? "积分" : "";
    }

    boolean isCardPay(int payType) {
        for (JsonObject t : Store.objs(st.seed, "payTypes")) {
            if (Store.n(t, "payType", -2) == payType) return "PAY_QM_CARD".equals(Store.s(t, "name"));
        }
        return false;
    }

    boolean knownPayType(int payType) {
        for (JsonObject t : Store.objs(st.seed, "payTypes")) if (Store.n(t, "payType", -2) == payType) return true;
        return false;
    }

    /** CommoditiesBean of an order line (order list). */
    JsonObject orderLineBean(Order o, OrderLine l) {
        JsonObject p = st.product(l.commodityId);
        JsonObject x = new JsonObject();
        x.addProperty("shoppingCartId", l.cartId);
        x.addProperty("commodityId", l.commodityId);
        x.addProperty("commodityName", l.name);
        x.addProperty("commoditySpec", l.spec);
        x.addProperty("boxGauge", l.spec);
        x.addProperty("imageUrl", l.image);
        x.addProperty("num", l.num);
        x.addProperty("checkStatus", 1);
        x.addProperty("price", Store.money(l.unit));
        x.addProperty("originPrice", Store.money(l.listPrice));
        x.addProperty("specialPrice", Store.money(l.unit));
        x.addProperty("takeHomePrice", Store.money(l.unit));
        x.addProperty("subTotal", Store.money(l.total));
        x.addProperty("processId", l.processId);
        x.addProperty("processName", l.processName);
        x.add("processList", p == null ? new JsonArray() : v.processList(p));
        x.addProperty("isGift", l.gift ? 1 : 0);
        x.addProperty("giftStatus", l.gift ? "1" : "");
        x.addProperty("giftTips", l.gift ? "兑换赠品" : "");
        x.addProperty("invalidateType", "");
        x.addProperty("minOrderQuantity", Store.n(p, "minQty", 1));
        x.addProperty("isPresale", l.presale ? 1 : 0);
        x.addProperty("pickupDate", l.pickupDate);
        x.addProperty("commodityType", Store.b(p, "virtual", false) ? 1 : 0);
        return x;
    }

    /** OrderListBean. */
    JsonObject orderListBean(Order o) {
        String status = status(o);
        JsonObject x = new JsonObject();
        x.addProperty("orderId", o.id);
        x.addProperty("orderCode", o.code);
        x.addProperty("orderDate", time(o.createdAt));
        x.addProperty("status", status);
        x.addProperty("deliveryMode", String.valueOf(o.deliveryMode));
        JsonArray imgs = new JsonArray(), items = new JsonArray();
        int count = 0, able = 0;
        boolean card = false;
        for (OrderLine l : o.lines) {
            imgs.add(l.image);
            items.add(orderLineBean(o, l));
            count += l.num;
            able += ableReturn(o, l);
            card |= Store.b(st.product(l.commodityId), "virtual", false);
        }
        x.add("imageListUrl", imgs);
        x.add("items", items);
        x.addProperty("purchaseNumber", String.valueOf(count));
        x.addProperty("ablePayBalanceTime", "1".equals(status) ? String.valueOf(Math.max(0, o.payDeadline - now())) : "");
        x.addProperty("endTime", "1".equals(status) ? o.payDeadline : 0);
        x.addProperty("commentStatus", o.comment == null ? "0" : "1");
        x.addProperty("ableReturnNum", String.valueOf(able));
        x.addProperty("isCardProduct", card ? 1 : 0);
        x.addProperty("actualPay", Store.money(o.actualPay));
        return x;
    }

    // ------------------------------------------------------------------ returns

    /** A return is reviewed returnReviewSeconds after it was applied for, then refunded. */
    void refresh(ReturnOrder r) {
        if (r.status == 0 && now() >= r.createdAt + st.setting("returnReviewSeconds", 3600) * 1000L) refund(r);
    }

    void refund(ReturnOrder r) {
        Order o = orders.get(r.orderId);
        Store.UserRec u = st.users.get(r.phone);
        r.status = 1;
        r.doneAt = now();
        if (o == null) return;
        double goodsPaid = 0;
        for (OrderLine l : o.lines) goodsPaid += l.paid;
        for (Object[] it : r.items) {
            OrderLine l = line(o, (String) it[0]);
            if (l == null) continue;
            l.returning -= (Integer) it[1];
            l.returned += (Integer) it[1];
        }
        o.events.add(new Object[]{now(), "退款", "售后单" + r.code + "已退款¥" + Store.money(r.amount)});
        if (u == null) return;
        double share = goodsPaid <= 0 ? 0 : r.amount / goodsPaid;
        double card = Store.round2(cardPaid(o) * share);
        int points = (int) Math.round(o.pointsUsed * share);
        int earned = (int) Math.round(o.pointsEarned * share);
        refundToCard(u, o, Math.min(card, r.amount), r.code);
        if (points > 0) addPoints(u, points, "售后退回", "积分抵现退回", r.code);
        if (earned > 0) addPoints(u, -earned, "售后扣回", "购物获得扣回", r.code);
        u.exp = Math.max(0, u.exp - (int) Math.floor(r.amount));
        message(r.phone, 2, "退款成功", "售后单" + r.code + "已退款¥" + Store.money(r.amount) + "，将按原支付方式退回。", r.id);
    }

    static OrderLine line(Order o, String detailId) {
        for (OrderLine l : o.lines) if (l.detailId.equals(detailId)) return l;
        return null;
    }

    /** Money back for returning n of a line: its paid share per unit. */
    static double returnAmount(OrderLine l, int n) {
        return l.num <= 0 ? 0 : Store.round2(l.paid * n / l.num);
    }

    /** RefundItems for an order line. */
    JsonObject refundItem(Order o, OrderLine l, int num) {
        JsonObject x = new JsonObject();
        x.addProperty("deliveryMode", o.deliveryMode);
        x.addProperty("shopId", o.shopId);
        x.addProperty("detailId", l.detailId);
        x.addProperty("commodityId", l.commodityId);
        x.addProperty("commodityName", l.name);
        x.addProperty("commodityAppName", l.name);
        x.addProperty("commoditySpec", l.spec);
        x.addProperty("boxGauge", l.spec);
        x.addProperty("price", Store.money(l.unit));
        x.addProperty("num", String.valueOf(num));
        x.addProperty("number", String.valueOf(num));
        x.addProperty("quantity", String.valueOf(l.num));
        x.addProperty("subTotal", Store.money(l.total));
        x.addProperty("imageUrl", l.image);
        x.addProperty("commodityPicUrl", l.image);
        x.addProperty("ableReturnNum", String.valueOf(ableReturn(o, l)));
        x.addProperty("actualPayTotal", Store.money(l.paid));
        x.addProperty("totalAmount", Store.money(returnAmount(l, num)));
        x.addProperty("returnStatus", l.returned >= l.num ? "2" : l.returning > 0 ? "1" : "0");
        x.addProperty("fixTips", "");
        x.addProperty("processName", l.processName);
        x.addProperty("processId", l.processId);
        JsonObject proc = new JsonObject();
        proc.addProperty("processId", l.processId);
        proc.addProperty("processName", l.processName);
        proc.addProperty("commodityId", l.commodityId);
        proc.addProperty("isSelected", true);
        x.add("process", proc);
        x.addProperty("promotionId", "");
        x.addProperty("isGift", l.gift ? 1 : 0);
        x.addProperty("returnTips", st.setting("returnTips", ""));
        return x;
    }
}
