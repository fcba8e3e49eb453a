/*
 * Loads a list of shops for an activity and shows it, or the error message, on its view. loadShops
 * passes a shop id and a search value to the model and runs the request on the IO scheduler. It
 * delivers the result on the main thread and routes the stream through RxUtils.bindView before
 * subscribing. onDestroy clears the injected references after the base teardown.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.ShopListModel;
import shop.mvp.contract.ShopListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SelectShopPresenter extends BasePresenter<ShopListModel, ShopListView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SelectShopPresenter(ShopListModel m, ShopListView v) {
        super(m, v);
    }

    //加载门店
    public void loadShops(String shopId, String searchVal) {
        mModel.loadShops(shopId, searchVal).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<Shop>>(errorHandler) {
                    @Override
                    public void onNext(List<Shop> shops) {
                        mRootView.showShops(shops);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the fields are cleared, and only the four injected fields are
        // nulled; the model and view references are not touched here.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
