/*
 * Loads the second-level categories under one parent id and hands them to the view, tagged with
 * the caller's action code. The request runs on the IO scheduler, and results and errors come back
 * on the main thread. The stream is tied to the view's lifecycle. Action 3 switches the whole flow
 * to a quiet mode, while onLoadComplete and selectCategory close out the other outcomes.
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
import app.util2.ToastUtils;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;
import shop.mvp.contract.SecondCategoryModel;
import shop.mvp.contract.SecondCategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CategoryListPresenter extends BasePresenter<SecondCategoryModel, SecondCategoryView> {
    /**
     * Passed to every ApiErrorSubscriber built here; it is null after onDestroy.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Dagger builds the presenter through this constructor, and the model and view it passes are
     * what the methods below reach as mModel and mRootView.
     */
    @Inject
    public CategoryListPresenter(SecondCategoryModel model, SecondCategoryView rootView) {
        super(model, rootView);
    }

    public void loadSecondCategories(String id, final int action) {
        // action 3 loads silently: no loading indicator and no error toast
        if (3 != action) {
            mRootView.showLoading();
        }
        // For id "12" the request map is {chanl=0, lid=<current shop id>, pid=12}; HashMap stores
        // a null id as is. The model's boolean flag is true only when action is 3.
        Map<String, String> params = new HashMap<>();
        params.put("chanl", "0");
        params.put("lid", App.getInstance().getShopId());
        params.put("pid", id);
        mModel.loadSecondCategories(params, 3 == action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally runs after success, after error, and also when the stream is
                        // disposed, so the view may already be detached; the null check covers
                        // that, and quiet loads never call onLoadComplete.
                        if (3 != action && mRootView != null) {
                            mRootView.onLoadComplete();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<SecondCategory>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        if (3 != action) {
                            super.onError(t);
                            ToastUtils.show(ErrorUtils.toErrorEntity(t).getMsg());
                        }
                        // Runs for every failure, quiet or not: with action 1 the error is handled
                        // and toasted, then selectCategory(1) is called, while with action 3 only
                        // selectCategory(3) runs.
                        mRootView.selectCategory(action);
                    }

                    @Override
                    public void onNext(List<SecondCategory> secondCategories) {
                        mRootView.showSecondCategories(secondCategories, action);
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
