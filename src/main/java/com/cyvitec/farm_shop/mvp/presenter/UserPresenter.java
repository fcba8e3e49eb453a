/*
 * Backs a user-centre fragment with four separate loads: two count maps, one page of category
 * commodities and the user record. Each load follows the same chain: work on the RxJava io
 * scheduler, results on the Android main thread and RxUtils.bindToLifecycle with the view, then a
 * subscriber that forwards onNext to one view method. The commodity query mixes fixed values with
 * the shop id read from the App singleton. loadUser also merges the returned user into the App
 * cache before display, and each method handles errors in its own way.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import shop.mvp.contract.UserCenterModel;
import shop.mvp.contract.UserCenterView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Describe: 用户中心
 */
@FragmentScope
public class UserPresenter extends BasePresenter<UserCenterModel, UserCenterView> {
    /**
     * Field injection fills these after construction; onDestroy clears them.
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
    public UserPresenter(UserCenterModel model,
                         UserCenterView phoneView) {
        super(model, phoneView);
    }

    /**
     * Requests loadCategoryCounts and passes the resulting map to showOrderCounts.
     */
    public void loadSettings() {
        Observable<Map<String, Integer>> observable = mModel.loadCategoryCounts();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Map<String, Integer>>(errorHandler) {
                    @Override
                    public void onNext(Map<String, Integer> aLong) {
                        mRootView.showOrderCounts(aLong);
                    }

                    // Only the base handling runs, so the view gets no call of any kind when this
                    // load fails.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the query for one page from a fixed ui and chanl value, the shop id under lid, the
     * page number under p and a page size of 50 under ps; for pageIndex 3 the map holds p="3" and
     * ps="50".
     */
    public void loadCommodities(final int pageIndex) {

        // The raw Map type lets the shop id go in with whatever type getShopId returns, while
        // every other value is a String.
        Map params = new HashMap<>();
        params.put("ui", "2");
        params.put("chanl", "0");
        params.put("lid", App.getInstance().getShopId()); //门店id
        // Concatenating with "" turns the int into its decimal string, so 1 becomes "1" and a
        // negative index passes through as "-1".
        params.put("p", "" + pageIndex);
        params.put("ps", "50");

        Observable<PageInfoObj<List<CategoryCommodity>>> observable = mModel.loadCategoryCommodities(params, false);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PageInfoObj<List<CategoryCommodity>>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<List<CategoryCommodity>> listPageInfoObj) {
                        mRootView.showCategoryCommodityPage(listPageInfoObj);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // hideLoading2 is the only view call on failure and is not made on
                        // success, where only showCategoryCommodityPage runs.
                        super.onError(t);
                        mRootView.hideLoading2();
                    }
                });
    }

    /**
     * Requests loadOrderCounts and passes the map to showCounts; a failure calls showCountsError,
     * which receives no message.
     */
    public void loadSettingsMap() {
        Observable<Map<String, Integer>> observable = mModel.loadOrderCounts();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Map<String, Integer>>(errorHandler) {
                    @Override
                    public void onNext(Map<String, Integer> aLong) {
                        mRootView.showCounts(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showCountsError();
                    }
                });
    }

    /**
     * Sends exactly two parameters; because HashMap accepts null values, a null argument is sent
     * as a null entry rather than being left out.
     */
    public void loadUser(String shopType, String sourceType) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopType", shopType);
        params.put("sourceType", sourceType);

        Observable<User> observable = mModel.loadUser(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<User>(errorHandler) {
                    @Override
                    public void onNext(User user) {
                        // The user is merged into the App cache before showUserInfo runs, so code
                        // that reads the cache while the view updates already sees the new data.
                        App.getInstance().getCache().mergeUser(user);
                        mRootView.showUserInfo(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view gets a fixed failure text instead of the exception message.
                        mRootView.showUserError("请求失败");
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base teardown has run.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


}
