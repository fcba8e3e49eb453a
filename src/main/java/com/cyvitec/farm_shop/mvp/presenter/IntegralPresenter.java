/*
 * Loads a page of points records for IntegralView through IntegralModel2.getIntegralPage. The
 * caller builds the query map, the model call runs on the io scheduler, and results come back on
 * the main thread bound to the view. Only the record list of the returned page reaches the view.
 * On failure the same parsed message goes to both the generic message display and
 * showIntegralError.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.IntegralBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.IntegralModel2;
import shop.mvp.contract.IntegralView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class IntegralPresenter extends BasePresenter<IntegralModel2, IntegralView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;


    @Inject
    public IntegralPresenter(IntegralModel2 model, IntegralView rootView) {
        super(model, rootView);
    }

    /**
     * The caller's map is passed to the model unchanged together with a false flag, so all paging
     * and filter keys must already be in it.
     */
    public void loadIntegrals(Map params){
        mModel.getIntegralPage( params,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<PageInfo<IntegralBean> >bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<PageInfo<IntegralBean> >(errorHandler) {

                    @Override
                    public void onNext(PageInfo<IntegralBean>  list) {
                        // Page metadata is dropped here; the view gets only getList() and cannot
                        // see anything else from the page object.
                        mRootView.showIntegralList(list.getList());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error is parsed twice, once per call, and both calls receive the
                        // same message text.
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                        mRootView.showIntegralError(ErrorUtils.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
