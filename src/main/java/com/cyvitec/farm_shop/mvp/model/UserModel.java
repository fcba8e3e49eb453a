/*
 * Fragment-scoped source for the UserCenterModel contract, combining four calls over three
 * services: two count maps (UserApi2 statistics and HomeApi unread-message counts), the User for
 * given options, and a page of recommended commodities from SearchApi. Each method returns the
 * service Observable directly, so the caller decides how to merge or schedule them.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import shop.mvp.contract.UserCenterModel;
import app.api.service.HomeApi;
import app.api.service.SearchApi;
import app.api.service.UserApi2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class UserModel extends BaseModel
        implements UserCenterModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Integer>> loadCategoryCounts() {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class)
                .getUserCenterStats();
    }

    /**
     * Emits the String-to-Integer map from HomeApi.getUnreadMsgCount.
     */
    @Override
    public Observable<Map<String, Integer>> loadOrderCounts() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getUnreadMsgCount();
    }

    @Override
    public Observable<User> loadUser(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class)
                .getUserInfo(options);
    }

    /**
     * This is the same SearchApi.getRecommendations request that ShopCartModel makes. The map is
     * sent as given, and one PageInfoObj of commodities comes back.
     */
    @Override
    public Observable<PageInfoObj<List<CategoryCommodity>>> loadCategoryCommodities(
            Map<String, Object> map, boolean clear) {

        return mRepositoryManager.obtainRetrofitService(SearchApi.class)
                .getRecommendations(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
