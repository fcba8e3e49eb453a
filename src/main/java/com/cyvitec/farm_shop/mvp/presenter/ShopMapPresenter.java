/*
 * Loads one shop's details for a ShopInfoView. loadShopInfo packs the shop id and a coordinate
 * pair into a request map and runs ShopInfoModel.loadShopInfo on the io scheduler. It then
 * delivers the ShopInfo, or an error message, to the view on the main thread. onDestroy clears the
 * injected collaborators after BasePresenter's own teardown.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.ShopInfoModel;
import shop.mvp.contract.ShopInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ShopMapPresenter extends BasePresenter<ShopInfoModel, ShopInfoView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public ShopMapPresenter(ShopInfoModel model, ShopInfoView rootView) {
        super(model, rootView);
    }

    /**
     * The parameters arrive as latitude then longitude, but they are stored under named keys, so
     * the order of the put calls does not matter; the doubles are boxed into the Object-valued
     * map.
     */
    public void loadShopInfo(String shopId, double latitude, double longitude) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        mModel.loadShopInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ShopInfo>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures go to showMessage with only the converted message text, not to
                        // a separate error callback.
                        mRootView.showMessage(ErrorUtils.toErrorEntity(e).getMsg());
                    }

                    @Override
                    public void onNext(ShopInfo items) {
                        mRootView.showShopInfo(items);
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
