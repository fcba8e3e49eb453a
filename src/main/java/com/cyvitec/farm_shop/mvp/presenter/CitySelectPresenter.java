/*
 * Fetches the city data on each call and shows it in the view. The request runs on the IO
 * scheduler and the result is delivered on the main thread through showCity. The subscription is
 * bound to the view through RxUtils.bindView. A failure goes to the shared error handling and then
 * to a toast, and the view gets no other callback.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import app.util2.ToastUtils;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;
import shop.mvp.contract.CityModel;
import shop.mvp.contract.CityView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CitySelectPresenter extends BasePresenter<CityModel, CityView> {
    /**
     * Used by the subscriber in loadCities; it is set to null in onDestroy.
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
    public CitySelectPresenter(CityModel model, CityView view) {
        super(model, view);
    }

    public void loadCities() {
        mModel.loadCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<CityData>(errorHandler) {
                    @Override
                    public void onNext(CityData cityData) {
                        mRootView.showCity(cityData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs before the toast, so the shared handler sees the
                        // error first; the toast text is the error entity's message.
                        super.onError(t);
                        ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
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
