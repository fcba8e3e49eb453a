/*
 * Fetches one QmCardAccountBean from the model and hands it to the view, for the lifetime of one
 * activity. loadAccount runs the model request on the RxJava IO scheduler and delivers the result
 * on the Android main thread. Failures go first to the injected RxErrorHandler through
 * ApiErrorSubscriber, then to the view as a message. Dagger fills the four injected fields after
 * the constructor returns and onDestroy clears them, so loadAccount belongs between those two
 * points.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardAccountBean;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.QmCardModel3;
import shop.mvp.contract.QmCardView3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyQmCardPresenter extends BasePresenter<QmCardModel3, QmCardView3> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public MyQmCardPresenter(QmCardModel3 model, QmCardView3 rootView) {
        super(model, rootView);
    }

    /**
     * Each call starts a new, independent request, so overlapping calls each end in their own
     * showQmCard or message.
     */
    public void loadAccount() {
        mModel.loadQmCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<QmCardAccountBean>(errorHandler) {
                    @Override
                    public void onNext(QmCardAccountBean qmCardAccountBean) {
                        mRootView.showQmCard(qmCardAccountBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber sees the error before the view shows the extracted
                        // message text.
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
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
