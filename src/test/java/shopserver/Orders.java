package shopserver;

import com.google.gson.JsonObject;

/** Test helper: what the server keeps of an order that the app shows nowhere (its review). */
public final class Orders {
    private Orders() {
    }

    public static JsonObject comment(ShopServer server, String orderId) {
        synchronized (server.store) {
            return server.store.trade.orders.get(orderId).comment;
        }
    }
}
