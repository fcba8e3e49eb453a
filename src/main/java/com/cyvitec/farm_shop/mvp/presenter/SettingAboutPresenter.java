/*
 * Gives SettingAboutActivity a presenter that makes no requests. Dagger builds it per activity
 * scope with its model and view, then injects the four framework fields, and onDestroy releases
 * them again.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import shop.mvp.contract.StubModel;
import shop.mvp.contract.NoopView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of SettingAboutActivity. The screen makes no requests, so it only holds the framework fields.
 */
@ActivityScope
public class SettingAboutPresenter extends BasePresenter<StubModel, NoopView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SettingAboutPresenter(StubModel model, NoopView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected references after super.onDestroy means nothing held here outlives
        // the destroyed screen.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
