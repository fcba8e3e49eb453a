package shopserver;

/** Test helper: member state a test starts from, set on a running server as its own flows would leave it. */
public final class Members {
    private Members() {
    }

    /** Gives the user a coupon of the rule, drawn in the coupon centre, then marked used (1) or expired (2) if asked. */
    public static void giveCoupon(ShopServer server, String phone, String couponId, int status) {
        synchronized (server.store) {
            Store.UserCoupon c = server.store.drawCoupon(server.store.users.get(phone), couponId, null);
            server.store.trade.couponSource.put(c.id, "领券中心");
            c.status = status;
        }
    }

    /** Points earned (or, negative, spent) the given days ago, as the points ledger keeps them. */
    public static void points(ShopServer server, String phone, int points, int daysAgo, String typeName, String source) {
        synchronized (server.store) {
            Store.UserRec u = server.store.users.get(phone);
            java.util.List<com.google.gson.JsonObject> ledger = server.store.trade.ledger(u);
            long at = System.currentTimeMillis() - daysAgo * 86400000L;
            int i = 0;
            while (i < ledger.size() && ledger.get(i).get("tradeMillis").getAsLong() > at) i++;
            ledger.add(i, Trade.pointsEntry(at, points, typeName, source, "B" + at));
            u.points += points;
        }
    }

    /** The member code the server gave the user last. */
    public static String memberCode(ShopServer server, String phone) {
        synchronized (server.store) {
            String[] c = server.store.trade.qrCodes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** A pay password as setting it leaves one: the opaque text the app sent. */
    public static void payPassword(ShopServer server, String phone, String sent) {
        synchronized (server.store) {
            server.store.users.get(phone).payPassword = sent;
        }
    }

    /** Binds the card to the user as binding it does: its money joins the account. */
    public static void bindCard(ShopServer server, String phone, String cardNo) {
        synchronized (server.store) {
            Store.UserRec u = server.store.users.get(phone);
            Trade.Card c = server.store.trade.cards.get(cardNo);
            c.phone = phone;
            u.balance = Store.round2(u.balance + c.balance);
        }
    }

    /** A card payment of the amount on the user's bill list, made the given months ago, as paying an order by card records it. */
    public static void cardBill(ShopServer server, String phone, String billCode, double amount, int monthsAgo) {
        synchronized (server.store) {
            server.store.trade.cardBill(server.store.users.get(phone), "1", billCode, amount, "880000000000001", "3101", "订单支付");
            String time = java.time.LocalDateTime.now(Store.ZONE).minusMonths(monthsAgo).format(Store.DATE_TIME);
            server.store.trade.cardBills.get(phone).get(0).addProperty("tradeTime", time);
        }
    }
}
