/*
 * Drives a user-profile screen through three independent requests: a list of strings, a user
 * record fetched with caller-supplied parameters, and a modify call that returns a string. Each
 * public method gets an Observable from the injected model and does the work on the RxJava io
 * scheduler. It delivers results on the Android main thread and applies RxUtils.bindToLifecycle
 * with the view before subscribing. Successes go to a matching view method, and errors pass
 * through the ApiErrorSubscriber base handling before reaching showMessage.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import shop.mvp.contract.UserInfoModel2;
import shop.mvp.contract.UserView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Describe: 编辑个人信息
 */
@ActivityScope
public class UserInfoPresenter extends BasePresenter<UserInfoModel2, UserView> {
    /**
     * Field injection fills these after the constructor runs, so they are not usable inside the
     * constructor; onDestroy sets each back to null.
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
     * The model and view are handed to BasePresenter; the request methods reach them through the
     * inherited mModel and mRootView.
     */
    @Inject
    public UserInfoPresenter(UserInfoModel2 userInfoModel, UserView userView) {
        super(userInfoModel, userView);
    }

    /**
     * Takes no input, asks the model for a list of strings and hands the list to showTokens.
     */
    public void loadUserList() {
        Observable<List<String>> observable = mModel.loadDepartments();
        // subscribeOn moves the upstream work onto the io scheduler, and observeOn brings onNext
        // and onError back to the main thread so the view can be touched; the lifecycle
        // transformer is composed before subscribe so it wraps the whole chain.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the view shows the raw exception
                        // message, which is null for exceptions created without one.
                        super.onError(e);
                        mRootView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<String> departments) {
                        mRootView.showTokens(departments);
                    }
                });
    }

    /**
     * 获取个人详情
     */
    public void fetchUser(Map<String, Object> params) {
        // The caller's parameter map goes to the model unchanged, with no local checks.
        Observable<User> observable = mModel.loadUserInfo(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<User>(errorHandler) {
                    @Override
                    public void onNext(User departments) {
                        mRootView.showUser(departments);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * 修改个人信息
     */
    public void modifyUserInfo(Map<String, Object> params) {
        // The modify request goes through loadToken and yields a String, which reaches the view
        // through showUserMessage instead of showMessage.
        Observable<String> observable = mModel.loadToken(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<String>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Writes a marker to standard output before showing the error; onNext
                        // writes a different marker.
                        System.out.println("-----modifyUserInfo22");
                        mRootView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        System.out.println("-----modifyUserInfo11");
                        mRootView.showUserMessage(s);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy, so the base teardown still runs with the injected
        // objects in place.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
