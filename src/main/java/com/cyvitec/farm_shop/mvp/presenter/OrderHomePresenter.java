/*
 * Activity-scoped presenter that binds UserBaseModel to UserBaseView but issues no requests of its
 * own. It only holds the four injected collaborators and releases them when the screen is
 * destroyed.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import shop.mvp.contract.UserBaseModel;
import shop.mvp.contract.UserBaseView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OrderHomePresenter extends BasePresenter<UserBaseModel, UserBaseView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public OrderHomePresenter(UserBaseModel model, UserBaseView rootView) {
        super(model, rootView);
    }

    /**
     * Calls the base teardown first and then nulls the four injected fields, so the presenter no
     * longer keeps references to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
