/*
 * Serves user-profile requests through UserApi2. loadToken submits edited profile data to
 * editUserInfo and emits the server's String, loadDepartments fetches the list from getUserPics,
 * and loadUserInfo fetches the User for the given options. Each method obtains the service from
 * the repository manager when called and passes the Observable through, holding no state of its
 * own.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import shop.mvp.contract.UserInfoModel2;
import app.api.service.UserApi2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class UserInfoModel extends BaseModel
        implements UserInfoModel2 {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> loadToken(Map<String, Object> data) {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class)
                .editUserInfo(data);
    }

    /**
     * Takes no arguments; the list of strings from getUserPics is emitted as it is.
     */
    @Override
    public Observable<List<String>> loadDepartments() {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class)
                .getUserPics();
    }

    @Override
    public Observable<User> loadUserInfo(Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class)
                .getUserInfo(options);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
