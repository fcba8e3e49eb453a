package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/** Test helper: what the server keeps of an order that the app shows nowhere (its review, the last return's details). */
public final class Orders {
    private Orders() {
    }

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
