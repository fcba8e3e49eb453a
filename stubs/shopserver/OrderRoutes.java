// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkout and orders: pre-order view, coupon choice, delivery slots, gift-card and virtual-goods
 * checks, order creation with payment, pay types, paying an unpaid order, pay status, order list,
 * detail, progress, cancel, order again, dictionaries, comments, invoices and the order counts of
 * the user page. Card (清美卡) and points payments settle at once; an external channel gets a bill
 * and is never reported paid.
 */
final class OrderRoutes {
    static final String P = "/gateXdApi/xdOrder/front/xdOrder/";

    private OrderRoutes() {
    }

    static void register(ShopServer.Router r, Store st) {
        Trade t = st.trade;

        // B {shopId, shoppingCartIds?, couponIdList?|couponId, withoutCoupon, useMemberPoints, receiveId,
        //    deliveryMode, latitude, longitude, ...} -> CreateOrderEntity
        r.post(P + "preOrder/view", q -> {
            Checkout c = new Checkout(st, q);
            return c.json();
        });

        // B {shopId, orderSourceType, shoppingCartIds, couponList:[{couponId}]} -> OrderJuanEntity
        r.post(P + "preOrder/couponSelect", q -> {
            Store.UserRec u = st.needUser(q);
            String shopId = q.need("shopId");
            List<Store.CartLine> lines = t.linesById(q.session, q.list("shoppingCartIds"));
            List<String> chosen = new ArrayList<>();
            JsonElement cl = q.el("couponList");
            if (cl != null && cl.isJsonArray()) {
                for (JsonElement e : cl.getAsJsonArray()) {
                    if (e.isJsonObject()) chosen.add(Store.s(e.getAsJsonObject(), "couponId"));
                    else if (e.isJsonPrimitive()) chosen.add(e.getAsString());
                }
            }
            Trade.Quote quote = t.quote(u, shopId, lines, chosen, chosen.isEmpty(), 0, Trade.MODE_DELIVERY);
            JsonObject o = new JsonObject();
            JsonArray usable = new JsonArray(), disabled = new JsonArray();
            for (Store.UserCoupon c : quote.usable) usable.add(t.heldCoupon(u, c, c == quote.applied, true));
            for (Store.UserCoupon c : quote.unusable) {
                JsonObject x = t.heldCoupon(u, c, false, false);
                x.addProperty("shopTypeTips", unusableReason(t, quote, c, shopId));
                disabled.add(x);
            }
            o.add("couponList", usable);
            o.add("couponDisableList", disabled);
            o.add("recommendCouponList", new JsonArray());
            o.addProperty("couponListTips", "同一订单仅可使用一张满减券");
            o.addProperty("recommendCouponDiscountTips", quote.applied == null ? "" : "已选1张，可减" + Store.money(quote.coupon) + "元");
            o.addProperty("systemType", "1");
            return o;
        });

        // B {shopId, deliveryMode, earliestTime, pickupDate} -> List<TimesListEntity>
        r.post(P + "farmDeliveryTime", q -> {
            String shopId = q.need("shopId");
            if (st.shop(shopId) == null) throw new ShopServer.ApiError("W0021", "门店不存在");
            int mode = q.i("deliveryMode", 1) == Trade.MODE_PICKUP ? Trade.MODE_PICKUP : Trade.MODE_DELIVERY;
            return t.deliveryTimes(shopId, mode, q.str("pickupDate", q.opt("earliestTime")));
        });

        // B {commodityIds} -> Boolean: whether the card may pay (no virtual goods among them)
        r.post("/gateXdApi/shopAdmin/virtualConfig/checkVirtualCommodity", q -> {
            for (String id : q.list("commodityIds")) if (Store.b(st.product(id), "virtual", false)) return false;
            return true;
        });

        // B {actuallyPaid, usePoints} -> QMCardInfo{code: 0 the card can pay | 1, msg}
        r.post(P + "checkGiftCard", q -> {
            Store.UserRec u = st.needUser(q);
            double amount = q.d("actuallyPaid") == null ? 0 : q.d("actuallyPaid");
            String msg = "";
            if (u.payPassword == null) msg = "请先设置清美卡支付密码";
            else if (t.lockedUntil(u) > 0) msg = "支付密码已锁定，请于" + Trade.time(t.lockedUntil(u)) + "后再试";
            else if (t.available(u) + 1e-9 < amount) msg = "清美卡余额不足（可用¥" + Store.money(t.available(u)) + "）";
            JsonObject o = new JsonObject();
            o.addProperty("code", msg.isEmpty() ? 0 : 1);
            o.addProperty("msg", msg);
            return o;
        });

        // B {shopId, shoppingCartIds, receiveId, deliveryMode, receiveMan?, receiveMobile?, deliveryBeginDate,
        //    deliveryEndDate, payType, giftCardPassword, couponList, memberPoints, remark, lackProcessMode,
        //    orderAmount, checkOrderChange} -> NewOrderBean. Creates the order: stock moves into it, its lines
        //    leave the cart, coupons and points are spent; card or all-points payment settles at once.
        r.post("/gateXdApi/xdOrder/front/pay/create", q -> {
            Checkout c = new Checkout(st, q);
            JsonObject bean = newOrderBean();
            int err = c.errCode();
            if (err == Trade.OK && !c.checkDigest.isEmpty() && !c.checkDigest.equals(c.quote.digest())) err = Trade.ORDER_CHANGE;
            if (err == Trade.OK && !t.slotOpen(c.shopId, c.mode, q.opt("deliveryBeginDate"), q.opt("deliveryEndDate"), c.pickupDate)) err = Trade.TIME_INVALID;
            // an overweight delivery shows in the preview; the order itself is refused
            if (err == Trade.OK && c.mode == Trade.MODE_DELIVERY && t.overweight(c.lines)) err = Trade.ORDER_OVERWEIGHT;
            if (err != Trade.OK) {
                bean.addProperty("errCode", err);
                bean.addProperty("errMsg", err == Trade.ORDER_CHANGE ? "商品信息有变化，请重新确认订单" : err == Trade.TIME_INVALID ? "所选时段已不可用，请重新选择"
                        : err == Trade.ORDER_OVERWEIGHT ? "订单超重，无法配送，可改为到店自提" : c.errMsg());
                bean.add("warningCommodities", Store.arr(Trade.strings(c.lack)));
                bean.add("minOrderQuantityShoppingCartIds", Store.arr(Trade.strings(c.belowMin)));
                return bean;
            }
            Double sent = q.d("orderAmount");
            if (sent != null && Math.abs(sent - c.quote.orderAmount()) > 0.005) {
                bean.addProperty("errCode", Trade.ORDER_AMOUNT_CHANGE);
                bean.addProperty("errMsg", "订单金额已变为¥" + Store.money(c.quote.orderAmount()));
            }
            if (c.mode == Trade.MODE_DELIVERY) {
                JsonObject a = c.address;
                if (a == null) throw new ShopServer.ApiError("W0017", "请选择收货地址");
                JsonObject shop = st.shop(c.shopId);
                if (!Store.covers(shop, Store.dbl(a, "baiduLatitude", 0), Store.dbl(a, "baiduLongitude", 0))) {
                    throw new ShopServer.ApiError("W0017", "收货地址不在" + Store.s(shop, "shopName") + "的配送范围内");
                }
            }
            int payType = q.i("payType", -1);
            double paid = c.quote.paid();
            if (paid > 0) {
                if (!t.knownPayType(payType)) throw new ShopServer.ApiError("W0020", "请选择支付方式");
                if (t.isCardPay(payType)) {
                    JsonObject check = t.checkPayPassword(c.u, q.opt("giftCardPassword"));
                    if (!Store.b(check, "paySuccess", false)) throw new ShopServer.ApiError("W0030", Store.s(check, "msg"));
                    if (t.available(c.u) + 1e-9 < paid) throw new ShopServer.ApiError("W0031", "清美卡余额不足");
                }
            }
            Trade.Order o = c.create(q);
            bean.addProperty("orderId", o.id);
            if (paid <= 0) {
                t.markPaid(o, 0);
                bean.addProperty("allPointsPayOk", "true");
            } else if (t.isCardPay(payType)) {
                t.payFromCard(c.u, o, paid);
                t.markPaid(o, payType);
                bean.addProperty("allPointsPayOk", "true");
            } else {
                o.payType = payType;
                bill(t, o, payType, bean);
            }
            return bean;
        });

        // -> List<PayBean>: channels that can pay an existing order (the card needs its password at checkout)
        r.get("/gateXdApi/xdOrder/xdPayType/queryValidPayType", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject pt : Store.objs(st.seed, "payTypes")) {
                if (t.isCardPay(Store.n(pt, "payType", -1))) continue;
                out.add(payBean(pt, out.size() == 0, ""));
            }
            return out;
        });

        // B {orderId, xdPayTypeEnum, clientIp} -> NewOrderBean with a new bill for an unpaid order
        r.post("/gateXdApi/xdOrder/front/pay/goPay", q -> {
            Store.UserRec u = st.needUser(q);
            Trade.Order o = t.needOrder(u, q.need("orderId"));
            int payType = q.i("xdPayTypeEnum", q.i("payType", -1));
            if (!"1".equals(t.status(o))) throw new ShopServer.ApiError("W0028", "订单" + statusName(t, o) + "，无需支付");
            if (!t.knownPayType(payType)) throw new ShopServer.ApiError("W0020", "请选择支付方式");
            if (t.isCardPay(payType)) throw new ShopServer.ApiError("W0020", "清美卡支付请在提交订单时使用");
            JsonObject bean = newOrderBean();
            bean.addProperty("orderId", o.id);
            o.payType = payType;
            bill(t, o, payType, bean);
            return bean;
        });

        // B {billId} -> NewOrderBean: a fresh bill for the order of an earlier bill ("pay again")
        r.post("/gateXdApi/xdOrder/front/pay/goPayNoCheck", q -> {
            Store.UserRec u = st.needUser(q);
            Trade.PayBill b = t.bills.get(q.need("billId"));
            if (b == null) throw new ShopServer.ApiError("W0021", "支付单不存在");
            Trade.Order o = t.needOrder(u, b.orderId);
            if (!"1".equals(t.status(o))) throw new ShopServer.ApiError("W0028", "订单" + statusName(t, o) + "，无需支付");
            JsonObject bean = newOrderBean();
            bean.addProperty("orderId", o.id);
            bill(t, o, b.payType, bean);
            return bean;
        });

        // B {orderId} -> NullPayBean{success, status: 1 paid | 0 waiting | 2 failed (cancelled unpaid)}
        r.post(P + "payStatusV2", q -> {
            Store.UserRec u = st.needUser(q);
            Trade.Order o = t.needOrder(u, q.need("orderId"));
            String s = t.status(o);
            JsonObject b = new JsonObject();
            b.addProperty("success", true);
            b.addProperty("status", o.paidAt > 0 ? 1 : "1".equals(s) ? 0 : 2);
            return b;
        });

        // B {pageNo, pageSize, type: 1 all | 2 to pay | 3 to receive | 4 to comment} -> OrderAllEntry
        r.post(P + "list", q -> {
            Store.UserRec u = st.needUser(q);
            int type = q.i("type", 1);
            List<JsonObject> list = new ArrayList<>();
            for (Trade.Order o : t.ordersOf(u)) {
                String s = t.status(o);
                boolean take = type == 2 ? "1".equals(s)
                        : type == 3 ? s.compareTo("2") >= 0 && s.compareTo("5") <= 0
                        : type == 4 ? "6".equals(s) && o.comment == null : true;
                if (take) list.add(t.orderListBean(o));
            }
            ShopServer.Page p = ShopServer.Page.of(list, q.pageNo(), q.pageSize(10));
            JsonObject e = new JsonObject();
            e.addProperty("total", String.valueOf(p.total));
            e.add("list", p.list);
            e.addProperty("hasNextPage", String.valueOf(p.hasNext));
            e.addProperty("hasPreviousPage", String.valueOf(p.pageNo > 1));
            e.addProperty("isLastPage", String.valueOf(!p.hasNext));
            e.addProperty("nextPage", String.valueOf(p.hasNext ? p.pageNo + 1 : 0));
            return e;
        });

        // Q {orderId} -> OrderDetailBean
        r.get(P + "detail", q -> detail(st, t.needOrder(st.needUser(q), q.need("orderId"))));

        // B {orderId} -> List<OrderProgress{describe, status, time}>, newest first
        r.post(P + "queryOrderProgress", q -> {
            Trade.Order o = t.needOrder(st.needUser(q), q.need("orderId"));
            String s = t.status(o);
            List<Object[]> ev = new ArrayList<>();
            ev.add(new Object[]{o.createdAt, "已下单", "订单提交成功，订单号" + o.code});
            if (o.paidAt > 0) {
                ev.add(new Object[]{o.paidAt, "已支付", "支付成功（" + t.payTypeName(o.payType) + "），商家备货中"});
                int now = o.cancelled ? 2 : Integer.parseInt(s);
                boolean pick = o.deliveryMode == Trade.MODE_PICKUP;
                String[][] stages = {{"已出库", "商品已打包出库"}, {pick ? "待提货" : "待配送", pick ? "商品已到达门店，请凭订单到店提货" : "商品等待骑手取货"},
                        {"配送中", "骑手正在配送"}, {pick ? "已提货" : "已送达", pick ? "商品已提货" : "商品已送达，感谢您的惠顾"}};
                for (int i = 3; i <= now; i++) ev.add(new Object[]{t.stageAt(o, i), stages[i - 3][0], stages[i - 3][1]});
            }
            if (o.cancelled) ev.add(new Object[]{o.cancelledAt, "已取消", o.cancelReason});
            ev.addAll(o.events);
            java.util.Collections.reverse(ev);
            ev.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
            JsonArray out = new JsonArray();
            for (Object[] e : ev) {
                JsonObject x = new JsonObject();
                x.addProperty("time", Trade.time((Long) e[0]));
                x.addProperty("status", (String) e[1]);
                x.addProperty("describe", (String) e[2]);
                out.add(x);
            }
            return out;
        });

        // B {orderId, reason, reasonOptionId} -> CancelSuccessBean{ok, tips}
        r.post(P + "cancelV2", q -> {
            Trade.Order o = cancellable(st, q);
            String option = q.opt("reasonOptionId"), chosen = null;
            for (JsonObject d : dictionary(st, "xd-order-cancel-reason")) if (Store.s(d, "id").equals(option)) chosen = Store.s(d, "optionName");
            if (chosen == null) throw new ShopServer.ApiError("W0020", "请选择取消原因");
            String reason = q.opt("reason") == null ? chosen : chosen + "：" + q.opt("reason");
            boolean paid = o.paidAt > 0;
            t.cancel(o, reason);
            JsonObject b = new JsonObject();
            b.addProperty("ok", true);
            b.addProperty("tips", paid ? "订单已取消，支付金额将原路退回" : "订单已取消");
            return b;
        });

        // Q {orderId} -> {}
        r.post(P + "cancel", q -> {
            t.cancel(cancellable(st, q), "用户取消");
            return new JsonObject();
        });

        // Q {orderId} -> {}: the order's goods go back into the cart of its shop (what can still be bought)
        r.post(P + "onceMore", q -> {
            Store.UserRec u = st.needUser(q);
            Trade.Order o = t.needOrder(u, q.need("orderId"));
            List<Store.CartLine> cart = st.cart(q.session, o.shopId);
            int added = 0;
            for (Trade.OrderLine l : o.lines) {
                JsonObject p = st.product(l.commodityId);
                if (l.gift || p == null || !st.sells(p, o.shopId) || Store.b(p, "offShelf", false)) continue;
                int stock = st.stock(o.shopId, p);
                Store.CartLine line = null;
                for (Store.CartLine c : cart) if (c.commodityId.equals(l.commodityId) && CartRoutes.same(c.processId, l.processId)) line = c;
                int num = Math.min(stock, (line == null ? 0 : line.num) + l.num);
                if (num <= 0 || (line != null && num <= line.num)) continue;
                if (line == null) {
                    line = new Store.CartLine();
                    line.id = (int) st.nextId();
                    line.shopId = o.shopId;
                    line.commodityId = l.commodityId;
                    line.processId = l.processId;
                    cart.add(0, line);
                }
                line.num = num;
                line.checked = true;
                added++;
            }
            if (added == 0) throw new ShopServer.ApiError("W0022", "订单中的商品已下架或售罄");
            return new JsonObject();
        });

        // Q {optionCode: xd-order-cancel-reason | tmsOption | ...} -> List<DictionaryInfo>
        r.get("/gateXdApi/common/dictionary/querySubDictionaryByParentOptionCode", q -> {
            String code = q.need("optionCode");
            JsonObject all = st.seed.has("dictionaries") ? st.seed.getAsJsonObject("dictionaries") : new JsonObject();
            if (!all.has(code) || !all.get(code).isJsonArray()) throw new ShopServer.ApiError("W0021", "字典不存在");
            JsonArray out = new JsonArray();
            for (JsonObject d : dictionary(st, code)) {
                JsonObject x = d.deepCopy();
                x.addProperty("isSelected", false);
                out.add(x);
            }
            return out;
        });

        // B {orderId, comment, imageListUrl, priceGrade, quantityGrade, tmsGrade, tmsOptionIds} -> {}
        r.post(P + "comment", q -> {
            Trade.Order o = t.needOrder(st.needUser(q), q.need("orderId"));
            if (!"6".equals(t.status(o))) throw new ShopServer.ApiError("W0029", "订单完成后才能评价");
            if (o.comment != null) throw new ShopServer.ApiError("W0029", "该订单已评价");
            JsonObject c = new JsonObject();
            c.addProperty("comment", q.str("comment", ""));
            for (String k : new String[]{"priceGrade", "quantityGrade", "tmsGrade"}) c.addProperty(k, Math.max(0, Math.min(5, q.i(k, 5))));
            JsonArray imgs = new JsonArray();
            for (String s : q.list("imageListUrl")) imgs.add(s);
            c.add("imageListUrl", imgs);
            JsonArray tags = new JsonArray();
            List<String> ids = q.list("tmsOptionIds");
            // the app sends the options' values
            for (JsonObject d : dictionary(st, "tmsOption")) if (ids.contains(Store.s(d, "optionValue"))) tags.add(Store.s(d, "optionName"));
            c.add("tmsOptionIds", Store.arr(Trade.strings(ids)));
            c.add("tmsOptions", tags);
            c.addProperty("time", Store.now());
            o.comment = c;
            return new JsonObject();
        });

        // B {orderId, custname, custtaxnr, custmobile, custemail, invoiceUseFlag: 0 person | 1 company} -> String
        r.post("/gateXdApi/xdOrder/invoice/createInvoice", q -> {
            Trade.Order o = t.needOrder(st.needUser(q), q.need("orderId"));
            if (o.paidAt == 0 || o.cancelled) throw new ShopServer.ApiError("W0026", "订单未支付或已取消，不能开票");
            if (o.invoice != null) throw new ShopServer.ApiError("W0026", "该订单已申请发票");
            String email = q.need("custemail");
            if (!email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) throw new ShopServer.ApiError("W0020", "邮箱格式不正确");
            boolean company = "1".equals(q.opt("invoiceUseFlag"));
            if (company && q.opt("custtaxnr") == null) throw new ShopServer.ApiError("W0020", "请填写税号");
            JsonObject inv = new JsonObject();
            inv.addProperty("custname", q.need("custname"));
            inv.addProperty("custtaxnr", company ? q.opt("custtaxnr") : "");
            inv.addProperty("custmobile", q.str("custmobile", o.phone));
            inv.addProperty("custemail", email);
            inv.addProperty("invoiceUseFlag", company ? "1" : "0");
            inv.addProperty("createdAt", Trade.now());
            o.invoice = inv;
            return "ok";
        });

        // Q {orderId} -> InvoiceBean; issued invoiceSeconds after it was asked for
        r.post("/gateXdApi/xdOrder/invoice/queryInvoice", q -> {
            Trade.Order o = t.needOrder(st.needUser(q), q.need("orderId"));
            if (o.invoice == null) throw new ShopServer.ApiError("W0021", "该订单未申请发票");
            long at = o.invoice.get("createdAt").getAsLong();
            boolean issued = Trade.now() >= at + st.setting("invoiceSeconds", 3600) * 1000L;
            JsonObject b = new JsonObject();
            b.addProperty("invoiceStatus", issued ? "2" : "1");
            b.addProperty("invno", issued ? "FP" + o.code.substring(2) : "");
            for (String k : new String[]{"custname", "custtaxnr", "custmobile", "custemail"}) b.addProperty(k, Store.s(o.invoice, k));
            b.addProperty("invoiceUrl", "");
            b.addProperty("orderId", o.id);
            b.addProperty("orderCode", o.code);
            b.addProperty("taxAmount", Store.money(o.actualPay + o.pointsMoney));
            b.addProperty("createTime", String.valueOf(at));
            b.addProperty("shopId", o.shopId);
            return b;
        });

        // -> {waitPayQuantity, waitReceiveQuantity, waitCommentQuantity}
        r.get(P + "userCenter", q -> {
            Store.UserRec u = st.needUser(q);
            int pay = 0, receive = 0, comment = 0;
            for (Trade.Order o : t.ordersOf(u)) {
                String s = t.status(o);
                if ("1".equals(s)) pay++;
                else if (s.compareTo("2") >= 0 && s.compareTo("5") <= 0) receive++;
                else if ("6".equals(s) && o.comment == null) comment++;
            }
            JsonObject m = new JsonObject();
            m.addProperty("waitPayQuantity", pay);
            m.addProperty("waitReceiveQuantity", receive);
            m.addProperty("waitCommentQuantity", comment);
            return m;
        });
    }

    // ------------------------------------------------------------------ helpers

    static List<JsonObject> dictionary(Store st, String code) {
        JsonObject all = st.seed.has("dictionaries") ? st.seed.getAsJsonObject("dictionaries") : new JsonObject();
        return Store.objs(all, code);
    }

    static Trade.Order cancellable(Store st, Req q) {
        Trade.Order o = st.trade.needOrder(st.needUser(q), q.need("orderId"));
        String s = st.trade.status(o);
        if (!"1".equals(s) && !"2".equals(s)) throw new ShopServer.ApiError("W0027", "订单" + statusName(st.trade, o) + "，不能取消");
        return o;
    }

    static String statusName(Trade t, Trade.Order o) {
        switch (t.status(o)) {
            case "0":
                return "已取消";
            case "1":
                return "待支付";
            case "2":
                return "备货中";
            case "3":
                return "已出库";
            case "4":
                return o.deliveryMode == Trade.MODE_PICKUP ? "待提货" : "待配送";
            case "5":
                return "配送中";
            default:
                return o.deliveryMode == Trade.MODE_PICKUP ? "已提货" : "已送达";
        }
    }

    static String unusableReason(Trade t, Trade.Quote q, Store.UserCoupon c, String shopId) {
        JsonObject r = t.rule(c);
        if (!Trade.shopAllowed(r, shopId)) return "本门店不可用";
        double base = t.couponBase(q, r);
        if (base <= 0) return "订单中没有可用该券的商品";
        return "还差" + Store.money(Store.dbl(r, "amountFull", 0) - base) + "元可用";
    }

    static JsonObject newOrderBean() {
        JsonObject b = new JsonObject();
        b.addProperty("orderId", "");
        b.addProperty("payBillId", "");
        b.addProperty("allPointsPayOk", "false");
        b.addProperty("splitOrder", false);
        b.addProperty("orderChange", false);
        b.addProperty("shopClosedTips", "");
        b.addProperty("errCode", Trade.OK);
        b.addProperty("errMsg", "");
        b.add("warningCommodities", new JsonArray());
        b.add("minOrderQuantityShoppingCartIds", new JsonArray());
        return b;
    }

    /** A new bill for an unpaid order, in the field its channel reads. The bill is never reported paid. */
    static void bill(Trade t, Trade.Order o, int payType, JsonObject bean) {
        Trade.PayBill b = new Trade.PayBill();
        b.id = "PB" + t.st.nextId();
        b.orderId = o.id;
        b.payType = payType;
        b.createdAt = Trade.now();
        t.bills.put(b.id, b);
        o.payBillId = b.id;
        bean.addProperty("payBillId", b.id);
        String name = "";
        for (JsonObject pt : Store.objs(t.st.seed, "payTypes")) if (Store.n(pt, "payType", -2) == payType) name = Store.s(pt, "name");
        String amount = Store.money(o.actualPay);
        switch (name) {
            case "PAY_AL":
                // The order string here is three unsigned fields, whereas the order string that
                // Alipay's app SDK is given carries app_id, biz_content and a sign made with the
                // merchant's key, so the SDK cannot start a real payment from it.
                bean.addProperty("alipayPrePayBill", "out_trade_no=" + b.id + "&total_amount=" + amount + "&subject=" + o.code);
                break;
            case "PAY_WX": {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", t.st.setting("wxAppId", ""));
                wx.addProperty("partnerid", t.st.setting("wxPartnerId", ""));
                wx.addProperty("prepayid", b.id);
                wx.addProperty("noncestr", t.st.newToken().substring(0, 16));
                wx.addProperty("timestamp", String.valueOf(b.createdAt / 1000));
                wx.addProperty("package", "Sign=WXPay");
                // The sign is the String.hashCode of the bill id, amount and time in hex, not a
                // WeChat Pay signature, which is computed over the request parameters with the
                // merchant's API key.
                wx.addProperty("sign", Integer.toHexString((b.id + amount + b.createdAt).hashCode()).toUpperCase());
                bean.add("wechatPrePayBill", wx);
                break;
            }
            case "PAY_YSF":
            case "PAY_YSF_JH":
            case "PAY_YSF_AL":
            case "PAY_YSF_WX": {
                JsonObject tn = new JsonObject();
                // The tn is the bill's own id, whereas the tn that UnionPay's payment control
                // needs is a transaction number issued by UnionPay's backend for the order.
                tn.addProperty("tn", b.id);
                tn.addProperty("amount", amount);
                String field = name.equals("PAY_YSF") ? "unionPayPrePayBill" : name.equals("PAY_YSF_JH") ? "unionPayAggregationPrePayBill"
                        : name.equals("PAY_YSF_AL") ? "unionAlipayPrePayBill" : "unionWechatPrePayBill";
                bean.add(field, tn);
                break;
            }
            default:
                break; // PAY_WX_APP_MINI: the bill id alone
        }
    }

    static JsonObject payBean(JsonObject pt, boolean selected, String balance) {
        JsonObject b = new JsonObject();
        b.addProperty("payType", Store.n(pt, "payType", -1));
        b.addProperty("isSelected", selected ? 1 : 0);
        JsonArray tips = new JsonArray();
        for (String s : Store.strs(pt, "tips")) tips.add(s);
        b.add("tips", tips);
        b.addProperty("balance", balance);
        b.addProperty("qmCardCantUse", 0);
        return b;
    }

    /** OrderDetailBean. */
    static JsonObject detail(Store st, Trade.Order o) {
        Trade t = st.trade;
        String s = t.status(o);
        JsonObject shop = st.shop(o.shopId);
        JsonObject b = new JsonObject();
        b.addProperty("orderId", o.id);
        b.addProperty("orderCode", o.code);
        b.addProperty("status", s);
        b.addProperty("orderDate", Trade.time(o.createdAt));
        b.addProperty("orderTips", statusName(t, o));
        String sub;
        switch (s) {
            case "0":
                sub = o.cancelReason;
                break;
            case "1":
                sub = "请在" + Trade.time(o.payDeadline) + "前完成支付，超时订单将自动取消";
                break;
            case "6":
                sub = "感谢您的惠顾，欢迎评价";
                break;
            default:
                sub = (o.deliveryMode == Trade.MODE_PICKUP ? "预约提货时间 " : "预计送达时间 ") + slotText(o);
        }
        b.addProperty("orderSubTips", sub);
        b.addProperty("compensationTips", "");
        b.addProperty("fixTips", "");
        b.addProperty("stockOutTips", lackText(st, o.lackProcessMode));
        boolean riding = o.deliveryMode == Trade.MODE_DELIVERY && o.paidAt > 0 && !o.cancelled && s.compareTo("5") >= 0;
        List<JsonObject> riders = Store.objs(st.seed, "riders");
        JsonObject rider = riding && !riders.isEmpty() ? riders.get(Math.floorMod(o.id.hashCode(), riders.size())) : null;
        b.addProperty("deliveryManId", rider == null ? "" : Store.s(rider, "id"));
        b.addProperty("deliveryMan", rider == null ? "" : Store.s(rider, "name"));
        b.addProperty("deliveryManPhone", rider == null ? "" : Store.s(rider, "phone"));
        b.addProperty("deliveryManImageUrl", rider == null ? "" : Store.s(rider, "imageUrl"));
        String shopLat = String.valueOf(Store.dbl(shop, "lat", 0)), shopLng = String.valueOf(Store.dbl(shop, "lng", 0));
        // the rider's position is not tracked: the app's map is given the shop he sets out from
        b.addProperty("baiduRiderLatitude", shopLat);
        b.addProperty("baiduRiderLongitude", shopLng);
        b.addProperty("baiduLatitude", shopLat);
        b.addProperty("baiduLongitude", shopLng);
        b.addProperty("deliveryTime", slotText(o));
        b.addProperty("deliveryMode", String.valueOf(o.deliveryMode));
        b.addProperty("address", Store.s(o.receiver, "address"));
        b.addProperty("receiverName", Store.s(o.receiver, "receiveMan"));
        b.addProperty("receivePhone", Store.s(o.receiver, "mobile"));
        b.addProperty("shopId", o.shopId);
        b.addProperty("shopName", Store.s(shop, "shopName"));
        b.addProperty("shopAddress", Store.s(shop, "city") + Store.s(shop, "district") + Store.s(shop, "address"));
        b.addProperty("orderRemark", o.remark);
        b.addProperty("originTotal", Store.money(o.goods));
        b.addProperty("discount", Store.money(o.promo));
        b.addProperty("couponDiscount", Store.money(o.coupon));
        b.addProperty("freightFee", Store.money(o.freight));
        b.addProperty("totalPackingCost", Store.money(o.packing));
        b.addProperty("pointsDeduction", Store.money(o.pointsMoney));
        b.addProperty("actualPay", Store.money(o.actualPay));
        b.addProperty("giftCardPay", Store.money(Trade.cardPaid(o)));
        b.addProperty("payType", o.payType);
        b.addProperty("hasInvoice", o.invoice == null ? "0" : "1");
        b.addProperty("ablePayBalanceTime", "1".equals(s) ? String.valueOf(Math.max(0, o.payDeadline - Trade.now())) : "");
        b.addProperty("commentStatus", o.comment == null ? "0" : "1");
        b.addProperty("afterSaleTimeout", t.afterSaleTimeout(o) ? 1 : 0);
        JsonArray items = new JsonArray();
        for (Trade.OrderLine l : o.lines) {
            JsonObject p = st.product(l.commodityId);
            JsonObject x = new JsonObject();
            x.addProperty("detailId", l.detailId);
            x.addProperty("commodityId", l.commodityId);
            x.addProperty("commodityName", l.name);
            x.addProperty("boxGauge", l.spec);
            x.addProperty("imageUrl", l.image);
            x.addProperty("processName", l.processName);
            x.add("processList", p == null ? new JsonArray() : t.v.processList(p));
            x.addProperty("num", String.valueOf(l.num));
            x.addProperty("price", Store.money(l.unit));
            x.addProperty("realPrice", Store.money(l.unit));
            x.addProperty("realPriceStatus", 0);
            x.addProperty("subTotal", Store.money(l.total));
            x.addProperty("actualPayTotal", Store.money(l.paid));
            x.addProperty("ableReturnNum", String.valueOf(t.ableReturn(o, l)));
            x.addProperty("returnStatus", l.returned >= l.num ? "2" : l.returning > 0 ? "1" : "0");
            x.addProperty("isGift", l.gift ? "1" : "0");
            x.addProperty("fixTips", "");
            boolean virtual = Store.b(p, "virtual", false);
            x.addProperty("commodityType", virtual ? 1 : 0);
            x.addProperty("isCardProduct", virtual ? 1 : 0);
            x.addProperty("isPresale", l.presale ? 1 : 0);
            x.addProperty("pickupDate", l.pickupDate);
            if (p != null && p.has("presale")) {
                x.addProperty("presaleId", Store.s(p.getAsJsonObject("presale"), "presaleId"));
                x.addProperty("presalePrice", l.unit);
            }
            items.add(x);
        }
        b.add("items", items);
        return b;
    }

    static String slotText(Trade.Order o) {
        if (o.deliveryBegin.isEmpty()) return "";
        if (o.deliveryBegin.equals(o.deliveryEnd)) return "尽快送达";
        return o.deliveryBegin.substring(0, 16) + "-" + (o.deliveryEnd.length() >= 16 ? o.deliveryEnd.substring(11, 16) : "");
    }

    static String lackText(Store st, String mode) {
        for (JsonObject m : Store.objs(st.settings, "lackProcessModes")) if (String.valueOf(Store.n(m, "lackProcessMode", -1)).equals(mode)) return Store.s(m, "stockOutTips");
        return "";
    }

    // ------------------------------------------------------------------ checkout

    /** The lines, address, mode and amounts of a checkout request, and the order it creates. */
    static final class Checkout {
        final Store st;
        final Trade t;
        final Store.UserRec u;
        final Store.Session session;
        final String shopId, cartShopId;
        final int mode;
        final List<Store.CartLine> lines;
        final List<Trade.GiftLine> giftLines = new ArrayList<>();
        final List<String> lack = new ArrayList<>(), belowMin = new ArrayList<>();
        final Map<String, List<Store.CartLine>> byDate = new LinkedHashMap<>();
        final Trade.Quote quote;
        final JsonObject address;
        final String checkDigest;
        String pickupDate = "";

        Checkout(Store st, Req q) {
            this.st = st;
            this.t = st.trade;
            this.u = st.needUser(q);
            this.session = q.session;
            this.shopId = q.need("shopId");
            if (st.shop(shopId) == null) throw new ShopServer.ApiError("W0021", "门店不存在");
            this.mode = q.i("deliveryMode", 1) == Trade.MODE_PICKUP ? Trade.MODE_PICKUP : Trade.MODE_DELIVERY;
            List<String> ids = q.list("shoppingCartIds");
            if (ids.isEmpty()) {
                lines = new ArrayList<>();
                for (Store.CartLine l : st.cart(q.session, shopId)) if (l.checked && t.invalidType(shopId, l) == null) lines.add(l);
            } else {
                lines = t.linesById(q.session, ids);
            }
            if (lines.isEmpty()) throw new ShopServer.ApiError("W0017", "请选择要结算的商品");
            cartShopId = lines.get(0).shopId == null ? shopId : lines.get(0).shopId;
            for (Store.CartLine l : lines) {
                JsonObject p = st.product(l.commodityId);
                if (t.invalidType(shopId, l) != null || l.num > st.stock(shopId, p)) lack.add(String.valueOf(l.id));
                else if (l.num < Store.n(p, "minQty", 1)) belowMin.add(String.valueOf(l.id));
                String date = "";
                if (p != null && p.has("presale")) date = LocalDateTime.now(Store.ZONE).toLocalDate()
                        .plusDays(Store.n(p.getAsJsonObject("presale"), "pickupAfterDays", 2)).format(Store.DATE);
                byDate.computeIfAbsent(date, k -> new ArrayList<>()).add(l);
                if (date.compareTo(pickupDate) > 0) pickupDate = date;
            }
            List<String> couponIds = q.list("couponIdList");
            if (couponIds.isEmpty()) couponIds = q.list("couponList");
            if (couponIds.isEmpty() && q.opt("couponId") != null) couponIds.add(q.opt("couponId"));
            boolean without = "true".equalsIgnoreCase(q.str("withoutCoupon", "false"));
            int points = q.i("useMemberPoints", q.i("memberPoints", 0));
            quote = t.quote(u, shopId, lines, couponIds.isEmpty() ? null : couponIds, without, points, mode);
            for (Trade.GiftLine g : t.giftLines(q.session, u, cartShopId)) {
                if (g.checked && quote.afterDiscounts() + quote.coupon >= Store.dbl(t.rule(t.userCoupon(u, g.userCouponId)), "amountFull", 0)) {
                    JsonObject p = st.product(g.commodityId);
                    if (p != null && st.sells(p, shopId) && st.stock(shopId, p) > 0) giftLines.add(g);
                }
            }
            String rid = q.opt("receiveId");
            JsonObject a = st.findAddress(u, rid);
            if (a == null && rid == null) a = AddressRoutes.defaultAddress(u);
            this.address = a;
            this.checkDigest = q.str("checkOrderChange", "");
        }

        int errCode() {
            if (!lack.isEmpty()) return Trade.OTHER;
            if (!belowMin.isEmpty()) return Trade.MINIMUM_ORDER_QUANTITY;
            if (mode == Trade.MODE_PICKUP && !Store.b(st.shop(shopId), "selfPickup", false)) {
                for (JsonObject s : st.shops.values()) if (Store.b(s, "selfPickup", false) && Store.b(s, "open", true)) return Trade.SHOP_NOT_PICK_UP;
                return Trade.NO_PICK_UP_SHOP;
            }
            if (byDate.size() > 1) return Trade.TIME_VARY;
            return Trade.OK;
        }

        String errMsg() {
            switch (errCode()) {
                case Trade.OTHER:
                    return "部分商品库存不足或已下架，请调整后再结算";
                case Trade.MINIMUM_ORDER_QUANTITY:
                    return "部分商品未达到起购数量";
                case Trade.SHOP_NOT_PICK_UP:
                    return "该门店暂不支持自提，请选择其他门店";
                case Trade.NO_PICK_UP_SHOP:
                    return "附近没有可自提的门店";
                case Trade.TIME_VARY:
                    return "商品送达时间不同，请分开结算";
                default:
                    return "";
            }
        }

        JsonObject json() {
            Trade.Quote q = quote;
            JsonObject o = new JsonObject();
            int err = errCode();
            o.addProperty("errCode", err);
            o.addProperty("errMsg", errMsg());
            JsonArray items = new JsonArray(), images = new JsonArray(), ids = new JsonArray();
            for (Store.CartLine l : q.lines) {
                JsonObject x = t.lineJson(l, shopId, q.amt.get(l)[0], null);
                items.add(x);
                images.add(Store.s(x, "imageUrl"));
                ids.add(String.valueOf(l.id));
            }
            for (Trade.GiftLine g : giftLines) {
                JsonObject p = st.product(g.commodityId);
                JsonObject x = new JsonObject();
                x.addProperty("shoppingCartId", "");
                x.addProperty("commodityId", g.commodityId);
                x.addProperty("commodityName", Store.s(p, "name"));
                x.addProperty("commoditySpec", Store.s(p, "spec"));
                x.addProperty("imageUrl", Store.s(p, "image"));
                x.addProperty("num", 1);
                x.addProperty("price", "0.00");
                x.addProperty("originPrice", Store.money(Store.price(p)));
                x.addProperty("subTotal", "0.00");
                x.addProperty("isGift", 1);
                x.addProperty("giftStatus", "1");
                x.addProperty("giftTips", "兑换赠品");
                x.addProperty("invalidateType", "");
                items.add(x);
                images.add(Store.s(p, "image"));
            }
            o.add("items", items);
            o.add("imageListUrl", images);
            o.add("shoppingCartIds", ids);
            o.add("commodityItems", new JsonArray());
            o.add("cloudGroups", new JsonArray());
            o.addProperty("commodityCount", String.valueOf(q.count() + giftLines.size()));
            o.addProperty("totalOriginPrice", Store.money(q.goods));
            o.addProperty("promotionDiscount", Store.money(q.promo));
            o.addProperty("couponDiscount", Store.money(q.coupon));
            o.addProperty("couponId", q.applied == null ? "" : q.applied.id);
            JsonArray coupons = new JsonArray();
            for (Store.UserCoupon c : q.usable) coupons.add(t.heldCoupon(u, c, c == q.applied, true));
            o.add("couponList", coupons);
            o.add("recommendCouponList", new JsonArray());
            o.addProperty("selectedCouponNum", q.applied == null ? "0" : "1");
            o.addProperty("couponTips", q.applied != null ? "-¥" + Store.money(q.coupon) : q.usable.isEmpty() ? "暂无可用" : q.usable.size() + "张可用");
            o.addProperty("couponListTips", "同一订单仅可使用一张满减券");
            o.addProperty("recommendCouponDiscountTips", "");
            o.addProperty("memberPoints", String.valueOf(u.points));
            o.addProperty("maxMemberPoints", q.maxPoints);
            o.addProperty("usePoints", q.usePoints);
            o.addProperty("pointsRatio", String.valueOf((int) t.ratio()));
            o.addProperty("pointsDeduction", Store.money(q.pointsMoney));
            o.addProperty("ableUseMemberPoints", q.maxPoints > 0);
            o.addProperty("summation", Store.money(q.goods - q.promo));
            o.addProperty("distributionFee", Store.money(q.freight));
            o.addProperty("freightAmount", Store.money(q.freight));
            o.addProperty("allFreightAmount", Store.money(q.freight));
            o.addProperty("baseFreightAmount", Store.money(q.baseFreight));
            o.addProperty("oldTotalFreightFee", Store.money(q.baseFreight));
            double free = t.settingD("freeFreightAmount", 0);
            o.addProperty("freightAmountTips", mode == Trade.MODE_PICKUP ? "自提免运费" : free <= 0 ? "" : q.freight > 0
                    ? "再买" + Store.money(free - q.afterDiscounts()) + "元免运费" : "已满" + Store.money(free) + "元，免运费");
            o.addProperty("overweightFreightAmount", "0.00");
            boolean heavy = mode == Trade.MODE_DELIVERY && t.overweight(lines);
            o.addProperty("overweightTips", heavy ? "订单超重，超出部分需到店自提" : "");
            o.addProperty("isOverweight", heavy);
            o.add("packing", t.packing(q.packing));
            o.addProperty("orderAmount", Store.money(q.orderAmount()));
            o.addProperty("actuallyPaid", Store.money(q.paid()));
            o.addProperty("checkOrderChange", q.digest());
            o.addProperty("compensation", "");
            o.addProperty("remark", "");
            o.addProperty("deliveryMode", mode);
            o.addProperty("pickupDate", pickupDate);
            JsonObject earliest = new JsonObject();
            earliest.addProperty("earliestTime", pickupDate);
            earliest.addProperty("msg", pickupDate.isEmpty() ? "" : "预售商品" + pickupDate + "起送达");
            JsonArray later = new JsonArray();
            for (Store.CartLine l : lines) {
                JsonObject p = st.product(l.commodityId);
                if (p == null || !p.has("presale") || pickupDate.isEmpty()) continue;
                JsonObject x = new JsonObject();
                x.addProperty("commodityId", l.commodityId);
                x.addProperty("commodityName", Store.s(p, "name"));
                x.addProperty("commoditySpec", Store.s(p, "spec"));
                x.addProperty("imageUrl", Store.s(p, "image"));
                x.addProperty("earliestTimeMsg", pickupDate + "起送达");
                later.add(x);
            }
            earliest.add("commodityList", later);
            o.add("earliestCommodity", earliest);
            o.add("deliveryTimes", t.deliveryTimes(shopId, mode, pickupDate));
            JsonObject shop = st.shop(shopId);
            o.addProperty("selfPickup", Store.b(shop, "selfPickup", false));
            Double lat = address != null ? Store.dbl(address, "baiduLatitude", 0) : Store.dbl(shop, "lat", 0);
            Double lng = address != null ? Store.dbl(address, "baiduLongitude", 0) : Store.dbl(shop, "lng", 0);
            JsonArray able = new JsonArray();
            if (mode == Trade.MODE_PICKUP) {
                // the order's own shop first when it offers pickup: the app takes the first one as the pickup shop
                List<JsonObject> shops = st.shopsByDistance(lat, lng);
                shops.sort((x, y) -> Boolean.compare(!Store.s(x, "shopId").equals(shopId), !Store.s(y, "shopId").equals(shopId)));
                for (JsonObject s : shops) if (Store.b(s, "selfPickup", false)) able.add(t.v.shopInfo(s, lat, lng));
            }
            o.add("ableShopList", able);
            for (int i = u.purchaseShops.size() - 1; i >= 0; i--) {
                JsonObject s = st.shop(u.purchaseShops.get(i));
                if (s != null && Store.b(s, "selfPickup", false)) {
                    o.add("alreadyPurchaseShop", t.v.shopInfo(s, lat, lng));
                    break;
                }
            }
            if (address != null) {
                o.addProperty("receiveId", Store.s(address, "id"));
                o.addProperty("receiveMan", Store.s(address, "receiveMan"));
                o.addProperty("receiveMobile", Store.s(address, "mobile"));
                for (String k : new String[]{"provinceName", "cityName", "districtName", "poiTitle", "address"}) o.addProperty(k, Store.s(address, k));
            }
            JsonArray tips = new JsonArray();
            for (JsonObject m : Store.objs(st.settings, "lackProcessModes")) {
                JsonObject x = m.deepCopy();
                x.addProperty("isSelected", false);
                tips.add(x);
            }
            if (tips.size() > 0) o.add("lackProcessDTOS", tips);
            // pay types: the card shows its balance and is flagged when it cannot pay this order
            boolean virtual = false;
            for (Store.CartLine l : q.lines) virtual |= Store.b(st.product(l.commodityId), "virtual", false);
            JsonArray pays = new JsonArray();
            boolean selected = false;
            for (JsonObject pt : Store.objs(st.seed, "payTypes")) {
                boolean card = t.isCardPay(Store.n(pt, "payType", -1));
                JsonObject b = payBean(pt, !card && !selected, card ? Store.money(t.available(u)) : "");
                if (!card) selected = true;
                if (card) b.addProperty("qmCardCantUse", virtual || t.available(u) + 1e-9 < q.paid() ? 1 : 0);
                pays.add(b);
                if (card) {
                    JsonObject g = new JsonObject();
                    g.addProperty("balance", Store.money(t.available(u)));
                    g.addProperty("isSelected", "0");
                    g.addProperty("payType", String.valueOf(Store.n(pt, "payType", -1)));
                    g.add("tips", b.get("tips"));
                    g.addProperty("hasLocking", t.lockedUntil(u) > 0);
                    g.addProperty("lockTime", t.lockedUntil(u) > 0 ? Trade.time(t.lockedUntil(u)) : "");
                    o.add("giftCardPayType", g);
                }
            }
            o.add("payTypes", pays);
            o.add("lackShoppingCartIds", Store.arr(Trade.strings(lack)));
            o.add("minOrderQuantityShoppingCartIds", Store.arr(Trade.strings(belowMin)));
            o.addProperty("notMinOrderQuantity", !belowMin.isEmpty());
            JsonArray pre = new JsonArray();
            if (err == Trade.TIME_VARY) {
                for (Map.Entry<String, List<Store.CartLine>> e : byDate.entrySet()) {
                    JsonObject g = new JsonObject();
                    g.addProperty("pickupDate", e.getKey());
                    g.addProperty("pickupDateMsg", e.getKey().isEmpty() ? "现货商品，可选时段送达" : e.getKey() + "起送达");
                    JsonArray cs = new JsonArray();
                    for (Store.CartLine l : e.getValue()) {
                        JsonObject x = new JsonObject();
                        x.addProperty("shoppingCartId", String.valueOf(l.id));
                        x.addProperty("isPresale", e.getKey().isEmpty() ? 0 : 1);
                        x.addProperty("picUrl", Store.s(st.product(l.commodityId), "image"));
                        cs.add(x);
                    }
                    g.add("commodities", cs);
                    g.add("shoppingCartODTO", batchCart(e.getValue()));
                    g.addProperty("selected", false);
                    pre.add(g);
                }
            }
            o.add("preShoppingODTOs", pre);
            return o;
        }

        /** The cart as it stands with only the batch's lines ticked: the app settles a presale date from it. */
        JsonObject batchCart(List<Store.CartLine> batch) {
            Map<Store.CartLine, Boolean> was = new LinkedHashMap<>();
            for (Store.CartLine l : st.cart(session, cartShopId)) {
                was.put(l, l.checked);
                l.checked = batch.contains(l);
            }
            try {
                return t.cartJson(session, cartShopId, null);
            } finally {
                was.forEach((l, c) -> l.checked = c);
            }
        }

        /** Creates the order from the checked lines. */
        Trade.Order create(Req q) {
            Trade.Quote qt = quote;
            Trade.Order o = new Trade.Order();
            o.id = String.valueOf(st.nextId());
            o.code = "XD" + LocalDateTime.now(Store.ZONE).format(Trade.DAY_CODE) + o.id;
            o.phone = u.phone;
            o.shopId = shopId;
            o.deliveryMode = mode;
            o.createdAt = Trade.now();
            o.payDeadline = o.createdAt + st.setting("payTimeoutMinutes", 15) * 60000L;
            o.deliveryBegin = q.str("deliveryBeginDate", "");
            o.deliveryEnd = q.str("deliveryEndDate", o.deliveryBegin);
            o.remark = q.str("remark", "");
            o.lackProcessMode = q.str("lackProcessMode", "");
            JsonObject shop = st.shop(shopId);
            if (mode == Trade.MODE_PICKUP) {
                o.receiver.addProperty("receiveMan", q.str("receiveMan", Store.s(u.profile, "nickname")));
                o.receiver.addProperty("mobile", q.str("receiveMobile", u.phone));
                o.receiver.addProperty("address", Store.s(shop, "city") + Store.s(shop, "district") + Store.s(shop, "address") + "（门店自提）");
            } else {
                o.receiver.addProperty("addressId", Store.s(address, "id"));
                o.receiver.addProperty("receiveMan", Store.s(address, "receiveMan"));
                o.receiver.addProperty("mobile", Store.s(address, "mobile"));
                o.receiver.addProperty("address", Store.s(address, "provinceName") + Store.s(address, "cityName") + Store.s(address, "districtName")
                        + Store.s(address, "poiTitle") + Store.s(address, "address"));
            }
            for (Store.CartLine l : qt.lines) {
                JsonObject p = st.product(l.commodityId);
                double[] a = qt.amt.get(l);
                Trade.OrderLine ol = new Trade.OrderLine();
                ol.detailId = String.valueOf(st.nextId());
                ol.cartId = String.valueOf(l.id);
                ol.commodityId = l.commodityId;
                ol.name = Store.s(p, "name");
                ol.spec = Store.s(p, "spec");
                ol.image = Store.s(p, "image");
                ol.processId = l.processId == null ? "" : l.processId;
                for (JsonObject x : Store.objs(p, "processes")) if (Store.s(x, "processId").equals(ol.processId)) ol.processName = Store.s(x, "processName");
                ol.num = l.num;
                ol.unit = a[0];
                ol.listPrice = Store.price(p);
                ol.total = a[1];
                ol.paid = Store.round2(a[1] - a[2] - a[3] - a[4]);
                ol.presale = p.has("presale");
                ol.pickupDate = ol.presale ? pickupDate : "";
                o.lines.add(ol);
                take(p, l.num);
            }
            for (Trade.GiftLine g : giftLines) {
                JsonObject p = st.product(g.commodityId);
                Trade.OrderLine ol = new Trade.OrderLine();
                ol.detailId = String.valueOf(st.nextId());
                ol.commodityId = g.commodityId;
                ol.name = Store.s(p, "name");
                ol.spec = Store.s(p, "spec");
                ol.image = Store.s(p, "image");
                ol.num = 1;
                ol.listPrice = Store.price(p);
                ol.gift = true;
                ol.giftCouponId = g.userCouponId;
                o.lines.add(ol);
                take(p, 1);
                Store.UserCoupon c = t.userCoupon(u, g.userCouponId);
                if (c != null) {
                    c.status = 1;
                    o.couponIds.add(c.id);
                }
            }
            if (qt.applied != null) {
                qt.applied.status = 1;
                o.couponIds.add(qt.applied.id);
            }
            o.origin = qt.origin;
            o.goods = qt.goods;
            o.promo = qt.promo;
            o.coupon = qt.coupon;
            o.freight = qt.freight;
            o.packing = qt.packing;
            o.orderAmount = qt.orderAmount();
            o.pointsUsed = qt.usePoints;
            o.pointsMoney = qt.pointsMoney;
            o.actualPay = qt.paid();
            if (o.pointsUsed > 0) t.addPoints(u, -o.pointsUsed, "积分抵现", "订单抵扣", o.code);
            // the lines leave the cart, the gifts their gift list
            for (List<Store.CartLine> cart : st.carts.values()) cart.removeIf(qt.lines::contains);
            for (List<Trade.GiftLine> gl : t.gifts.values()) gl.removeIf(giftLines::contains);
            t.orders.put(o.id, o);
            return o;
        }

        /** Stock of the shop (and of a running flash sale) moves into the order. */
        void take(JsonObject p, int num) {
            st.setStock(shopId, p, st.stock(shopId, p) - num);
            JsonObject[] f = st.flashNow(p);
            if (f != null) {
                String key = "flash|" + shopId + "|" + Store.s(f[0], "promotionId") + "|" + Store.s(f[1], "commodityId");
                st.stock.put(key, Math.max(0, st.flashStock(shopId, f[0], f[1]) - num));
            }
        }
    }
}
