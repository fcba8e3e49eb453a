/*
 * Asks the model about a version name and passes the resulting VersionBean to the view. A failure
 * is shown as the message that ErrorUtils extracts. The request runs on the io scheduler and
 * delivers on the main thread, bound to the view. onDestroy clears the injected references after
 * the base cleanup.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.VersionBean;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.VersionModel2;
import shop.mvp.contract.VersionView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope public class MainPresenter extends BasePresenter<VersionModel2, VersionView2> {

    @Inject public RxErrorHandler rxErrorHandler;
    @Inject public Application application;
    @Inject public ImageLoader imageLoader;
    @Inject public AppManager appManager;


    @Inject public MainPresenter(VersionModel2 model, VersionView2 rootViewer) {
        super(model, rootViewer);
    }


    /**
     * Forwards the version name with false as the second argument. The comparison itself happens
     * in the model.
     */
    public void checkVersion(String versionName){
        mModel.checkVersion(versionName, false)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxUtils.bindView(mRootView))
              .subscribe(new ApiErrorSubscriber<VersionBean>(rxErrorHandler) {
                  @Override public void onNext(VersionBean versionBean) {
                      mRootView.showVersion(versionBean);
                  }

                  @Override public void onError(Throwable t) {
                      super.onError(t);
                      // The Throwable is turned into an error entity so the view gets its msg
                      // rather than the raw exception text.
                      mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                  }
              });
    }

    /**
     * The base cleanup runs before the injected fields are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void updateAddress(Address address, boolean isNewAdd){

    }
}
