package shopserver;

import com.google.gson.JsonObject;

/** Test helper: changes a running server's state the way other screens or the shop's staff would. */
public final class ShopState {
    private ShopState() {
    }

    /** The card's pay password, as the set-pay-password screen leaves it. */
    public static void setPayPassword(ShopServer server, String phone, String password) {
        synchronized (server.store) {
            server.store.users.get(phone).payPassword = password;
        }
    }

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
            for (java.util.List<Store.CartLine> cart : server.store.carts.values()) {
                for (Store.CartLine l : cart) if (l.commodityId.equals(commodityId)) n += l.num;
            }
            return n;
        }
    }

    /** The user's orders, newest first: "remark|paid|payType|deliveryMode|actualPay". */
    public static java.util.List<String> orders(ShopServer server, String phone) {
        synchronized (server.store) {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (Trade.Order o : server.store.trade.ordersOf(server.store.users.get(phone))) {
                out.add(o.remark + "|" + (o.paidAt > 0) + "|" + o.payType + "|" + o.deliveryMode + "|" + Store.money(o.actualPay));
            }
            return out;
        }
    }

    /** What the card account can still pay. */
    public static String cardBalance(ShopServer server, String phone) {
        synchronized (server.store) {
            return Store.money(server.store.trade.available(server.store.users.get(phone)));
        }
    }
}
