/*
 * Wires an activity-scoped screen to an empty model and a default view without issuing any
 * requests of its own, so only the base presenter's behaviour runs. Its only work is lifecycle
 * cleanup: onDestroy calls the base teardown first and then drops the four injected collaborators.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import shop.mvp.contract.DefaultView;
import shop.mvp.contract.EmptyModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class QmCardListPresenter extends BasePresenter<EmptyModel, DefaultView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public QmCardListPresenter(EmptyModel model, DefaultView view) {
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
