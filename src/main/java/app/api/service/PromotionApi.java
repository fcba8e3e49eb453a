/*
 * GET endpoints that list categories and paged commodities for sales promotions and for coupons,
 * passing every request parameter through a QueryMap.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.Category;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * The promotion pair and the coupon pair mirror each other. Each has a category call returning
 * List<Category> and a commodity call returning PageInfo<CategoryCommodity>. Retrofit turns each
 * map value into a query string using its toString form.
 */
public interface PromotionApi {

    /**
    * 查询促销商品
    **/
    @GET("/gateXdApi/xdSearch/xdSalesPromotion/prom/comms")
    @Headers("Domain-Name: search")
    Observable<PageInfo<CategoryCommodity>> getPromotionCommodities(@QueryMap Map<String, Object> params);

    /**
     * 查询促销商品目录
     **/
    @GET("/gateXdApi/xdSearch/xdSalesPromotion/cates/d")
    @Headers("Domain-Name: search")
    Observable<List<Category>> getPromotionCategories(@QueryMap Map<String, Object> params);

    /**
    * 查询优惠券商品目录
    **/
    @GET("/gateXdApi/xdSearch/recipe/coup/cates/d")
    @Headers("Domain-Name: search")
    Observable<List<Category>> getCouponCategories(@QueryMap Map<String, Object> params);

    /**
     * 查询优惠券商品
     **/
    @GET("/gateXdApi/xdSearch/recipe/coup/comms")
    @Headers("Domain-Name: search")
    Observable<PageInfo<CategoryCommodity>> getCouponCommodities(@QueryMap Map<String, Object> params);

}
