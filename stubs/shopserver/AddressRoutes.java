// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Address book, shops and the address-and-shop resolver. The app's interfaces for these
 * (AddressApi, AddressService, NearestShopApi) are not in the tree; the paths chosen here are
 * listed in PATHS.md, from which the lead recreates them.
 */
final class AddressRoutes {
    static final String P = "/gateXdApi/address/";

    /*
     * Resolver codes, as app/util2/ShopAddressHelper acts on them:
     * 0 keep the shop, no address; 1 address and shop; 3 address and shop for a position the user
     * picked (manualPosition=1); 4 nearest shop but out of its delivery range (saved with
     * withinRange 0); 6 no shop serves the place (opens NoShopActivity).
     * 2 ("do nothing") is answered when there is neither a position nor a shop to go by.
     */
    static final int KEEP_SHOP = 0, ADDRESS_AND_SHOP = 1, NOTHING = 2, PICKED = 3, OUT_OF_RANGE = 4, NO_SHOP = 6;

    private AddressRoutes() {
    }

    static void register(ShopServer.Router r, Store st) {
        Views v = new Views(st);

        // -> List<Address>; default address first
        r.get(P + "list", q -> {
            Store.UserRec u = st.needUser(q);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : sortedAddresses(u)) out.add(v.address(a, coveringShops(st, v, a, u, null)));
            return Store.arr(out);
        });

        // B Address -> Integer (the new address id)
        r.post(P + "add", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject a = q.jsonObject();
            validate(a);
            return Integer.parseInt(Store.s(st.addAddress(u, a), "id"));
        });

        // B {farmPointVO:{flag, longitude, latitude}, xdReceiveAddressSaveVo: Address} -> AddressAndShop for the address
        r.post(P + "update", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject in = q.obj("xdReceiveAddressSaveVo");
            if (in == null) in = q.jsonObject();
            JsonObject a = st.findAddress(u, Store.s(in, "id", null));
            if (a == null) throw new ShopServer.ApiError("W0021", "地址不存在");
            validate(in);
            for (String k : Store.ADDRESS_FIELDS) {
                if (!k.equals("defaultStatus") && in.has(k) && !in.get(k).isJsonNull()) a.add(k, in.get(k));
            }
            if (Store.n(in, "defaultStatus", 0) == 1) {
                for (JsonObject x : u.addresses) x.addProperty("defaultStatus", x == a ? 1 : 0);
            }
            return resolveForAddress(st, v, u, a, ADDRESS_AND_SHOP);
        });

        // B {farmPointVO:{flag, longitude, latitude}, addressId} -> AddressAndShop at the user's position after the delete
        r.post(P + "delete", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject a = st.findAddress(u, q.need("addressId"));
            if (a == null) throw new ShopServer.ApiError("W0021", "地址不存在");
            u.addresses.remove(a);
            if (Store.n(a, "defaultStatus", 0) == 1 && !u.addresses.isEmpty()) u.addresses.get(0).addProperty("defaultStatus", 1);
            JsonObject point = q.obj("farmPointVO");
            Double lat = num(point, "latitude"), lng = num(point, "longitude");
            return resolve(st, v, u, lat, lng, null, false, null);
        });

        // B {addressId, shopId, userId} -> AddressToBean: the user's addresses the shop delivers to, and the others
        r.post(P + "possible", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject shop = st.shop(q.opt("shopId"));
            String only = q.opt("addressId");
            return splitByShop(st, v, u, shop, only, false);
        });

        // -> AddressToBean: each address with the shops that deliver to it (possible) or none (impossible)
        r.get(P + "delivery", q -> {
            Store.UserRec u = st.needUser(q);
            return splitByShop(st, v, u, null, null, true);
        });

        // ?shopId= (the order's shop) -> AddressToBean split by that shop's delivery range
        r.get(P + "toShop", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject shop = needShop(st, q.str("shopId", q.opt("id")));
            return splitByShop(st, v, u, shop, null, false);
        });

        // ?shopId= (the current shop) -> AddressToBean; each possible address lists the shops to switch to
        r.get(P + "pickToShop", q -> {
            Store.UserRec u = st.needUser(q);
            JsonObject shop = needShop(st, q.str("shopId", q.opt("id")));
            return splitByShop(st, v, u, shop, null, true);
        });

        // B {shopBaiduLatitude, shopBaiduLongitude, userBaiduLatitude, userBaiduLongitude} -> String like 1.2km
        r.post(P + "ridingDistance", q -> {
            Double sLat = q.d("shopBaiduLatitude"), sLng = q.d("shopBaiduLongitude");
            Double uLat = q.d("userBaiduLatitude"), uLng = q.d("userBaiduLongitude");
            if (sLat == null || sLng == null || uLat == null || uLng == null) throw new ShopServer.ApiError("W0020", "缺少坐标");
            return Store.distanceText(Store.distance(sLat, sLng, uLat, uLng));
        });

        // ?cityName= -> CityData for the matching city (mapFlag: a shop serves it)
        r.get(P + "city", q -> {
            String name = q.str("cityName", q.opt("name"));
            if (name == null) throw new ShopServer.ApiError("W0020", "缺少参数: cityName");
            JsonObject city = findCity(st, name);
            if (city == null) throw new ShopServer.ApiError("W0021", "未找到城市: " + name);
            JsonObject o = cityData(st, List.of(city));
            o.addProperty("cityName", Store.s(city, "name"));
            o.addProperty("mapFlag", hasShops(st, Store.s(city, "name")));
            return o;
        });

        // -> CityData with all cities grouped by initial
        r.get(P + "cities", q -> {
            JsonObject o = cityData(st, Store.objs(st.seed, "cities"));
            List<JsonObject> served = new ArrayList<>();
            for (JsonObject c : Store.objs(st.seed, "cities")) if (hasShops(st, Store.s(c, "name"))) served.add(c);
            o.addProperty("cityName", served.isEmpty() ? "" : Store.s(served.get(0), "name"));
            o.addProperty("mapFlag", !served.isEmpty());
            return o;
        });

        // ?addressId=&shopId= -> List<Shop> delivering to the address, nearest first; shopId marked selected
        r.get(P + "shops", q -> {
            Store.UserRec u = st.user(q.session);
            JsonObject a = st.findAddress(u, q.opt("addressId"));
            String selected = q.opt("shopId");
            List<JsonObject> out = new ArrayList<>();
            if (a != null) {
                out.addAll(coveringShops(st, v, a, u, selected));
            } else {
                for (JsonObject s : st.shopsByDistance(null, null)) out.add(v.shop(s, null, null, u, selected));
            }
            return Store.arr(out);
        });

        // B {keyword, addressId | latitude+longitude, pageNo, pageSize} -> Shops{list, isLastPage}
        r.post(P + "shopList", q -> {
            Store.UserRec u = st.user(q.session);
            Double lat = q.d("latitude"), lng = q.d("longitude");
            JsonObject a = st.findAddress(u, q.opt("addressId"));
            if (a != null) {
                lat = Store.dbl(a, "baiduLatitude", 0);
                lng = Store.dbl(a, "baiduLongitude", 0);
            }
            String kw = q.opt("keyword");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject s : st.shopsByDistance(lat, lng)) {
                if (kw != null && !matches(s, kw)) continue;
                if (a != null && !Store.covers(s, lat, lng)) continue;
                all.add(v.shop(s, lat, lng, u, null));
            }
            ShopServer.Page page = ShopServer.Page.of(all, q.pageNo(), q.pageSize(20));
            JsonObject o = new JsonObject();
            o.add("list", page.list);
            o.addProperty("isLastPage", !page.hasNext);
            o.addProperty("hasNextPage", page.hasNext);
            return o;
        });

        // B {pageNo, pageSize, latitude, longitude, shopVague} -> PickUpShopBean
        r.post(P + "pickupShops", q -> {
            Store.UserRec u = st.user(q.session);
            Double lat = q.d("latitude"), lng = q.d("longitude");
            String kw = q.opt("shopVague");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject s : st.shopsByDistance(lat, lng)) {
                if (!Store.b(s, "selfPickup", false)) continue;
                if (kw != null && !matches(s, kw)) continue;
                all.add(v.shopInfo(s, lat, lng));
            }
            ShopServer.Page page = ShopServer.Page.of(all, q.pageNo(), q.pageSize(10));
            JsonObject o = new JsonObject();
            o.add("shopList", page.asObject());
            if (u != null) {
                for (int i = u.purchaseShops.size() - 1; i >= 0; i--) {
                    JsonObject s = st.shop(u.purchaseShops.get(i));
                    if (s != null && Store.b(s, "selfPickup", false)) {
                        o.add("alreadyPurchaseShop", v.shopInfo(s, lat, lng));
                        break;
                    }
                }
            }
            o.addProperty("reminder", st.setting("pickupReminder", ""));
            return o;
        });

        // B {shopId, longitude, latitude} -> ShopInfo with the distance from the point
        r.post(P + "shopInfo", q -> v.shopInfo(needShop(st, q.opt("shopId")), q.d("latitude"), q.d("longitude")));

        // The resolver: B any of {latitude, longitude}, {latitude, longitude, manualPosition:1},
        // {latitude, longitude, shopId, manualPosition:0}, optional addressId / poiTitle -> AddressAndShop
        r.post(P + "addressAndShop", q -> {
            Store.UserRec u = st.user(q.session);
            JsonObject a = st.findAddress(u, q.opt("addressId"));
            if (a != null) return resolveForAddress(st, v, u, a, ADDRESS_AND_SHOP);
            return resolve(st, v, u, q.d("latitude"), q.d("longitude"), q.opt("shopId"),
                    q.i("manualPosition", 0) == 1, q.opt("poiTitle"));
        });
    }

    // ------------------------------------------------------------------ resolver

    /**
     * Picks the shop for a position: the given shop, else the nearest open one. Without a position,
     * a logged-in user's default address is used. The user's address nearest the position (within
     * addressMatchMeters and inside the shop's range) becomes the address.
     */
    static JsonObject resolve(Store st, Views v, Store.UserRec u, Double lat, Double lng, String shopId,
                              boolean manual, String poiTitle) {
        JsonObject chosen = st.shop(shopId);
        if (lat == null || lng == null) {
            JsonObject def = u == null ? null : defaultAddress(u);
            if (def != null) return resolveForAddress(st, v, u, def, ADDRESS_AND_SHOP);
            if (chosen == null) return result(st, v, NOTHING, null, null, null, null, null, poiTitle);
            return result(st, v, KEEP_SHOP, chosen, null, null, null, u, poiTitle);
        }
        if (chosen == null) {
            List<JsonObject> near = st.shopsByDistance(lat, lng);
            if (near.isEmpty() || Store.shopDistance(near.get(0), lat, lng) > st.setting("serviceAreaMeters", 50000)) {
                return result(st, v, NO_SHOP, null, null, lat, lng, u, poiTitle);
            }
            // nearest shop whose range covers the point, else the nearest one (out of range)
            chosen = near.get(0);
            for (JsonObject s : near) {
                if (Store.covers(s, lat, lng)) {
                    chosen = s;
                    break;
                }
            }
        }
        if (!Store.covers(chosen, lat, lng)) return result(st, v, OUT_OF_RANGE, chosen, null, lat, lng, u, poiTitle);
        JsonObject match = null;
        double best = st.setting("addressMatchMeters", 500);
        if (u != null) {
            for (JsonObject a : u.addresses) {
                double d = Store.distance(lat, lng, Store.dbl(a, "baiduLatitude", 0), Store.dbl(a, "baiduLongitude", 0));
                if (d <= best && Store.covers(chosen, Store.dbl(a, "baiduLatitude", 0), Store.dbl(a, "baiduLongitude", 0))) {
                    best = d;
                    match = a;
                }
            }
        }
        int code = match == null ? (manual ? PICKED : KEEP_SHOP) : (manual ? PICKED : ADDRESS_AND_SHOP);
        return result(st, v, code, chosen, match, lat, lng, u, poiTitle);
    }

    /** Resolves for a stored address: the nearest shop covering it, else out of range / no shop. */
    static JsonObject resolveForAddress(Store st, Views v, Store.UserRec u, JsonObject a, int okCode) {
        double lat = Store.dbl(a, "baiduLatitude", 0), lng = Store.dbl(a, "baiduLongitude", 0);
        List<JsonObject> near = st.shopsByDistance(lat, lng);
        if (near.isEmpty() || Store.shopDistance(near.get(0), lat, lng) > st.setting("serviceAreaMeters", 50000)) {
            return result(st, v, NO_SHOP, null, a, lat, lng, u, null);
        }
        for (JsonObject s : near) if (Store.covers(s, lat, lng)) return result(st, v, okCode, s, a, lat, lng, u, null);
        return result(st, v, OUT_OF_RANGE, near.get(0), null, lat, lng, u, Store.s(a, "poiTitle"));
    }

    static JsonObject result(Store st, Views v, int code, JsonObject shop, JsonObject address, Double lat, Double lng,
                             Store.UserRec u, String poiTitle) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (address != null && (poiTitle == null || poiTitle.isEmpty())) poiTitle = Store.s(address, "poiTitle");
        o.addProperty("poiTitle", poiTitle == null ? "" : poiTitle);
        JsonArray possible = new JsonArray();
        if (shop != null) {
            o.addProperty("shopId", Store.s(shop, "shopId"));
            o.addProperty("shopName", Store.s(shop, "shopName"));
            o.addProperty("realDetailAddress", Store.s(shop, "city") + Store.s(shop, "district") + Store.s(shop, "address"));
            o.addProperty("shopBaiduLatitude", String.valueOf(Store.dbl(shop, "lat", 0)));
            o.addProperty("shopBaiduLongitude", String.valueOf(Store.dbl(shop, "lng", 0)));
            o.addProperty("distance", lat == null ? "" : Store.distanceText(Store.shopDistance(shop, lat, lng)));
            o.addProperty("ifIncomeShop", u != null && u.purchaseShops.contains(Store.s(shop, "shopId")) ? 1 : 0);
            // possibleAddress[0]: the matched address (or one with an empty id) and its shops, chosen shop first
            List<JsonObject> shops = new ArrayList<>();
            shops.add(v.shop(shop, lat, lng, u, Store.s(shop, "shopId")));
            if (address != null) {
                double alat = Store.dbl(address, "baiduLatitude", 0), alng = Store.dbl(address, "baiduLongitude", 0);
                for (JsonObject s : st.shopsByDistance(alat, alng)) {
                    if (s != shop && Store.covers(s, alat, alng)) shops.add(v.shop(s, alat, alng, u, null));
                }
            }
            JsonObject a = address != null ? address : new JsonObject();
            if (address == null) {
                a.addProperty("id", "");
                a.addProperty("poiTitle", poiTitle == null ? "" : poiTitle);
                if (lat != null) {
                    a.addProperty("baiduLatitude", lat);
                    a.addProperty("baiduLongitude", lng);
                }
            }
            possible.add(v.address(a, shops));
        }
        o.add("possibleAddress", possible);
        return o;
    }

    // ------------------------------------------------------------------ helpers

    static List<JsonObject> sortedAddresses(Store.UserRec u) {
        List<JsonObject> list = new ArrayList<>(u.addresses);
        list.sort((a, b) -> Integer.compare(Store.n(b, "defaultStatus", 0), Store.n(a, "defaultStatus", 0)));
        return list;
    }

    static JsonObject defaultAddress(Store.UserRec u) {
        for (JsonObject a : u.addresses) if (Store.n(a, "defaultStatus", 0) == 1) return a;
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    /** Shops whose delivery range covers the address, nearest first; the selected one marked. */
    static List<JsonObject> coveringShops(Store st, Views v, JsonObject a, Store.UserRec u, String selected) {
        double lat = Store.dbl(a, "baiduLatitude", 0), lng = Store.dbl(a, "baiduLongitude", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.shopsByDistance(lat, lng)) if (Store.covers(s, lat, lng)) out.add(v.shop(s, lat, lng, u, selected));
        return out;
    }

    /**
     * AddressToBean. With a shop: possible = addresses inside its range (shopList starts with it;
     * with allShops also the other shops covering each address). Without a shop: possible = addresses
     * some shop covers. shopList = the shop (or all open shops).
     */
    static JsonObject splitByShop(Store st, Views v, Store.UserRec u, JsonObject shop, String onlyId, boolean allShops) {
        JsonArray possible = new JsonArray(), impossible = new JsonArray();
        for (JsonObject a : sortedAddresses(u)) {
            if (onlyId != null && !onlyId.equals(Store.s(a, "id"))) continue;
            double lat = Store.dbl(a, "baiduLatitude", 0), lng = Store.dbl(a, "baiduLongitude", 0);
            List<JsonObject> shops = new ArrayList<>();
            if (shop != null) {
                if (Store.covers(shop, lat, lng)) {
                    shops.add(v.shop(shop, lat, lng, u, Store.s(shop, "shopId")));
                    if (allShops) {
                        for (JsonObject s : st.shopsByDistance(lat, lng)) {
                            if (s != shop && Store.covers(s, lat, lng)) shops.add(v.shop(s, lat, lng, u, null));
                        }
                    }
                }
            } else {
                shops.addAll(coveringShops(st, v, a, u, null));
            }
            JsonObject out = v.address(a, shops);
            out.addProperty("tips", shops.isEmpty() ? "超出配送范围" : "");
            (shops.isEmpty() ? impossible : possible).add(out);
        }
        JsonObject o = new JsonObject();
        o.add("possibleAddress", possible);
        o.add("impossibleAddress", impossible);
        JsonArray shopList = new JsonArray();
        if (shop != null) shopList.add(v.shop(shop, null, null, u, Store.s(shop, "shopId")));
        else for (JsonObject s : st.shopsByDistance(null, null)) shopList.add(v.shop(s, null, null, u, null));
        o.add("shopList", shopList);
        return o;
    }

    static JsonObject needShop(Store st, String id) {
        JsonObject s = st.shop(id);
        if (s == null) throw new ShopServer.ApiError("W0021", "门店不存在");
        return s;
    }

    static void validate(JsonObject a) {
        if (a == null) throw new ShopServer.ApiError("W0020", "缺少地址");
        if (Store.s(a, "receiveMan").trim().isEmpty()) throw new ShopServer.ApiError("W0020", "请填写收货人");
        String mobile = Store.s(a, "mobile").replaceAll("[\\s-]", "");
        if (!mobile.matches("^1\\d{10}$")) throw new ShopServer.ApiError("W0012", "请输入正确的手机号");
        if (Store.dbl(a, "baiduLatitude", 0) == 0 || Store.dbl(a, "baiduLongitude", 0) == 0) {
            throw new ShopServer.ApiError("W0020", "请选择收货地址");
        }
    }

    static boolean matches(JsonObject shop, String kw) {
        String k = kw.toLowerCase(Locale.ROOT);
        for (String f : new String[]{"shopName", "address", "district", "city"}) {
            if (Store.s(shop, f).toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    static Double num(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        try {
            String s = o.get(k).getAsString().trim();
            return s.isEmpty() ? null : Double.parseDouble(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject findCity(Store st, String name) {
        String n = name.trim();
        for (JsonObject c : Store.objs(st.seed, "cities")) if (Store.s(c, "name").equals(n)) return c;
        for (JsonObject c : Store.objs(st.seed, "cities")) {
            String cn = Store.s(c, "name");
            if (cn.startsWith(n) || n.startsWith(cn.replace("市", ""))) return c;
        }
        return null;
    }

    static boolean hasShops(Store st, String city) {
        for (JsonObject s : st.shops.values()) if (Store.s(s, "city").equals(city) && Store.b(s, "open", true)) return true;
        return false;
    }

    /** CityData.cities: [{initial, cityNames[]}] in initial order. */
    static JsonObject cityData(Store st, List<JsonObject> cities) {
        Map<String, JsonArray> byInitial = new java.util.TreeMap<>();
        for (JsonObject c : cities) byInitial.computeIfAbsent(Store.s(c, "initial"), k -> new JsonArray()).add(Store.s(c, "name"));
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byInitial.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("initial", e.getKey());
            g.add("cityNames", e.getValue());
            arr.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("cities", arr);
        return o;
    }
}
