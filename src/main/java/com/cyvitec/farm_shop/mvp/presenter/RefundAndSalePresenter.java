/*
 * Binds an activity-scoped screen to its model and view with no requests of its own, so every
 * behaviour comes from the base presenter. The one override, onDestroy, runs the base teardown and
 * then nulls the four field-injected collaborators in the same order as the other presenters.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import shop.mvp.contract.ExtraModel;
import shop.mvp.contract.ExtraView5;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RefundAndSalePresenter extends BasePresenter<ExtraModel, ExtraView5> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public RefundAndSalePresenter(ExtraModel model, ExtraView5 view) {
        super(model, view);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.application = null;
    }
}
