package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a running server's state, set as other screens, earlier orders or the shop's staff would leave it,
 * and read where the app shows it nowhere.
 */
public final class ShopState {
    private ShopState() {
    }

    // ------------------------------------------------------------------ the user's account

    /** The card's pay password, as the set-pay-password screen leaves it (the text the app sent). */
    public static void payPassword(ShopServer server, String phone, String password) {
        synchronized (server.store) {
            server.store.users.get(phone).payPassword = password;
        }
    }

    /** Goods the user bought in an earlier order, as paying it records them (often bought). */
    public static void bought(ShopServer server, String phone, String commodityId, int num) {
        synchronized (server.store) {
            server.store.users.get(phone).bought.merge(commodityId, num, Integer::sum);
        }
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
            List<JsonObject> ledger = server.store.trade.ledger(u);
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
            String time = LocalDateTime.now(Store.ZONE).minusMonths(monthsAgo).format(Store.DATE_TIME);
            server.store.trade.cardBills.get(phone).get(0).addProperty("tradeTime", time);
        }
    }

    /** What the card account can still pay. */
    public static String cardBalance(ShopServer server, String phone) {
        synchronized (server.store) {
            return Store.money(server.store.trade.available(server.store.users.get(phone)));
        }
    }

    // ------------------------------------------------------------------ messages and settings

    /** Posts a message to the user as the server's own events do, with an optional web target; returns its id. */
    public static int message(ShopServer server, String phone, int type, String title, String targetId, String targetUrl) {
        synchronized (server.store) {
            server.store.trade.message(phone, type, title, title + "。", targetId);
            JsonObject m = server.store.messages.get(server.store.messages.size() - 1);
            m.addProperty("targetUrl", targetUrl);
            return m.get("msgId").getAsInt();
        }
    }

    /** Withdraws a message from the server. */
    public static void removeMessage(ShopServer server, int msgId) {
        synchronized (server.store) {
            server.store.messages.removeIf(m -> m.get("msgId").getAsInt() == msgId);
        }
    }

    public static int unread(ShopServer server, String phone) {
        synchronized (server.store) {
            return server.store.unreadCount(server.store.users.get(phone));
        }
    }

    /** A setting of the user centre (the me tab's banner, official-account and group pages). */
    public static void userCenter(ShopServer server, String key, String value) {
        synchronized (server.store) {
            server.store.settings.getAsJsonObject("userCenter").addProperty(key, value);
        }
    }

    /** The customer-service bot's options (chatFlag 1 lets the app offer the chat). */
    public static void aiBot(ShopServer server, int chatFlag, String chatUrl, String customerMsg) {
        synchronized (server.store) {
            JsonObject option = server.store.seed.getAsJsonObject("dictionaries").getAsJsonObject("pinShangAiBot").getAsJsonObject("option");
            option.addProperty("chatFlag", chatFlag);
            option.addProperty("chatUrl", chatUrl);
            option.addProperty("customerMsg", customerMsg);
        }
    }

    /** Publishes an app release, as an appVersions entry of the seed would. */
    public static void publishRelease(ShopServer server, int versionCode, int minVersion, String logMsg) {
        JsonObject rel = new JsonObject();
        rel.addProperty("versionCode", versionCode);
        rel.addProperty("versionName", "1." + versionCode);
        rel.addProperty("minVersion", minVersion);
        rel.addProperty("url", "/files/apk/update-" + versionCode + ".apk");
        rel.addProperty("logMsg", logMsg);
        rel.addProperty("apkSpace", "12.5M");
        synchronized (server.store) {
            JsonObject seed = server.store.seed;
            if (!seed.has("appVersions")) seed.add("appVersions", new JsonArray());
            seed.getAsJsonArray("appVersions").add(rel);
        }
    }

    /** The analytics events the server has received, in order. */
    public static List<JsonObject> events(ShopServer server) {
        synchronized (server.store) {
            return new ArrayList<>(server.store.trade.events);
        }
    }

    // ------------------------------------------------------------------ goods, cart and orders

    /** Stock of goods in a shop, as the shop's staff sets it. */
    public static void setStock(ShopServer server, String shopId, String commodityId, int stock) {
        synchronized (server.store) {
            server.store.setStock(shopId, server.store.product(commodityId), stock);
        }
    }

    /** The goods' cart lines in every cart on the server. */
    public static int cartNumber(ShopServer server, String commodityId) {
        synchronized (server.store) {
            int n = 0;
            for (List<Store.CartLine> cart : server.store.carts.values()) {
                for (Store.CartLine l : cart) if (l.commodityId.equals(commodityId)) n += l.num;
            }
            return n;
        }
    }

    /** The user's orders, newest first: "remark|paid|payType|deliveryMode|actualPay". */
    public static List<String> orders(ShopServer server, String phone) {
        synchronized (server.store) {
            List<String> out = new ArrayList<>();
            for (Trade.Order o : server.store.trade.ordersOf(server.store.users.get(phone))) {
                out.add(o.remark + "|" + (o.paidAt > 0) + "|" + o.payType + "|" + o.deliveryMode + "|" + Store.money(o.actualPay));
            }
            return out;
        }
    }

    /** The id of the user's newest order still to pay (the seed holds one). */
    public static String unpaidOrder(ShopServer server, String phone) {
        synchronized (server.store) {
            for (Trade.Order o : server.store.trade.ordersOf(server.store.users.get(phone))) if (o.paidAt == 0 && !o.cancelled) return o.id;
            return null;
        }
    }

    /** The review the server keeps of an order. */
    public static JsonObject comment(ShopServer server, String orderId) {
        synchronized (server.store) {
            return server.store.trade.orders.get(orderId).comment;
        }
    }

    /** The last after-sale request: flag, reason, description, pieces, images and pick-up address id. */
    public static JsonObject lastReturn(ShopServer server) {
        synchronized (server.store) {
            Trade.ReturnOrder r = new ArrayList<>(server.store.trade.returns.values()).get(server.store.trade.returns.size() - 1);
            JsonObject o = new JsonObject();
            o.addProperty("flag", r.flag);
            o.addProperty("reason", r.reasonName);
            o.addProperty("desc", r.desc);
            int n = 0;
            for (Object[] it : r.items) n += (Integer) it[1];
            o.addProperty("pieces", n);
            o.addProperty("images", r.images.size());
            o.addProperty("pickupAddressId", r.pickupAddressId);
            return o;
        }
    }
}
