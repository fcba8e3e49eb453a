// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Messages (list with read flags, mark read), the customer-service AI entry, and the analytics
 * sink (sessions and their events are accepted and kept in Trade.events).
 */
final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(ShopServer.Router r, Store st) {
        Trade t = st.trade;

        // B {shopId, pageNo, pageSize} -> PageInfo<NewsEntity>, newest first (guests: none)
        r.post("/gateXdApi/msg/queryXdAppMessageList", q -> {
            Store.UserRec u = st.user(q.session);
            List<JsonObject> list = new ArrayList<>();
            if (u != null) {
                List<JsonObject> mine = st.messagesFor(u);
                for (int i = mine.size() - 1; i >= 0; i--) list.add(news(st, u, mine.get(i)));
                list.sort((a, b) -> Long.compare(Long.parseLong(Store.s(b, "sendTimeStamp", "0")), Long.parseLong(Store.s(a, "sendTimeStamp", "0"))));
            }
            return ShopServer.Page.of(list, q.pageNo(), q.pageSize(10));
        });

        // F {msgId}: marks one message read; an empty msgId marks all -> {}
        r.post("/gateXdApi/msg/updateAppMessageReadStatus", q -> {
            Store.UserRec u = st.needUser(q);
            String id = q.opt("msgId");
            boolean found = false;
            for (JsonObject m : st.messagesFor(u)) {
                if (id == null || id.equals(String.valueOf(Store.n(m, "msgId", 0)))) {
                    u.readMessages.add(Store.n(m, "msgId", 0));
                    found = true;
                }
            }
            if (id != null && !found) throw new ShopServer.ApiError("W0021", "消息不存在");
            return new JsonObject();
        });

        // -> AiBot{id, dictionaryId, optionName, optionCode, optionValue (AiBotOption as JSON text), memo}
        r.get("/gateXdApi/common/dictionary/detailByCode/pinShangAiBot", q -> {
            JsonObject all = st.seed.has("dictionaries") ? st.seed.getAsJsonObject("dictionaries") : new JsonObject();
            if (!all.has("pinShangAiBot")) throw new ShopServer.ApiError("W0021", "字典不存在");
            JsonObject bot = all.getAsJsonObject("pinShangAiBot").deepCopy();
            JsonObject option = bot.has("option") ? bot.remove("option").getAsJsonObject() : new JsonObject();
            Store.UserRec u = st.user(q.session);
            option.addProperty("userId", u == null ? "" : String.valueOf(u.userId));
            option.addProperty("customerTel", st.setting("customerPhone", ""));
            option.addProperty("customerTime", st.setting("customerPhoneTime", ""));
            bot.addProperty("optionValue", option.toString());
            return bot;
        });

        // B BiSessionData {sessionId, appId, ..., eventList[BehaviorData]} or a list of them -> {accepted}
        r.post("/analytics/events", q -> {
            JsonElement body = q.json;
            if (body == null && q.body.length > 0) body = JsonParser.parseString(new String(q.body, java.nio.charset.StandardCharsets.UTF_8));
            List<JsonObject> sessions = new ArrayList<>();
            if (body != null && body.isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray()) if (e.isJsonObject()) sessions.add(e.getAsJsonObject());
            } else if (body != null && body.isJsonObject()) {
                sessions.add(body.getAsJsonObject());
            }
            if (sessions.isEmpty()) throw new ShopServer.ApiError("W0020", "没有事件");
            int accepted = 0;
            for (JsonObject s : sessions) {
                JsonArray events = s.has("eventList") && s.get("eventList").isJsonArray() ? s.getAsJsonArray("eventList") : null;
                JsonObject session = s.deepCopy();
                session.remove("eventList");
                if (events == null) {
                    t.events.add(stamp(s, q));
                    accepted++;
                    continue;
                }
                for (JsonElement e : events) {
                    if (!e.isJsonObject()) continue;
                    JsonObject ev = stamp(e.getAsJsonObject(), q);
                    ev.add("session", session);
                    t.events.add(ev);
                    accepted++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("accepted", accepted);
            o.addProperty("total", t.events.size());
            return o;
        });

        // AuthEntity-like {deviceId, systemType, ...} -> {token}: the token the analytics transport asks for
        r.post("/auth", q -> {
            Store.Session s = st.session(st.newToken());
            s.deviceId = q.opt("deviceId");
            s.appVersion = q.opt("appVersion");
            s.systemType = q.opt("systemType");
            JsonObject o = new JsonObject();
            o.addProperty("token", s.token);
            return o;
        });
    }

    static JsonObject stamp(JsonObject e, Req q) {
        JsonObject x = e.deepCopy();
        x.addProperty("receivedAt", Store.now());
        x.addProperty("token", q.header("token") == null ? "" : q.header("token"));
        return x;
    }

    /** NewsEntity; sendTimeStamp in epoch milliseconds as text. */
    static JsonObject news(Store st, Store.UserRec u, JsonObject m) {
        JsonObject o = new JsonObject();
        int id = Store.n(m, "msgId", 0);
        o.addProperty("msgId", id);
        o.addProperty("title", Store.s(m, "title"));
        o.addProperty("content", Store.s(m, "content"));
        o.addProperty("type", Store.n(m, "type", 4));
        o.addProperty("msgType", Store.n(m, "msgType", Store.n(m, "type", 4)));
        o.addProperty("targetId", Store.s(m, "targetId"));
        o.addProperty("targetName", Store.s(m, "targetName"));
        o.addProperty("targetUrl", Store.s(m, "targetUrl"));
        o.addProperty("picUrl", Store.s(m, "picUrl"));
        o.addProperty("isRead", u.readMessages.contains(id) ? 1 : 0);
        long at = 0;
        try {
            at = LocalDateTime.parse(Store.s(m, "sendTime"), Store.DATE_TIME).atZone(Store.ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException ignored) {
            // no time: shown as the epoch
        }
        o.addProperty("sendTimeStamp", String.valueOf(at));
        return o;
    }
}
