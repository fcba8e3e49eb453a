/*
 * Submits an evaluation form and loads dictionary entries for one dictionary view. Each is a model
 * call run on the IO scheduler, with results delivered on the Android main thread. Both go through
 * ApiErrorSubscriber with the injected error handler and then report success or failure to the
 * view. The two requests share no state, so they may be called in any order.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.DictionaryModel;
import shop.mvp.contract.DictionaryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EvaluationOrderPresenter extends BasePresenter<DictionaryModel, DictionaryView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public EvaluationOrderPresenter(DictionaryModel model, DictionaryView rootView) {
        super(model, rootView);
    }

    /**
     * Passes the caller's raw map unchanged to submitDictionary, with the second argument fixed to
     * false. The map's keys are whatever the caller built.
     */
    public void submitEvaluation(Map map) {
        mModel.submitDictionary(map,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<NullBean>(mErrorHandler) {
                    @Override
                    public void onNext(NullBean nullBean) {
                        // Reaching onNext is itself the success signal; the returned bean is
                        // handed to the view as received.
                        mRootView.onSubmitSuccess(nullBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Submission failures go to showDictionaryError rather than showMessage,
                        // so the view can handle them apart from load errors.
                        ParseErrorThrowableEntity throwableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showDictionaryError(throwableEntity.getMsg());
                    }
                });
    }

    /**
     * Loads the entries for one dictionary code and hands the list to the view unchanged. Failures
     * are only shown as a message.
     */
    public void loadDictionaries(String dictCode) {
        mModel.loadDictionaries(dictCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<DictionaryInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DictionaryInfo>  mDictionaryInfos) {
                        mRootView.showDictionaries(mDictionaryInfos);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity throwableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(throwableEntity.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are released after the base cleanup, leaving nothing for callbacks to use
        // once destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
