/*
 * Serves a commodity detail screen with three independent requests: the commodity itself, its
 * price under a coupon, and a page of related commodities. Each request runs on the IO scheduler,
 * reports to the view on the main thread and is bound to the view. Failures reach the user through
 * the view's showMessage or showParseError instead of a toast. Each failure path also ends the
 * matching refresh or load-more state where one exists.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.app.App;
import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import shop.mvp.contract.CategoryCommodityModel;
import shop.mvp.contract.CategoryCommodityView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CommodityPresenter extends BasePresenter<CategoryCommodityModel, CategoryCommodityView> {

    /**
     * Shared by all three subscribers below; it is null after onDestroy.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CommodityPresenter(CategoryCommodityModel model, CategoryCommodityView view) {
        super(model, view);
    }

    public void loadCommodity(String commodityId) {
        // For commodity "A1" the map is {shopId=<current shop id>, commodityId=A1}.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", App.getInstance().getShopId());
        params.put("commodityId", commodityId);
        mModel.loadCommodityInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<Commodity>(errorHandler) {
                    @Override
                    public void onNext(Commodity commodityBean) {
                        mRootView.showCommodityDetail(commodityBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        // Only a failure ends the refresh in this method; success calls
                        // showCommodityDetail alone.
                        mRootView.onRefreshComplete();
                    }
                });
    }

    /**
     * params is final because the error callback reads it again; it is passed to the model
     * unchanged.
     */
    public void loadCommodityWithCoupon(final Map<String, Object> params) {
        mModel.loadCommodityDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<Commodity>(errorHandler) {
                    @Override
                    public void onNext(Commodity commodity) {
                        mRootView.showCommodityPrice(commodity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The couponId entry is cast to String, so it must be a String or absent.
                        // An absent entry gives null, and any other type throws ClassCastException
                        // inside onError.
                        mRootView.showParseError(ErrorUtils.toErrorEntity(t), (String) params.get("couponId"));
                    }
                });
    }

    /**
     * 相关商品
     */
    public void loadCommodityPage(String commodityId, int page) {
        // For page 2 and commodity "A1" the map holds ui=4, chanl=0, lid=<shop id>, comm_id=A1,
        // p=2, ps=50; the page number becomes text by string concatenation.
        Map params = new HashMap<>();
        params.put("ui", "4");
        params.put("chanl", "0");
        params.put("lid", App.getInstance().getShopId());
        params.put("comm_id", commodityId);
        params.put("p", page + "");
        params.put("ps", "50");
        mModel.loadCategoryCommodities(params, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ErrorHandleSubscriber<PageInfoObj<List<CategoryCommodity>>>(
                        errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<List<CategoryCommodity>> result) {
                        mRootView.showCategoryCommodities(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        // A failed page still ends the load-more state, after its message is
                        // shown.
                        mRootView.onLoadMoreComplete();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
