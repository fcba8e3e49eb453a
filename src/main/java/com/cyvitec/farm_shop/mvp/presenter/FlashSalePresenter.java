/*
 * Loads the flash-sale category tabs from a caller-built map and passes the list straight to the
 * view. The request runs on the IO scheduler and its results are handled on the Android main
 * thread. Errors go through the injected handler via ErrorHandleSubscriber and then to the view.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.FlashTabBean;

import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.FlashTabModel;
import shop.mvp.contract.FlashTabView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 限时购分类
 * <p>
 */
@ActivityScope
public class FlashSalePresenter extends BasePresenter<FlashTabModel, FlashTabView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public FlashSalePresenter(FlashTabModel model, FlashTabView rootView) {
        super(model, rootView);
    }

    public void requestFlashTabs(Map map) {
        // The map is passed on as given, with the second argument fixed to false.
        mModel.loadFlashTabs(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<FlashTabBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FlashTabBean> mFlashTabBeans) {
                        mRootView.showFlashTabs(mFlashTabBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Once the error handler has run, the same message goes to the view twice:
                        // once through showMessage and once through showError.
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.showError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are released after the base cleanup so the destroyed presenter holds none of
        // them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
