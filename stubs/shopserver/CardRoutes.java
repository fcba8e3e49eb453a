// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored-value card (清美卡) account: check and bind a card by number and password, account
 * balance, card list, bills, pay password set and check. Card and pay passwords arrive encrypted
 * by the app and are kept opaque: a password matches when the text sent equals the text stored.
 */
final class CardRoutes {
    static final String P = "/gateXdApi/xsUser/appFrontGift/";
    static final String PAY_PASSWORD_CODE = "FARM_PAY_PASSWORD_CODE";

    private CardRoutes() {
    }

    static void register(ShopServer.Router r, Store st) {
        Trade t = st.trade;

        // B {cardNo, cardPassword} -> QmCardBean{cardNo, parValue, availableAmount, expirationDate}
        r.post(P + "giftCheckNew", q -> cardJson(checkCard(st, q)));

        // B {cardNo, cardPassword} -> {}: the card's money joins the user's account
        r.post(P + "giftBindNew", q -> {
            Store.UserRec u = st.needUser(q);
            Trade.Card c = checkCard(st, q);
            c.phone = u.phone;
            c.boundAt = Trade.now();
            u.balance = Store.round2(u.balance + c.balance);
            return new JsonObject();
        });

        // -> QmCardAccountBean{availableAllAmount, expirationAllAmount}
        r.post(P + "queryGiftAccount", q -> {
            Store.UserRec u = st.needUser(q);
            double expired = 0;
            for (Trade.Card c : t.cardsOf(u)) if (Trade.expired(c)) expired += c.balance;
            JsonObject o = new JsonObject();
            o.addProperty("availableAllAmount", Store.money(t.available(u)));
            o.addProperty("expirationAllAmount", Store.money(expired));
            o.addProperty("cardCount", t.cardsOf(u).size());
            return o;
        });

        // B {pageNo, pageSize, status: 0 usable (default) | 1 expired or used up} -> PageInfo<QmCardBean>
        r.post(P + "queryGiftList", q -> {
            Store.UserRec u = st.needUser(q);
            boolean spent = q.i("status", q.i("type", 0)) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (Trade.Card c : t.cardsOf(u)) {
                if ((Trade.expired(c) || c.balance <= 0) == spent) list.add(cardJson(c));
            }
            return ShopServer.Page.of(list, q.pageNo(), q.pageSize(10));
        });

        // B {date: yyyy-M (month), pageNo, pageSize} -> PageInfo<QmCardBillsBean>, newest first.
        // Also the path of GiftCardApi.queryBills (PayBillsModel).
        r.post(P + "queryGiftCardWater", q -> {
            Store.UserRec u = st.needUser(q);
            String month = month(q.opt("date"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : t.cardBills.getOrDefault(u.phone, List.of())) {
                if (month == null || Store.s(b, "tradeTime").startsWith(month)) list.add(b);
            }
            return ShopServer.Page.of(list, q.pageNo(), q.pageSize(10));
        });

        // B {verifyCode, payPassword} (the SMS code sent with FARM_PAY_PASSWORD_CODE, the encrypted password) -> Boolean
        r.post("/gateXdApi/xsUser/appPay/setPayPassword", q -> {
            Store.UserRec u = st.needUser(q);
            String code = q.opt("verifyCode") != null ? q.opt("verifyCode") : q.need("code");
            String pwd = q.opt("payPassword") != null ? q.opt("payPassword") : q.need("password");
            AuthRoutes.checkCode(st, u.phone, code, PAY_PASSWORD_CODE);
            u.payPassword = pwd;
            t.payPwdFailures.remove(u.phone);
            t.payPwdLocks.remove(u.phone);
            return true;
        });

        // B {payPassword} -> VerifyPayPwdBean{paySuccess, hasLock, lastLockTime, msg}.
        // Also the path of GiftCardApi.checkPayPassword (CreateOrderModel).
        r.post("/gateXdApi/xsUser/appPay/qingMeiPay", q -> t.checkPayPassword(st.needUser(q), q.opt("payPassword")));
    }

    /** The card named by cardNo when cardPassword matches and it is neither bound nor expired. */
    static Trade.Card checkCard(Store st, Req q) {
        st.needUser(q);
        String no = q.need("cardNo").replaceAll("\\s", "");
        String pwd = q.need("cardPassword");
        Trade.Card c = st.trade.cards.get(no);
        if (c == null || !c.password.equals(pwd)) throw new ShopServer.ApiError("W0033", "卡号或密码错误");
        if (c.phone != null) throw new ShopServer.ApiError("W0033", "该卡已被绑定");
        if (Trade.expired(c)) throw new ShopServer.ApiError("W0033", "该卡已过期");
        return c;
    }

    static JsonObject cardJson(Trade.Card c) {
        JsonObject o = new JsonObject();
        o.addProperty("cardNo", c.cardNo);
        o.addProperty("parValue", Store.money(c.parValue));
        o.addProperty("availableAmount", Store.money(c.balance));
        o.addProperty("expirationDate", c.expirationDate);
        return o;
    }

    /** "2024-5" or "2024-05" -> "2024-05"; null when absent or not a month. */
    static String month(String date) {
        if (date == null) return null;
        String[] p = date.trim().split("[-/.]");
        if (p.length < 2 || !p[0].matches("\\d{4}") || !p[1].matches("\\d{1,2}")) return null;
        return p[0] + "-" + (p[1].length() == 1 ? "0" + p[1] : p[1]);
    }
}
