/*
 * Declares the Retrofit endpoints for the user and member center: the profile and its editing,
 * background pictures, member info, points history and exchanging points for coupons, coupon lists
 * and the shops a coupon applies to, order counts and QR-code data. Each returns an RxJava
 * Observable that calls only on subscription and sends the shared Domain-Name header.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.IntegralBean;
import com.cyvitec.farm_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.model.entity.User;
import com.cyvitec.farm_shop.mvp.model.entity.VipAllCoupons;
import com.cyvitec.farm_shop.mvp.model.entity.VipInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * exchangeCouponByIntegral and getUserCenterStats have paths without a leading slash, so Retrofit
 * appends them to the base URL's path while the others resolve from the host root; a null id for
 * the path segment throws IllegalArgumentException.
 */
public interface UserApi2 {
    /**获取用户信息*/
    @GET("/gateXdApi/xsUser/v2/userCenter")
    @Headers({"Domain-Name: search"})
    Observable<User> getUserInfo(@QueryMap Map<String, Object> params);

    /**获取所有背景图*/
    @GET("/gateXdApi/xdCms/xdBackSetting/getUserPic")
    @Headers({"Domain-Name: search"})
    Observable<List<String>> getUserPics();

    /**获取会员中心信息*/
    @GET("/gateXdApi/xsUser/v2/memberCenter")
    @Headers({"Domain-Name: search"})
    Observable<VipInfo> getVipInfo(@QueryMap Map<String, Object> params);

    /**用户积分流水*/
    @POST("/gateXdApi/xsUser/v2/integralWater/selectUserIntegralWaterInfoPageV2")
    @Headers({"Domain-Name: search"})
    Observable<PageInfo<IntegralBean>> queryIntegralWater(@Body Map params);

    /**用户积分兑换优惠券*/
    @GET("gateXdApi/marketing/xsCouponIntegral/exchangeCouponIntegral/{id}")
    @Headers({"Domain-Name: search"})
    Observable<Boolean> exchangeCouponByIntegral(@Path("id") String id);

    /**编辑个人中心页*/
    @POST("/gateXdApi/xsUser/v2/editMyInfo")
    @Headers({"Domain-Name: search"})
    Observable<String> editUserInfo(@Body Map<String, Object> param);

    /**用户全部优惠券列表*/
    @POST("/gateXdApi/marketing/userCoupon/queryXdUserCouponList")
    @Headers({"Domain-Name: search"})
    Observable<PageInfo<MyCouponEntity>> queryUserCoupons(@Body Map<String, Object> param);

    /**获取优惠券可用门店列表*/
    @POST("/gateXdApi/marketing/xsCouponUser/queryShopList")
    @Headers({"Domain-Name: search"})
    Observable<PageInfo<Shop>> queryCouponShops(@Body Map<String, Object> param);

    /**
     * Decoded into a plain map from name to count, so its keys are whatever the server sends and a
     * missing key gives null on lookup.
     */
    @GET("gateXdApi/xdOrder/front/xdOrder/userCenter")
    @Headers({"Domain-Name: search"})
    Observable<Map<String, Integer>> getUserCenterStats();

    /**
     * Values stay untyped Objects, so each entry's runtime type depends on the converter.
     */
    @GET("/gateXdApi/xsUser/v2/userQRCodeInfo2")
    @Headers({"Domain-Name: search"})
    Observable<Map<String, Object>> getUserQrCodeInfo();


    /**
     * Unlike queryUserCoupons, this takes no paging input and returns a single VipAllCoupons
     * object.
     */
    @GET("/gateXdApi/marketing/xsCouponIntegral/findAllByUser")
    @Headers("Domain-Name: search")
    Observable<VipAllCoupons> getAllUserCoupons();
}
