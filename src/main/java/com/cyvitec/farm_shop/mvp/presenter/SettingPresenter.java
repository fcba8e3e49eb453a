/*
 * Runs the settings screen's two server calls, each on the io scheduler with callbacks on the main
 * thread and bound to the view's lifecycle. A version reply goes to showVersion and a logout reply
 * to showVersionError. Either failure is passed to the injected RxErrorHandler and then shown as
 * the parsed message. Nothing is kept between calls, and onDestroy only clears the injected
 * fields.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.VersionBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.VersionModel;
import shop.mvp.contract.VersionView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * function 设置: the version check and logout. In the contract's names, VersionModel.getVersionInfo
 * is the version check and VersionModel.checkVersion is the logout request; a finished logout is
 * reported through VersionView.showVersionError, which clears the session and opens the login.
 */
@ActivityScope
public class SettingPresenter extends BasePresenter<VersionModel, VersionView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SettingPresenter(VersionModel model, VersionView rootView) {
        super(model, rootView);
    }

    /**
     * currentVersion goes to the model unchanged, and the VersionBean reply is passed to
     * showVersion without being read here.
     */
    public void checkVersion(String currentVersion) {
        mModel.getVersionInfo(currentVersion, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<VersionBean>(errorHandler) {
                    @Override
                    public void onNext(VersionBean versionBean) {
                        mRootView.showVersion(versionBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorThrowableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorThrowableEntity.getMsg());
                    }
                });
    }

    public void logout() {
        // On failure only a message is shown and showVersionError is never called, so the session
        // is left as it was and the user stays on this screen.
        mModel.checkVersion(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String s) {
                        // The reply string is forwarded as it is and its content is not checked
                        // here, so any successful reply counts as a finished logout.
                        mRootView.showVersionError(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorThrowableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorThrowableEntity.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so that no injected reference outlives the screen.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
