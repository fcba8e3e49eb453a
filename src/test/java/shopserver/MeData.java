package shopserver;

import com.google.gson.JsonObject;

/** Test helper: state of a user on a running server that other screens' jobs would leave behind (messages, an unpaid order, a pay password). */
public final class MeData {
    private MeData() {
    }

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

    /** An order of one seed product, placed and not yet paid, as the checkout leaves it; returns its id. */
    public static String unpaidOrder(ShopServer server, String phone, String shopId) {
        synchronized (server.store) {
            Store st = server.store;
            JsonObject p = st.product("100101");
            Trade.Order o = new Trade.Order();
            o.id = String.valueOf(st.nextId());
            o.code = "XD" + o.id;
            o.phone = phone;
            o.shopId = shopId;
            o.createdAt = Trade.now();
            o.payDeadline = o.createdAt + 15 * 60000L;
            Trade.OrderLine l = new Trade.OrderLine();
            l.detailId = String.valueOf(st.nextId());
            l.commodityId = "100101";
            l.name = Store.s(p, "name");
            l.spec = Store.s(p, "spec");
            l.image = Store.s(p, "image");
            l.num = 1;
            l.unit = l.listPrice = l.total = l.paid = Store.price(p);
            o.lines.add(l);
            o.origin = o.goods = o.orderAmount = o.actualPay = l.total;
            st.trade.orders.put(o.id, o);
            return o.id;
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

    public static void setPayPassword(ShopServer server, String phone, String password) {
        synchronized (server.store) {
            server.store.users.get(phone).payPassword = password;
        }
    }
}
