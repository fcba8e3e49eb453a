/*
 * Loads one cookbook's detail and toggles whether it is collected. Both requests are bound with
 * RxLifecycleUtils.bindToLifecycle to the view's lifecycle. After a successful toggle,
 * toggleCollect calls loadCookbookDetail again without showing the detail. It also writes "1" to
 * the string cache under "string.queryCookbookCollectPage".
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.cache.StringCache;
import shop.mvp.contract.CookbookModel;
import shop.mvp.contract.CookbookView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MenuForDetailsPresenter extends BasePresenter<CookbookModel, CookbookView> {

    @Inject public RxErrorHandler rxErrorHandler;
    @Inject public Application application;
    @Inject public ImageLoader imageLoader;
    @Inject public AppManager appManager;


    @Inject
    public MenuForDetailsPresenter(CookbookModel model, CookbookView rootViewer) {
        super(model, rootViewer);
    }


    /**
     * showDetail controls both the loading indicator and whether the result reaches the view.
     * hideLoading runs on success and on failure even when showLoading was not called.
     */
    public void loadCookbookDetail(String cookbookId, boolean useCache, boolean showDetail) {

        if(showDetail) mRootView.showLoading();

        mModel.loadCookbook(cookbookId, useCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<CookbookInfoEntry>(rxErrorHandler) {
                    @Override
                    public void onNext(CookbookInfoEntry cookbookInfoEntry) {
                        mRootView.hideLoading();
                        // With showDetail false, for example the refresh from toggleCollect, the
                        // result is dropped after loading.
                        if(showDetail) mRootView.showCookbookDetail(cookbookInfoEntry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ParseErrorThrowableEntity errorEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorEntity.getMsg());
                        // On any load failure the view is also switched to tab 1 after the
                        // message.
                        mRootView.selectTab(1);
                    }
                });
    }


    public void toggleCollect(CookbookInfoEntry oldEntry) {
        // Only a current value of 1 becomes 0. Any other value (0, 2, -1) becomes 1.
        int    newCollect = oldEntry.getIsCollect() == 1 ? 0 : 1;
        mModel.loadCookbookCount(oldEntry.getCookbookId(),newCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Integer>(rxErrorHandler) {
                    @Override
                    public void onNext(Integer count) {
                            // Only a non-null count commits the change. The number itself is not
                            // used, and a null leaves the entry, view and cache untouched.
                            if(count!=null){
                                oldEntry.setIsCollect(newCollect);
                                mRootView.showCookbookInfo(oldEntry);
                                // Reload with useCache true and showDetail false: the view is not
                                // sent the detail again but still gets hideLoading.
                                loadCookbookDetail(oldEntry.getCookbookId(), true,false);
                                //刷新收藏列表
                                StringCache.save(appManager.getTopActivity(),"string.queryCookbookCollectPage","1");
                            }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the entry keeps its old isCollect. The message is the failure
                        // text for collecting when newCollect is 1, and for cancelling otherwise.
                        mRootView.showMessage(newCollect == 1 ? "收藏失败！" : "取消收藏失败！");
                    }
                });
    }

    /**
     * The base cleanup runs first. appManager, which toggleCollect's success path uses, is set to
     * null here.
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
