/*
 * Declares the Retrofit endpoints for the shopping cart and its coupons: reading the cart,
 * changing quantities, selection and gifts, and drawing, listing and looking up coupons. Every
 * cart-changing call answers with a ShopCartInfoEntry, the same type getCartList returns, so the
 * cart view can be rebuilt from the response of the change itself. All methods return RxJava
 * Observables that call only on subscription and send the same Domain-Name header; bodies are
 * untyped maps whose keys are set by callers.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.farm_shop.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.farm_shop.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Two pairs of methods share one request: drawCoupon and drawCouponAlt send identical POSTs, and
 * queryDrawnCoupons and listAvailableCoupons post to the same path without parameters, differing
 * only in whether the response is decoded as a list of HaveJuanEntity or of Coupon.
 * findCouponGift's path has no leading slash, so Retrofit resolves it relative to the base URL's
 * path rather than its root. A null publishRuleId, couponId or shopId is left out of the URL
 * instead of being sent.
 */
public interface ShoppingCartApi {
    /**
     * Cart filters arrive through the QueryMap; Object values are converted to strings, and a null
     * key or value makes Retrofit throw IllegalArgumentException before the request is made.
     */
    @GET("/gateXdApi/xdOrder/front/shoppingCart/list")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> getCartList(@QueryMap Map<String, Object> params);

    /**添加商品到购物车*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/add")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> addToCart(@Body Map params);

    /**调整购物车数量*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/adjust")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> adjustCart(@Body Map params);

    /**添加赠品*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/addGift")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> addGift(@Body Map param);

    /**移除赠品*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/removeGift")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> removeGift(@Body Map params);

    /**删除购物车商品*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/delete")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> deleteCartItem(@Body Map params);

    /**清空购物车*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/clear")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> clearCart(@Body Map params);

    /**选择购物车商品*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/select")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> selectCartItem(@Body Map params);

    /**设置购物车商品数量*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/setNum")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> setCartItemNum(@Body Map params);

    /**取消选择购物车商品*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/unselect")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> unselectCartItem(@Body Map params);

    /**减少购物车商品数量*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/minus")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> minusCartItem(@Body Map params);

    /**取消选择赠品*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/unselectGift")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> unselectGift(@Body Map params);

    /**选择赠品*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/selectGift")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> selectGift(@Body Map params);

    /**领取优惠券*/
    @POST("/gateXdApi/xsUser/v2/xsuser/userCoupon/drawCoupon")
    @Headers({"Domain-Name: search"})
    Observable<NullJuanBean> drawCoupon(@Query("publishRuleId") String publishRuleId,
                                        @Query("couponId") String couponId);

    /**全选或者全不选*/
    @POST("/gateXdApi/xdOrder/front/shoppingCart/selectAll")
    @Headers({"Domain-Name: search"})
    Observable<ShopCartInfoEntry> selectAllCartItems(@Body Map params);

    /**领取的优惠券列表*/
    @POST("/gateXdApi/xsUser/v2/xsuser/userCoupon/queryXdCouponDrawList")
    @Headers("Domain-Name: search")
    Observable<List<HaveJuanEntity>> queryDrawnCoupons();

    /**领券中心可用优惠券列表*/
    @POST("/gateXdApi/xsUser/v2/xsuser/userCoupon/queryXdCouponDrawList")
    @Headers("Domain-Name: search")
    Observable<List<Coupon>> listAvailableCoupons();

    /**查询优惠券赠品*/
    @GET("gateXdApi/xdOrder/front/shoppingCart/findCouponGift")
    @Headers("Domain-Name: search")
    Observable<ExchangeCoupons> findCouponGift(@Query("shopId") String shopId,
                                               @Query("couponId") String couponId);

    /**领取优惠券*/
    @POST("/gateXdApi/xsUser/v2/xsuser/userCoupon/drawCoupon")
    @Headers("Domain-Name: search")
    Observable<NullJuanBean> drawCouponAlt(@Query("publishRuleId") String publishRuleId,
                                           @Query("couponId") String couponId);

}
