/*
 * Declares the Retrofit endpoints for after-sales refunds and returns: loading refundable data for
 * a whole order or for one order line, listing the return reasons, listing and viewing return
 * applications, and cancelling one. Each returns an RxJava Observable that sends its request only
 * on subscription, and all carry the same Domain-Name header value.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.farm_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.farm_shop.mvp.model.entity.RefundItems;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * cancelReturnOrder and queryReturnItemDetail are POSTs whose only input is a returnOrderId query
 * parameter, so Retrofit sends an empty body; the order of annotations on queryReturnItemDetail
 * makes no difference to Retrofit.
 */
public interface ReturnOrderApi {
    /**获取整单售后数据（整单退款）*/
    @GET("/gateXdApi/xdOrder/front/xdOrder/wholeOrderReturnData")
    @Headers({"Domain-Name: search"})
    Observable<AllTuiEntity> getWholeOrderReturnData(@Query("orderId") String orderId);


    /**取消退款*/
    @POST("/gateXdApi/xdOrder/xdReturnOrder/cancelReturnOrder")
    @Headers({"Domain-Name: search"})
    Observable<NullBean> cancelReturnOrder(@Query("returnOrderId") String returnOrderId);

    /**售后单明细*/
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/xdReturnOrder/queryReturnOrderItemDetailV2")
    Observable<RefundInfoEntity> queryReturnItemDetail(@Query("returnOrderId") String returnOrderId);

    /**所有售后原因*/
    @GET("/gateXdApi/xdOrder/xdReturnOrder/queryReturnReason")
    @Headers({"Domain-Name: search"})
    Observable<List<ReasonBean>> queryReturnReasons();

    /**查询退货列表*/
    @POST("/gateXdApi/xdOrder/xdReturnOrder/queryReturnApplyListV2")
    @Headers({"Domain-Name: search"})
    Observable<PageInfo<SaleItemBean>> queryReturnApplyList(@Body Map param);

    /**获取商品退款详情*/
    @GET("/gateXdApi/xdOrder/front/xdOrder/itemReturnData")
    @Headers({"Domain-Name: search"})
    Observable<List<RefundItems>> getItemReturnData(@Query("detailId") String detailId);
}
