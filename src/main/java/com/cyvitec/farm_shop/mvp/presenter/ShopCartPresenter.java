/*
 * Presenter that sends shopping-cart, coupon and order requests from a CouponView2 screen to a
 * ShopCartModel2 and routes each response back to that view. Every public request method follows
 * the same pipeline: it calls one model method, subscribes on the io scheduler, observes on the
 * Android main thread and binds to mRootView's lifecycle through RxUtils. It then hands the result
 * to a view callback in onNext, or an error in onError. Most cart methods end in showShopCart, so
 * the view redraws the whole cart from whichever ShopCartInfoEntry arrives last. onDestroy
 * releases the injected collaborators.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.farm_shop.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ShopCartInfoEntry;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import shop.mvp.contract.CouponView2;
import shop.mvp.contract.ShopCartModel2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @describe 购物车相关网络请求Presenter
 */
@FragmentScope
public class ShopCartPresenter extends BasePresenter<ShopCartModel2, CouponView2> {
    /**
     * Read once per request, when that request's ApiErrorSubscriber is built, so clearing this
     * field in onDestroy does not change subscribers that already exist.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * The super call supplies the mModel and mRootView that every request method below reads.
     */
    @Inject
    public ShopCartPresenter(ShopCartModel2 model, CouponView2 rootView) {
        super(model, rootView);
    }

    /**
     * 购物车
     */
    public void loadShopCart() {
        // The shop id comes from the App singleton rather than from the caller, so the request
        // uses whatever shop id App holds at call time; this method is also the recovery path that
        // fetchCartInfoOrRelogin takes on code W0022.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", App.getInstance().getShopId());
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread)
        // makes both callbacks run on the UI thread, where they may touch view widgets;
        // getCartStatus takes no boolean flag, unlike the map-taking calls below.
        mModel.getCartStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs ApiErrorSubscriber's own error handling before the
                        // view is told of the failure.
                        super.onError(e);
                        // Skips the view update when mRootView is null by the time the response
                        // arrives.
                        if (mRootView != null) {
                            // ErrorUtils converts the Throwable into an entity carrying a message
                            // and a code; only the message reaches the view here.
                            mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(ShopCartInfoEntry jdExpressOrderResultEntity) {
                        if (mRootView != null) {
                            // The entry replaces the cart the view shows; the same callback
                            // receives results from most of the other cart endpoints in this
                            // class.
                            mRootView.showShopCart(jdExpressOrderResultEntity);
                        }
                    }
                });
    }


    /**
     * Sends the caller-built req through mModel.addCartItem with the flag false and shows the
     * returned cart; these callbacks call mRootView without a null check, so the view must still
     * be attached when the response arrives.
     */
    public void fetchCartItems(Map<String, Object> req) {
        mModel.addCartItem(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        mRootView.showShopCart(items);
                    }
                });
    }

    /**
     * Sends req through mModel.updateCartItem with the flag false and shows the returned cart;
     * like fetchCartItems, it has no null check on mRootView.
     */
    public void fetchCartSummary(Map<String, Object> req) {
        mModel.updateCartItem(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        mRootView.showShopCart(items);
                    }
                });
    }

    /**
     * Sends req through mModel.checkCart with the flag false; both callbacks check mRootView for
     * null before updating the view.
     */
    public void fetchCartCheck(Map<String, Object> req) {
        mModel.checkCart(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                        }
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        if (mRootView != null) {
                            mRootView.showShopCart(items);
                        }
                    }
                });
    }

    /**
     * Sends req through mModel.removeCartItem with the flag false and redraws the cart from the
     * response.
     */
    public void fetchCartPromotion(Map<String, Object> req) {
        mModel.removeCartItem(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        mRootView.showShopCart(items);
                    }
                });
    }

    /**
     * Requests a paged list of category commodities through mModel.getCartCategories; the result
     * goes to showCategoryCommodities instead of showShopCart.
     */
    public void loadCategoryCommodities(Map<String, Object> pReq) {
        mModel.getCartCategories(pReq, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfoObj<List<CategoryCommodity>>>(errorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            // On failure the view first receives null and then the error text, so
                            // showCategoryCommodities must accept null as its failure case.
                            mRootView.showCategoryCommodities(null);
                            mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(PageInfoObj<List<CategoryCommodity>> items) {
                        if (mRootView != null) {
                            mRootView.showCategoryCommodities(items);
                        }
                    }
                });
    }

    /**
     * Sends req through mModel.getCartCount; one error code triggers a cart reload instead of the
     * usual error display.
     */
    public void fetchCartInfoOrRelogin(Map<String, Object> req) {
        mModel.getCartCount(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The converted entity is needed here for its code, which the other
                        // methods ignore.
                        ParseErrorThrowableEntity errorEntity = ErrorUtils.toErrorEntity(e);
                        // W0022: show the server message, then reload the cart
                        if ("W0022".equals(errorEntity.getCode())) {
                            ToastUtils.showToast(errorEntity.getMsg());
                            // Starts a separate getCartStatus request for App's shop id; its
                            // result reaches the view through showShopCart, so the view still gets
                            // a cart even though this request failed.
                            loadShopCart();
                        } else {
                            // Any other code, including a null code, lands here, because the
                            // constant sits on the left of equals and so never throws.
                            mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                        }
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        mRootView.showShopCart(items);
                    }
                });
    }

    /**
     * Sends req through mModel.getCartCoupons with the flag false and shows the returned cart.
     */
    public void updateCartSelection(Map<String, Object> req) {
        mModel.getCartCoupons(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        mRootView.showShopCart(items);
                    }
                });
    }

    /**
     * 兑换优惠卷
     */
    public void exchangeCoupons(String couponId, String newCart) {
        // Passes couponId and newCart as two plain strings, with no map or flag, and hands the
        // ExchangeCoupons result to onCouponExchanged instead of redrawing the cart.
        mModel.getCartExchange(couponId, newCart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ExchangeCoupons>(errorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }

                    @Override
                    public void onNext(ExchangeCoupons exchangeCoupons) {
                        mRootView.onCouponExchanged(exchangeCoupons);
                    }
                });
    }

    /**
     * Sends req through mModel.getCartAddress with the flag false and shows the returned cart.
     */
    public void getCartAddress(Map<String, Object> req) {
        mModel.getCartAddress(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        mRootView.showShopCart(items);
                    }
                });
    }

    /**
     * Sends req through mModel.getCartFreight with the flag false and shows the returned cart.
     */
    public void fetchCartCheckout(Map<String, Object> req) {
        mModel.getCartFreight(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        mRootView.showShopCart(items);
                    }
                });
    }

    /**
     * Sends req through mModel.getCartItems with the flag false and shows the returned cart.
     */
    public void updateCartItem(Map<String, Object> req) {
        mModel.getCartItems(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        mRootView.showShopCart(items);
                    }
                });
    }

    /**
     * 已有优惠券
     */
    public void loadHaveCoupons() {
        // Takes no request map: listCartCoupons receives only the flag, and the list goes to
        // showHaveCoupons.
        mModel.listCartCoupons(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<HaveJuanEntity>>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }


                    @Override
                    public void onNext(List<HaveJuanEntity> items) {
                        mRootView.showHaveCoupons(items);
                    }
                });
    }


    public void loadCouponBean(String couponId, String newCart) {
        // Uses the same two string arguments as exchangeCoupons but calls exchangeCartCoupon with
        // the flag false, and reports to onJuanResult.
        mModel.exchangeCartCoupon(couponId, newCart, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<NullJuanBean>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Passes the whole error entity rather than just its message, so the view
                        // can read both the code and the message.
                        mRootView.showParseError(ErrorUtils.toErrorEntity(e));
                    }


                    @Override
                    public void onNext(NullJuanBean items) {
                        mRootView.onJuanResult(items);
                    }
                });
    }

    /**
     * 下单
     */
    public void submitOrder(Map<String, Object> req) {
        // Sends req through mModel.createCartOrder; on success the CreateOrderEntity goes to
        // onOrderCreated.
        mModel.createCartOrder(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<CreateOrderEntity>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The message is the first argument and the code the second; e is
                        // converted twice, once for each value.
                        mRootView.showMessageWithTitle(ErrorUtils.toErrorEntity(e).getMsg(), ErrorUtils.toErrorEntity(e).getCode());
                    }


                    @Override
                    public void onNext(CreateOrderEntity items) {
                        mRootView.onOrderCreated(items);
                    }
                });
    }

    public void loadCartTotal(Map<String, Object> req) {
        // Sends req through mModel.getCartDiscount with the flag false and shows the returned
        // cart.
        mModel.getCartDiscount(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        mRootView.showShopCart(items);
                    }
                });
    }

    public void loadCartRecommend(Map<String, Object> req) {
        // Sends req through mModel.getCartSummary with the flag false and shows the returned cart.
        mModel.getCartSummary(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        mRootView.showShopCart(items);
                    }
                });
    }

    public void loadCartInfo(Map<String, Object> req) {
        // Sends req through mModel.getCartTotal with the flag false and shows the returned cart.
        mModel.getCartTotal(req, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ErrorUtils.toErrorEntity(e).getMsg());
                    }


                    @Override
                    public void onNext(ShopCartInfoEntry items) {
                        mRootView.showShopCart(items);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are cleared; a request method
        // called after this would build its subscriber with a null errorHandler.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
