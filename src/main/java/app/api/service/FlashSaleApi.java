/*
 * Two POST endpoints for flash sales: one returns the sale tabs and the other a page of
 * commodities. Both take a raw Map as the JSON body.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.farm_shop.mvp.model.entity.FlashTabBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The commodity call wraps its list in PageInfoObj rather than the PageInfo used elsewhere.
 */
public interface FlashSaleApi {

    /**
     * 查询限时抢购日历
     **/
    @POST("/gateXdApi/xdCms/homeInfo/queryFlashSale")
    @Headers("Domain-Name: search")
    Observable<List<FlashTabBean>> getFlashTabs(@Body Map params);

    /**
     * 查询限时抢购商品列表
     **/
    @POST("/gateXdApi/xdCms/homeInfo/queryFlashSaleCommdity")
    @Headers("Domain-Name: search")
    Observable<PageInfoObj<List<FlashListBean>>> getFlashCommodities(@Body Map params);
}
