/*
 * Loads the list of pick-up shops for an activity-scoped screen and hands the result to the view.
 * loadPickUpStores passes the caller's parameter map to the model. It runs the request on the
 * RxJava io scheduler and delivers on the Android main thread, so the view callbacks run on the UI
 * thread. Dagger builds the presenter through the injected constructor and then fills the public
 * fields, which onDestroy clears again.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.PickUpShopBean;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import shop.mvp.contract.PickUpShopModel;
import shop.mvp.contract.PickUpShopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PickUpStoresPresenter extends BasePresenter<PickUpShopModel, PickUpShopView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;



    @Inject
    public PickUpStoresPresenter(PickUpShopModel model, PickUpShopView view) {
        super(model, view);
    }

    /**
     * On success the view gets the bean. On failure it first gets null and then a toast built from
     * the parsed error, so showPickUpShop must accept null as its no-data case.
     */
    public void loadPickUpStores(Map<String,Object> params){
        mModel.loadPickUpShops(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<PickUpShopBean>(errorHandler) {
                    @Override
                    public void onNext(PickUpShopBean pickUpShopBean) {
                        mRootView.showPickUpShop(pickUpShopBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showPickUpShop(null);
                        ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped only after the base teardown has run, so a load started
        // after onDestroy would build its subscriber with a null handler.
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.application = null;
    }
}
