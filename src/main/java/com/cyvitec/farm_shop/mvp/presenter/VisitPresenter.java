/*
 * Wires an empty model and view into BasePresenter with no request methods of its own; the
 * presenter only receives its injected objects and clears them in onDestroy.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import shop.mvp.contract.EmptyModel2;
import shop.mvp.contract.EmptyView2;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VisitPresenter extends BasePresenter<EmptyModel2, EmptyView2> {
    /**
     * onDestroy sets each of these to null after the base teardown.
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
     * Only forwards the injected model and view to BasePresenter.
     */
    @Inject
    public VisitPresenter(EmptyModel2 y, EmptyView2 z) {
        super(y, z);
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
