/*
 * Cart data source for a fragment. Each method maps one contract operation onto a single call of
 * ShoppingCartApi, SearchApi or OrderApi and returns that call's Observable without
 * transformation. The endpoint called inside a method, not the method's name, tells what it does;
 * for example, getCartItems calls setCartItemNum and getCartFreight calls unselectCartItem.
 * Request maps come from the caller and go to the service as they are, and no cart state is cached
 * here, so every emission is the server's answer.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.farm_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.ShopCartInfoEntry;

import shop.mvp.contract.ShopCartModel2;
import app.api.service.OrderApi;
import app.api.service.SearchApi;
import app.api.service.ShoppingCartApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Dagger keeps one instance per fragment component, unlike the activity-scoped models beside it.
 */
@FragmentScope
public class ShopCartModel extends BaseModel
        implements ShopCartModel2 {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public ShopCartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Gives back the goods taken with an exchange coupon (removeGift). The map is passed by reference, not copied.
     */
    @Override
    public Observable<ShopCartInfoEntry> getCartDiscount(Map map, boolean b) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .removeGift(map);
    }

    /**
     * Forwards map to selectAllCartItems and emits the cart state the server returns.
     */
    @Override
    public Observable<ShopCartInfoEntry> updateCartItem(Map map, boolean deepLook) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .selectAllCartItems(map);
    }

    /**
     * Raw Observable with no declared element type, so callers must cast whatever
     * queryDrawnCoupons emits.
     */
    @Override
    public Observable listCartCoupons(boolean ft) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .queryDrawnCoupons();
    }

    /**
     * Forwards map to setCartItemNum and emits the resulting ShopCartInfoEntry.
     */
    @Override
    public Observable<ShopCartInfoEntry> getCartItems(Map map, boolean ft) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .setCartItemNum(map);
    }

    /**
     * Calls selectCartItem; getCartFreight is its counterpart on unselectCartItem.
     */
    @Override
    public Observable<ShopCartInfoEntry> getCartCoupons(Map map, boolean cal) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .selectCartItem(map);
    }

    /**
     * Calls adjustCart, a separate endpoint from addToCart used by getCartCount.
     */
    @Override
    public Observable<ShopCartInfoEntry> addCartItem(Map map, boolean al) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .adjustCart(map);
    }

    /**
     * Unticks goods taken with exchange coupons (unselectGift).
     */
    @Override
    public Observable<ShopCartInfoEntry> getCartTotal(Map map, boolean ft) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .unselectGift(map);
    }

    /**
     * Calls addGift; getCartDiscount calls the matching removeGift.
     */
    @Override
    public Observable<ShopCartInfoEntry> checkCart(Map map, boolean ft) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .addGift(map);
    }

    /**
     * Calls minusCartItem with the caller's map and emits the updated cart.
     */
    @Override
    public Observable<ShopCartInfoEntry> getCartSummary(Map map, boolean ft) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .minusCartItem(map);
    }

    /**
     * Calls selectGift; getCartTotal calls the matching unselectGift.
     */
    @Override
    public Observable<ShopCartInfoEntry> getCartAddress(Map map, boolean ft) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .selectGift(map);
    }

    /**
     * Takes two strings instead of a map and emits the ExchangeCoupons that findCouponGift returns
     * for them.
     */
    @Override
    public Observable<ExchangeCoupons> getCartExchange(String ps, String tpc) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .findCouponGift(ps, tpc);
    }

    /**
     * Uses SearchApi rather than the cart service and emits one PageInfoObj of commodities for the
     * given map.
     */
    @Override
    public Observable<PageInfoObj<List<CategoryCommodity>>> getCartCategories(
            Map<String, Object> map, boolean ft) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class)
                .getRecommendations(map);
    }

    /**
     * Asks OrderApi.viewPreOrder for a CreateOrderEntity built from the map; this is the only
     * OrderApi call here.
     */
    @Override
    public Observable<CreateOrderEntity> createCartOrder(Map map, boolean ft) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .viewPreOrder(map);
    }

    /**
     * Calls unselectCartItem, the reverse of selectCartItem in getCartCoupons.
     */
    @Override
    public Observable<ShopCartInfoEntry> getCartFreight(Map map, boolean ft) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .unselectCartItem(map);
    }

    /**
     * Calls addToCart with the caller's map and emits the cart afterwards.
     */
    @Override
    public Observable<ShopCartInfoEntry> getCartCount(Map map, boolean ft) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .addToCart(map);
    }

    /**
     * Calls deleteCartItem and emits the remaining cart.
     */
    @Override
    public Observable<ShopCartInfoEntry> removeCartItem(Map map, boolean ft) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .deleteCartItem(map);
    }

    /**
     * Sends ps and code to drawCoupon and emits its NullJuanBean.
     */
    @Override
    public Observable<NullJuanBean> exchangeCartCoupon(String ps, String code, boolean arc) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .drawCoupon(ps, code);
    }

    /**
     * Calls getCartList with the given map and emits the whole cart as a ShopCartInfoEntry.
     */
    @Override
    public Observable<ShopCartInfoEntry> getCartStatus(Map<String, Object> cartList) {
        return mRepositoryManager.obtainRetrofitService(ShoppingCartApi.class)
                .getCartList(cartList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
