/*
 * Fetches ranking data for an activity-scoped screen and passes it to the view. loadRanking
 * forwards the caller's parameter map to the model, subscribes on the io scheduler and observes on
 * the main thread. Unlike the sibling presenters, it binds the stream through
 * RxLifecycleUtils.bindToLifecycle from the MVP library rather than through RxUtils.bindToView.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.farm_shop.mvp.model.entity.Ranking;

import app.core.ApiErrorSubscriber;
import shop.mvp.contract.RankingModel2;
import shop.mvp.contract.RankingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RankingPresenter extends BasePresenter<RankingModel2, RankingView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public RankingPresenter(RankingModel2 model, RankingView view) {
        super(model, view);
    }

    public void loadRanking(Map<String,Object> params){
        mModel.getRanking(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Ranking>(errorHandler) {
                    @Override
                    public void onNext(Ranking ranking) {
                        mRootView.showRanking(ranking);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showRanking(null);
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are cleared after the base teardown, as in the other presenters, so no further
        // loads should be started after this point.
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.application = null;
    }
}
