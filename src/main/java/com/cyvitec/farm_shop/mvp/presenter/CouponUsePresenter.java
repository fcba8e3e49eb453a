package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.Category;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.CategoryModel2;
import shop.mvp.contract.CategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for CategoryView. Every load method has the same shape: the request runs on the IO
 * scheduler, and results and errors arrive on the Android main thread, so view callbacks can touch
 * widgets directly.
 */
@ActivityScope
public class CouponUsePresenter extends BasePresenter<CategoryModel2, CategoryView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public CouponUsePresenter(CategoryModel2 model, CategoryView rootView) {
        super(model, rootView);
    }

    /**
     * Results go to showCategories. On failure the view gets the parsed error text and then
     * hideCategoryLoading, so it can leave its loading state.
     */
    public void loadCategories(Map<String, Object> params) {
        mModel.getSubCategories(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<Category>>(mErrorHandler) {

                    @Override
                    public void onNext(List<Category> list) {
                        mRootView.showCategories(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // ApiErrorSubscriber handles the error first, through mErrorHandler, before
                        // the screen-specific handling below.
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.hideCategoryLoading();
                    }
                });
    }

    /**
     * Loads one commodity page. A failure ends in showCategoryEmpty; the view never receives an empty
     * page.
     */
    public void loadCouponCommodities(Map<String, Object> params) {
        mModel.getCommodityPage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<CategoryCommodity>>(mErrorHandler) {

                    @Override
                    public void onNext(PageInfo<CategoryCommodity> pageInfo) {
                        mRootView.showCommodityPage(pageInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.showCategoryEmpty();
                    }
                });
    }

    /**
     * Uses the same view callbacks as loadCategories, so the view cannot tell which of the two
     * requests produced a list.
     */
    public void loadSubCategories(Map<String, Object> params) {
        mModel.getCategories(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<Category>>(mErrorHandler) {

                    @Override
                    public void onNext(List<Category> list) {
                        mRootView.showCategories(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.hideCategoryLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the injected fields are cleared. Don't call a load method
        // after this: its ApiErrorSubscriber would be built with a null mErrorHandler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Shares showCommodityPage and showCategoryEmpty with loadCouponCommodities, so both page loads
     * end in the same view state.
     */
    public void loadCommodities(Map<String, Object> params) {
        mModel.getCategoryCommodities(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<CategoryCommodity>>(mErrorHandler) {

                    @Override
                    public void onNext(PageInfo<CategoryCommodity> pageInfo) {
                        mRootView.showCommodityPage(pageInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.showCategoryEmpty();
                    }
                });
    }
}
