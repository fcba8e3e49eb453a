package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the analytics events a running server has received, in order. */
public final class Events {
    private Events() {
    }

    public static List<JsonObject> received(ShopServer server) {
        synchronized (server.store) {
            return new ArrayList<>(server.store.trade.events);
        }
    }
}
