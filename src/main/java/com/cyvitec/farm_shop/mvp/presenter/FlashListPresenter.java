/*
 * Loads a flash-sale list from a caller-built parameter map and passes only the list of items to
 * the view. The request runs on the IO scheduler and is observed on the Android main thread. It
 * uses the library's ErrorHandleSubscriber with the injected error handler.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;

import app.util2.ErrorUtils;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import shop.mvp.contract.FlashSaleModel2;
import shop.mvp.contract.FlashSaleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 限时购列表
 * <p>
 */
@FragmentScope
public class FlashListPresenter extends BasePresenter<FlashSaleModel2, FlashSaleView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public FlashListPresenter(FlashSaleModel2 model, FlashSaleView rootView) {
        super(model, rootView);
    }


    /**
     * The map goes to loadFlashList unchanged, with the second argument fixed to false. No paging
     * state is kept here, so the caller must supply any page fields.
     */
    public void getFlashList(Map map) {
        mModel.loadFlashList(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ErrorHandleSubscriber<PageInfoObj<List<FlashListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(PageInfoObj<List<FlashListBean>> mFlashListBeans) {
                        // Only getList() reaches the view; any paging fields in the wrapper are
                        // dropped here.
                        mRootView.showFlashList(mFlashListBeans.getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the handler runs, each failure is reported twice: as a toast and
                        // through showFlashError. The throwable is converted to an error entity
                        // separately for each.
                        ToastUtils.showToast(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.showFlashError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
