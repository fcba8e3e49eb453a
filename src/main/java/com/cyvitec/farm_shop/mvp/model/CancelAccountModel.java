/*
 * An activity-scoped model for account requests. Each method hands its parameter map unchanged to
 * a UserApi call from the repository manager and returns that Observable, so the caller controls
 * when the request runs. onDestroy clears the injected fields.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.PhoneCodeEntity;

import shop.mvp.contract.PhoneCodeModel2;

import app.api.service.UserApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CancelAccountModel extends BaseModel implements PhoneCodeModel2 {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CancelAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PhoneCodeEntity> requestPhoneCodeSend(Map<String, Object> params) {
        // Emits the PhoneCodeEntity that sendVerificationCode returns for these params.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendVerificationCode(params);
    }

    @Override
    public Observable<Boolean> verifyPhoneCode(Map<String, Object> params) {
        // Sends the params to UserApi.deregister and relays its Boolean result as the outcome of
        // this step.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).deregister(params);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
