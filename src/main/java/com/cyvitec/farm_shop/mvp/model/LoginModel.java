/*
 * Groups three UserApi requests behind LoginModel2: logging in with a LoginEntity, sending a
 * verification code built from a map, and a password-recovery call that reuses the LoginEntity
 * type. Each method fetches the Retrofit service from the repository manager and returns its
 * Observable directly, so the caller controls threading and subscription.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import shop.mvp.contract.LoginModel2;
import app.api.service.UserApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginModel2 {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<User> loginUser(LoginEntity loginEntity, boolean update) {
        // The whole LoginEntity becomes the request argument; the User is emitted once the call
        // succeeds.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .login(loginEntity);
    }

    @Override
    public Observable<PhoneCodeEntity> requestPhoneCode(Map<String, Object> map) {
        // The map is forwarded unchanged to sendVerificationCode, and its PhoneCodeEntity reply is
        // emitted.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .sendVerificationCode(map);
    }

    @Override
    public Observable<Boolean> checkLogin(LoginEntity loginEntity) {
        // Sends the same LoginEntity type used for login to UserApi.findPassword and emits the
        // Boolean that call returns.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .findPassword(loginEntity);
    }
}
