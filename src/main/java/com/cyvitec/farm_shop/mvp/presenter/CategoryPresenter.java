/*
 * Drives the category home screen: banners, first-level categories and the second-level categories
 * under a chosen parent, each fetched by its own independent call. Every request runs on the IO
 * scheduler and delivers to the view on the main thread, bound to the view. Banner and first-level
 * failures end the home loading state. Second-level loads carry an action code through to the view
 * and use code 3 for a quiet refresh.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.farm_shop.app.App;
import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import com.cyvitec.farm_shop.mvp.model.entity.AD;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;
import shop.mvp.contract.HomeCategoryModel;
import shop.mvp.contract.HomeView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CategoryPresenter extends BasePresenter<HomeCategoryModel, HomeView2> {
    /**
     * Handed to each subscriber built below; it is cleared in onDestroy.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CategoryPresenter(HomeCategoryModel model, HomeView2 view2) {
        super(model, view2);
    }

    /**
     * 获取banner
     */
    public void loadAds() {
        // Banners are keyed by shopId, unlike the category calls, which send the shop as lid with
        // chanl fixed to "0".
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", App.getInstance().getShopId());
        mModel.loadBanners(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<AD>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
                        // Only a failure hides the loading state in this method; on success the
                        // view receives the list through showBanners alone.
                        mRootView.hideHomeLoading();
                    }

                    @Override
                    public void onNext(List<AD> ads) {
                        mRootView.showBanners(ads);
                    }
                });
    }

    public void loadFirstCategories() {
        Map<String, String> params = new HashMap<>();
        params.put("chanl", "0");
        params.put("lid", App.getInstance().getShopId());
        mModel.loadFirstCategories(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<FirstCategory>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
                        // A failure still reports the home load as finished, after the shared
                        // error handling and a toast.
                        mRootView.onHomeLoadFinished();
                    }

                    @Override
                    public void onNext(List<FirstCategory> ads) {
                        mRootView.showFirstCategories(ads);
                    }
                });
    }

    public void loadSecondCategories(String id,final int action) {
        // action 3 loads silently: no loading indicator and no error toast
        if (3 != action) {
            mRootView.showHomeLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("chanl", "0");
        params.put("lid", App.getInstance().getShopId());
        params.put("pid", id);
        // The model's second argument is true only for action 3. Unlike the other two loads, this
        // one binds through RxLifecycleUtils.bindToLifecycle rather than RxUtils.bindView.
        mModel.loadSecondCategories(params, 3 == action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<SecondCategory>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        if (3 != action) {
                            super.onError(t);
                            ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
                        }
                        // Every failure reaches selectTab with the same action. For example,
                        // action 2 handles and toasts the error first, while action 3 skips both
                        // and only calls selectTab(3).
                        mRootView.selectTab(action);
                    }

                    @Override
                    public void onNext(List<SecondCategory> secondCategories) {
                        // The action is passed back unchanged alongside the list.
                        mRootView.showSecondCategories(secondCategories, action);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the injected fields are cleared; any load started after
        // this hands its subscriber a null errorHandler.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
