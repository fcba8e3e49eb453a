/*
 * Loads the discovery categories for a fragment and passes them to the view. The caller's useCache
 * flag is forwarded to the model. The request runs on the io scheduler, delivers on the main
 * thread and is bound to the view. On failure only a message is shown, so the view's current
 * categories stay as they are.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.DiscoveryCategoryModel;
import shop.mvp.contract.DiscoveryCategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class MenuClassPresenter extends BasePresenter<DiscoveryCategoryModel, DiscoveryCategoryView> {
    @Inject public RxErrorHandler rxErrorHandler;
    @Inject public Application application;
    @Inject public ImageLoader imageLoader;
    @Inject public AppManager appManager;

    @Inject
    public MenuClassPresenter(DiscoveryCategoryModel model, DiscoveryCategoryView rootView) {
        super(model, rootView);
    }


    /**
     * useCache is passed through unchanged. This presenter keeps no category state of its own.
     */
    public void getDiscoveryCategories(boolean useCache){
        mModel.loadDiscoveryCategories(useCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<DiscoveryCategory>>(rxErrorHandler) {
                    @Override public void onError(Throwable t) {
                        // ApiErrorSubscriber's handling runs before the view message.
                        super.onError(t);
                        ParseErrorThrowableEntity errorEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorEntity.getMsg());
                    }

                    @Override public void onNext(List<DiscoveryCategory> discoveryCategories) {
                        // The list is forwarded as received, empty lists included, with no
                        // filtering or caching here.
                        mRootView.showDiscoveryCategories(discoveryCategories);
                    }
                });
    }

    /**
     * Drops the injected references after BasePresenter's cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
