package shopserver;

/** Test helper: goods a user bought in earlier orders, as paying an order records them (Store.UserRec.bought). */
public final class Purchases {
    private Purchases() {
    }

    public static void record(ShopServer server, String phone, String commodityId, int num) {
        synchronized (server.store) {
            Store.UserRec u = server.store.users.get(phone);
            u.bought.merge(commodityId, num, Integer::sum);
        }
    }
}
