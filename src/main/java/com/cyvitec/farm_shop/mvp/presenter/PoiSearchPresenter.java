/*
 * Looks up a city by name for an activity-scoped search screen and passes the match to the view.
 * searchCity sends the name to the model, subscribes on the io scheduler and observes on the main
 * thread, then pushes each emitted CityData into showCityData. Dagger injects the constructor
 * first and the public fields afterwards.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import shop.mvp.contract.CityDataView;
import shop.mvp.contract.CityLookupModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PoiSearchPresenter extends BasePresenter<CityLookupModel, CityDataView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public PoiSearchPresenter(CityLookupModel model, CityDataView view) {
        super(model, view);
    }

    public void searchCity(String name){
        mModel.loadCityByName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<CityData>(errorHandler) {
                    @Override
                    public void onNext(CityData cityData) {
                        mRootView.showCityData(cityData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.application = null;
    }
}
