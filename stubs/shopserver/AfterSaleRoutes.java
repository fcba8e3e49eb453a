// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * After-sale: return reasons, what an order line or a whole order can return, applying, the list
 * by status, the detail and cancelling. A return is applied for (status 0), refunded after
 * returnReviewSeconds (1; money back on the card, points back) or cancelled (2).
 */
final class AfterSaleRoutes {
    static final String P = "/gateXdApi/xdOrder/xdReturnOrder/";

    private AfterSaleRoutes() {
    }

    static void register(ShopServer.Router r, Store st) {
        Trade t = st.trade;

        // -> List<ReasonBean{id, optionName}>
        r.get(P + "queryReturnReason", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : Store.objs(st.seed, "returnReasons")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.s(x, "id"));
                o.addProperty("optionName", Store.s(x, "optionName"));
                out.add(o);
            }
            return out;
        });

        // Q {detailId} -> List<RefundItems> (the one order line)
        r.get("/gateXdApi/xdOrder/front/xdOrder/itemReturnData", q -> {
            Store.UserRec u = st.needUser(q);
            String detailId = q.need("detailId");
            for (Trade.Order o : t.ordersOf(u)) {
                Trade.OrderLine l = Trade.line(o, detailId);
                if (l == null) continue;
                JsonArray out = new JsonArray();
                out.add(t.refundItem(o, l, t.ableReturn(o, l)));
                return out;
            }
            throw new ShopServer.ApiError("W0021", "订单商品不存在");
        });

        // Q {orderId} -> AllTuiEntity{deliveryMode, shopId, returnAmount, returnTips, returnCommodityGroups[[RefundItems]]}
        r.get("/gateXdApi/xdOrder/front/xdOrder/wholeOrderReturnData", q -> {
            Trade.Order o = t.needOrder(st.needUser(q), q.need("orderId"));
            JsonArray group = new JsonArray();
            double amount = 0;
            for (Trade.OrderLine l : o.lines) {
                int n = t.ableReturn(o, l);
                if (n <= 0) continue;
                group.add(t.refundItem(o, l, n));
                amount += Trade.returnAmount(l, n);
            }
            JsonObject e = new JsonObject();
            e.addProperty("deliveryMode", o.deliveryMode);
            e.addProperty("shopId", o.shopId);
            e.addProperty("returnAmount", Store.money(amount));
            e.addProperty("returnTips", group.size() == 0 ? "该订单暂无可申请售后的商品" : st.setting("returnTips", ""));
            JsonArray groups = new JsonArray();
            if (group.size() > 0) groups.add(group);
            e.add("returnCommodityGroups", groups);
            return e;
        });

        // B {orderId, orderItemId?, returnNumber?, refundType, returnReasonId, detailDesc, returnOrderFlag: 0 one line | 1 whole order,
        //    returnOrderImgList, pickupAddressId?, latitude?, longitude?} -> Result{code: "0" applied | "1" pick-up address refused, msg}
        r.post(P + "applyReturn", q -> {
            Store.UserRec u = st.needUser(q);
            Trade.Order o = t.needOrder(u, q.need("orderId"));
            if (!"6".equals(t.status(o))) throw new ShopServer.ApiError("W0032", "订单完成后才能申请售后");
            if (t.afterSaleTimeout(o)) throw new ShopServer.ApiError("W0032", "已超过售后期限");
            String reasonId = q.need("returnReasonId");
            JsonObject reason = null;
            for (JsonObject x : Store.objs(st.seed, "returnReasons")) if (Store.s(x, "id").equals(reasonId)) reason = x;
            if (reason == null) throw new ShopServer.ApiError("W0020", "请选择退款原因");
            String flag = "1".equals(q.opt("returnOrderFlag")) ? "1" : "0";
            Trade.ReturnOrder ret = new Trade.ReturnOrder();
            if (flag.equals("0")) {
                Trade.OrderLine l = Trade.line(o, q.need("orderItemId"));
                if (l == null) throw new ShopServer.ApiError("W0021", "订单商品不存在");
                int able = t.ableReturn(o, l);
                int n = q.i("returnNumber", able);
                if (able <= 0) throw new ShopServer.ApiError("W0032", "该商品不能再申请售后");
                if (n <= 0 || n > able) throw new ShopServer.ApiError("W0020", "退货数量应在1到" + able + "之间");
                ret.items.add(new Object[]{l.detailId, n, Trade.returnAmount(l, n)});
            } else {
                for (Trade.OrderLine l : o.lines) {
                    int n = t.ableReturn(o, l);
                    if (n > 0) ret.items.add(new Object[]{l.detailId, n, Trade.returnAmount(l, n)});
                }
                if (ret.items.isEmpty()) throw new ShopServer.ApiError("W0032", "该订单暂无可申请售后的商品");
            }
            JsonObject result = new JsonObject();
            if (o.deliveryMode == Trade.MODE_PICKUP && q.opt("pickupAddressId") != null) {
                JsonObject a = st.findAddress(u, q.opt("pickupAddressId"));
                if (a == null || !Store.covers(st.shop(o.shopId), Store.dbl(a, "baiduLatitude", 0), Store.dbl(a, "baiduLongitude", 0))) {
                    result.addProperty("code", "1");
                    result.addProperty("msg", "该地址不在门店上门取货范围内，请重新选择");
                    return result;
                }
                ret.pickupAddressId = Store.s(a, "id");
            }
            ret.id = String.valueOf(st.nextId());
            ret.code = "TH" + ret.id;
            ret.orderId = o.id;
            ret.phone = u.phone;
            ret.flag = flag;
            ret.reasonId = reasonId;
            ret.reasonName = Store.s(reason, "optionName");
            ret.desc = q.str("detailDesc", "");
            ret.images.addAll(q.list("returnOrderImgList"));
            ret.createdAt = Trade.now();
            for (Object[] it : ret.items) {
                Trade.line(o, (String) it[0]).returning += (Integer) it[1];
                ret.amount += (Double) it[2];
            }
            ret.amount = Store.round2(ret.amount);
            t.returns.put(ret.id, ret);
            o.events.add(new Object[]{ret.createdAt, "申请售后", "售后单" + ret.code + "已提交，退款金额¥" + Store.money(ret.amount)});
            t.message(u.phone, 2, "售后申请已提交", "售后单" + ret.code + "已提交，我们将尽快处理。", ret.id);
            result.addProperty("code", "0");
            result.addProperty("msg", "售后申请已提交");
            result.addProperty("returnOrderId", ret.id);
            return result;
        });

        // B {pageNo, pageSize, status: "" all | 0 applied | 1 refunded | 2 cancelled} -> PageInfo<SaleItemBean>
        r.post(P + "queryReturnApplyListV2", q -> {
            Store.UserRec u = st.needUser(q);
            String status = q.opt("status");
            List<JsonObject> list = new ArrayList<>();
            List<Trade.ReturnOrder> all = new ArrayList<>(t.returns.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Trade.ReturnOrder ret = all.get(i);
                if (!ret.phone.equals(u.phone)) continue;
                t.refresh(ret);
                if (status != null && !status.equals(String.valueOf(ret.status))) continue;
                list.add(saleItem(t, ret));
            }
            return ShopServer.Page.of(list, q.pageNo(), q.pageSize(10));
        });

        // Q {returnOrderId} -> RefundInfoEntity
        r.post(P + "queryReturnOrderItemDetailV2", q -> {
            Store.UserRec u = st.needUser(q);
            Trade.ReturnOrder ret = needReturn(t, u, q.need("returnOrderId"));
            t.refresh(ret);
            Trade.Order o = t.orders.get(ret.orderId);
            JsonObject e = saleItem(t, ret);
            e.addProperty("returnOrderIdStr", ret.id);
            e.addProperty("returnOrderItemId", ret.items.size() == 1 ? (String) ret.items.get(0)[0] : "");
            e.addProperty("shopId", o.shopId);
            e.addProperty("returnStatusDesc", ret.status == 0 ? "售后申请审核中，退款金额¥" + Store.money(ret.amount)
                    : ret.status == 1 ? "已退款¥" + Store.money(ret.amount) + "，将按原支付方式退回" : "售后申请已取消");
            e.addProperty("returnReasonId", ret.reasonId);
            e.addProperty("returnReasonIdStr", ret.reasonId);
            e.addProperty("returnReasonName", ret.reasonName);
            e.addProperty("remark", ret.desc);
            e.addProperty("checkRemark", ret.status == 1 ? "审核通过" : "");
            JsonArray pics = new JsonArray();
            for (String img : ret.images) {
                JsonObject b = new JsonObject();
                b.addProperty("thumbnailImg", img);
                b.addProperty("originalImg", img);
                pics.add(b);
            }
            e.add("returnPicUrls", pics);
            JsonArray group = new JsonArray();
            for (Object[] it : ret.items) {
                Trade.OrderLine l = Trade.line(o, (String) it[0]);
                if (l != null) group.add(t.refundItem(o, l, (Integer) it[1]));
            }
            JsonArray groups = new JsonArray();
            groups.add(group);
            e.add("applyReturnCommodityList", groups);
            JsonObject a = st.findAddress(u, ret.pickupAddressId);
            if (a != null) e.add("possibleAddress", new Views(st).address(a, null));
            return e;
        });

        // Q {returnOrderId} -> {}: only while it is applied for
        r.post(P + "cancelReturnOrder", q -> {
            Store.UserRec u = st.needUser(q);
            Trade.ReturnOrder ret = needReturn(t, u, q.need("returnOrderId"));
            t.refresh(ret);
            if (ret.status != 0) throw new ShopServer.ApiError("W0032", ret.status == 1 ? "已退款，不能取消" : "售后申请已取消");
            ret.status = 2;
            ret.doneAt = Trade.now();
            Trade.Order o = t.orders.get(ret.orderId);
            for (Object[] it : ret.items) {
                Trade.OrderLine l = Trade.line(o, (String) it[0]);
                if (l != null) l.returning -= (Integer) it[1];
            }
            o.events.add(new Object[]{ret.doneAt, "取消售后", "售后单" + ret.code + "已取消"});
            return new JsonObject();
        });
    }

    static Trade.ReturnOrder needReturn(Trade t, Store.UserRec u, String id) {
        Trade.ReturnOrder ret = t.returns.get(id);
        if (ret == null || !ret.phone.equals(u.phone)) throw new ShopServer.ApiError("W0021", "售后单不存在");
        return ret;
    }

    /** SaleItemBean. */
    static JsonObject saleItem(Trade t, Trade.ReturnOrder ret) {
        Trade.Order o = t.orders.get(ret.orderId);
        JsonObject e = new JsonObject();
        e.addProperty("returnOrderId", ret.id);
        e.addProperty("returnCode", ret.code);
        e.addProperty("returnDate", String.valueOf(ret.createdAt)); // the app reads epoch milliseconds
        e.addProperty("status", String.valueOf(ret.status));
        e.addProperty("deliveryMode", o.deliveryMode);
        int n = 0;
        JsonArray pics = new JsonArray();
        for (Object[] it : ret.items) {
            n += (Integer) it[1];
            Trade.OrderLine l = Trade.line(o, (String) it[0]);
            if (l != null) pics.add(l.image);
        }
        e.addProperty("orderCommodityNumber", String.valueOf(n));
        e.add("commodityPicUrls", pics);
        e.addProperty("returnAmount", Store.money(ret.amount));
        e.addProperty("orderId", ret.orderId);
        return e;
    }
}
