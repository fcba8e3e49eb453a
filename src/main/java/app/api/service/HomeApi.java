/*
 * Retrofit endpoints behind the home screen: home info, favoured-position commodities, coupon
 * notifications and an unread message count. Each call sends the Domain-Name: search header and
 * emits its parsed body through an RxJava Observable.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.Home;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.ResponseInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * These paths lack a leading slash, so Retrofit resolves them against the base URL's path rather
 * than the host root. The other interfaces here use leading slashes.
 */
public interface HomeApi {

    /**
     * 用户点赞Y单位位置
     **/
    @POST("gateXdApi/xdCms/homeInfo/favorYPosition")
    @Headers("Domain-Name: search")
    Observable<PageInfo<HomeTabItem>> favorPosition(@Body Map<String, Object> params);

    /**
     * 查询点赞X单位位置商品
     **/
    @POST("gateXdApi/xdCms/homeInfo/queryFavorXPositionCommodity")
    @Headers("Domain-Name: search")
    Observable<PageInfo<HomeTabItem>> getFavorPositionCommodities(@Body Map<String, Object> params);

    /**
    * 发放优惠券提醒
    **/
    @POST("gateXdApi/marketing/userCoupon/sendNotifyCoupon")
    @Headers("Domain-Name: search")
    Observable<ResponseInfo> sendNotifyCoupon(@Body Map<String, Object> params);

    /**
     * 领取优惠券提醒
     **/
    @POST("gateXdApi/xsUser/v2/xsuser/userCoupon/drawCouponNotify")
    @Headers("Domain-Name: search")
    Observable<ResponseInfo> drawCouponNotify(@Body Map<String, Object> params);

    /**
     * 首页信息查询
     **/
    @POST("gateXdApi/xdCms/homeInfo/queryHomeInfo")
    @Headers("Domain-Name: search")
    Observable<Home> getHomeInfo(@Body Map<String, String> params);

    /**
     * Decodes the response into a map from names to counts. The key names come from the server
     * response, not from this code.
     */
    @GET("gateXdApi/msg/queryXdUnReadMsgCount")
    @Headers("Domain-Name: search")
    Observable<Map<String, Integer>> getUnreadMsgCount();
}
