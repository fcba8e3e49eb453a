/*
 * Presenter for a ShopBaseView backed by a MarkerBaseModel that issues no requests of its own: it
 * only receives its injected collaborators and clears them in onDestroy.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import shop.mvp.contract.MarkerBaseModel;
import shop.mvp.contract.ShopBaseView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ShopOrderListPresenter extends BasePresenter<MarkerBaseModel, ShopBaseView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public ShopOrderListPresenter(MarkerBaseModel model, ShopBaseView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first; the four injected references are cleared afterwards, so
        // the presenter no longer holds them once the screen is gone.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
