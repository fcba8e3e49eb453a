/*
 * Declares the Retrofit endpoints for the order lifecycle: previewing an order with its usable
 * coupons, farm delivery times and gift-card check, then creating and paying it, and later
 * tracking, cancelling, returning, invoicing and commenting on it. Each method returns an RxJava
 * Observable, so no request is sent until a caller subscribes, and each subscription issues its
 * own call. Every method carries the same Domain-Name header value; only getOrderDetail,
 * getValidPayTypes and getSubDictionary use GET, the rest POST. Bodies are free-form maps whose
 * keys must match what the server expects, since nothing here fixes them. The interface enforces
 * no order between calls, so any sequence such as preview, create payment, then pay or poll pay
 * status must be kept by callers.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;
import com.cyvitec.farm_shop.mvp.model.entity.InvoiceBean;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullPayBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.farm_shop.mvp.model.entity.OrderProgress;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;
import com.cyvitec.farm_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Result;
import com.cyvitec.farm_shop.mvp.model.entity.TimesListEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path here starts with a slash, so Retrofit resolves it against the host root of the base
 * URL and drops any path segment the base URL carries. reorder, cancelOrder and queryInvoice are
 * POSTs whose only input is an orderId query parameter, so Retrofit puts the id in the URL and
 * sends an empty body; for these and getOrderDetail a null orderId is left out of the URL rather
 * than rejected. Raw Map bodies are not type-checked, so each entry, whatever its type, is handed
 * to the converter as a body field.
 */
public interface OrderApi {
    /**预下单可选优惠券列表*/
    @POST("/gateXdApi/xdOrder/front/xdOrder/preOrder/couponSelect")
    @Headers({"Domain-Name: search"})
    Observable<OrderJuanEntity> selectPreOrderCoupon(@Body Map<String, Object> param);

    /** 获取农场订单的配送时间 */
    @POST("/gateXdApi/xdOrder/front/xdOrder/farmDeliveryTime")
    @Headers({"Domain-Name: search"})
    Observable<List<TimesListEntity>> getFarmDeliveryTimes(@Body Map<String, Object> param);

    /**获取订单进度信息*/
    @POST("/gateXdApi/xdOrder/front/xdOrder/queryOrderProgress")
    @Headers({"Domain-Name: search"})
    Observable<List<OrderProgress>> getOrderProgress(@Body Map<String, Object> param);

    /**校验礼品卡*/
    @POST("/gateXdApi/xdOrder/front/xdOrder/checkGiftCard")
    @Headers("Domain-Name: search")
    Observable<QMCardInfo> checkGiftCard(@Body Map param);

    /**创建支付*/
    @POST("/gateXdApi/xdOrder/front/pay/create")
    @Headers({"Domain-Name: search"})
    Observable<NewOrderBean> createPayment(@Body Map<String, Object> param);

    /**创建发票*/
    @POST("/gateXdApi/xdOrder/invoice/createInvoice")
    @Headers({"Domain-Name: search"})
    Observable<String> createInvoice(@Body Map param);

    /**预提交订单*/
    @POST("/gateXdApi/xdOrder/front/xdOrder/preOrder/view")
    @Headers({"Domain-Name: search"})
    Observable<CreateOrderEntity> viewPreOrder(@Body Map<String, Object> param);

    /**订单详情*/
    @GET("/gateXdApi/xdOrder/front/xdOrder/detail")
    @Headers({"Domain-Name: search"})
    Observable<OrderDetailBean> getOrderDetail(@Query("orderId") String orderId);

    /**再来一单*/
    @POST("/gateXdApi/xdOrder/front/xdOrder/onceMore")
    @Headers({"Domain-Name: search"})
    Observable<NullBean> reorder(@Query("orderId") String orderId);

    /**获取订单可用支付方式*/
    @GET("/gateXdApi/xdOrder/xdPayType/queryValidPayType")
    @Headers({"Domain-Name: search"})
    Observable<List<PayBean>> getValidPayTypes();

    /**支付（不验证密码）*/
    @POST("/gateXdApi/xdOrder/front/pay/goPayNoCheck")
    @Headers({"Domain-Name: search"})
    Observable<NewOrderBean> payWithoutCheck(@Body Map param);

    /**订单取消V2*/
    @POST("/gateXdApi/xdOrder/front/xdOrder/cancelV2")
    @Headers({"Domain-Name: search"})
    Observable<CancelSuccessBean> cancelOrderV2(@Body Map param);

    /**订单取消*/
    @POST("/gateXdApi/xdOrder/front/xdOrder/cancel")
    @Headers({"Domain-Name: search"})
    Observable<NullBean> cancelOrder(@Query("orderId") String orderId);

    /**判断是否有虚拟商品*/
    @POST("/gateXdApi/shopAdmin/virtualConfig/checkVirtualCommodity")
    @Headers({"Domain-Name: search"})
    Observable<Boolean> checkVirtualCommodity(@Body Map param);

    /**根据父级编码获取子字典*/
    @GET("/gateXdApi/common/dictionary/querySubDictionaryByParentOptionCode")
    @Headers({"Domain-Name: search"})
    Observable<List<DictionaryInfo>> getSubDictionary(@Query("optionCode") String optionCode);

    /**订单列表*/
    @POST("/gateXdApi/xdOrder/front/xdOrder/list")
    @Headers({"Domain-Name: search"})
    Observable<OrderAllEntry> listOrders(@Body Map param);

    /**查询订单支付状态*/
    @POST("/gateXdApi/xdOrder/front/xdOrder/payStatusV2")
    @Headers({"Domain-Name: search"})
    Observable<NullPayBean> getPayStatusV2(@Body Map<String, Object> param);

    /**申请退货*/
    @POST("/gateXdApi/xdOrder/xdReturnOrder/applyReturn")
    @Headers({"Domain-Name: search"})
    Observable<Result> applyReturn(@Body Map<String, Object> param);


    /**在线支付*/
    @POST("/gateXdApi/xdOrder/front/pay/goPay")
    @Headers({"Domain-Name: search"})
    Observable<NewOrderBean> goPay(@Body Map param);

    /**查询发票*/
    @POST("/gateXdApi/xdOrder/invoice/queryInvoice")
    @Headers({"Domain-Name: search"})
    Observable<InvoiceBean> queryInvoice(@Query("orderId") String orderId);

    /**提交评论*/
    @POST("/gateXdApi/xdOrder/front/xdOrder/comment")
    @Headers({"Domain-Name: search"})
    Observable<NullBean> submitComment(@Body Map param);
}
