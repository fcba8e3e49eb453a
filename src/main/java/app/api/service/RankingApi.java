/*
 * Endpoints for ranking detail, often-bought pages and tabs, commodity detail, and drawing a
 * coupon for a commodity. Most of the POSTs send a Map as the JSON body.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.FrequentPurchaseTab;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Ranking;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RankingApi {


    /**
     * 查询排行榜详情
     **/
    @POST("/gateXdApi/xdCms/xdRank/front/getRankDetail")
    @Headers("Domain-Name: search")
    Observable<Ranking> getRankDetail(@Body Map<String, Object> params);

    /**
     * 查询常买分页信息
     **/
    @POST("/gateXdApi/xdCms/xdOftenBought/queryOftenBoughtsByPage")
    @Headers("Domain-Name: search")
    Observable<PageInfo<Commodity>> getOftenBoughtPage(@Body Map<String, Object> params);

    /**
     * 按商品领取优惠券
     **/
    @POST("/gateXdApi/xdProduct/xdShopCommodityFront/drawCouponByCommodity")
    @Headers("Domain-Name: search")
    Observable<Commodity> drawCouponByCommodity(@Body Map<String, Object> params);

    /**
     * 查询商品详情
     **/
    @POST("gateXdApi/xdProduct/xdShopCommodityFront/queryXdShopCommodityDetailForApp")
    @Headers("Domain-Name: search")
    Observable<Commodity> getCommodityDetail(@QueryMap Map<String, Object> maps);

    /**
     * 查询常买商品标签
     **/
    @GET("/gateXdApi/xdCms/xdOftenBought/queryBoughtItems")
    @Headers("Domain-Name: search")
    Observable<List<FrequentPurchaseTab>> getFrequentPurchaseTabs(@QueryMap Map<String, Object> maps);
}
