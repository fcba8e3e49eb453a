/*
 * Backs a payment-password flow with two requests. requestPhoneCode sends a verification code
 * through UserApi, and verifyPhoneCode passes its params map to GiftCardApi.setPayPassword and
 * emits that call's Boolean. Each map built by the caller goes straight to the service, so the
 * caller decides its keys, and both Observables are returned as they are.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.PhoneCodeEntity;

import shop.mvp.contract.PhoneCodeModel;
import app.api.service.UserApi;
import app.api.service.GiftCardApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SetPayPwdModel extends BaseModel
        implements PhoneCodeModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SetPayPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PhoneCodeEntity> requestPhoneCode(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .sendVerificationCode(params);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Sends params to the endpoint that sets the payment password and relays the server's Boolean
     * without interpreting it.
     */
    @Override
    public Observable<Boolean> verifyPhoneCode(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class)
                .setPayPassword(params);
    }
}
