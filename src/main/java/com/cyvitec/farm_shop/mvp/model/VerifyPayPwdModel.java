/*
 * Checks a payment password by wrapping it in a one-entry request map, sending it through
 * GiftCardApi.qingMeiPay and emitting the VerifyPayPwdBean that comes back. The caller passes only
 * the password string, and the key name lives here.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.VerifyPayPwdBean;

import shop.mvp.contract.VerifyPayPwdModel2;
import app.api.service.GiftCardApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class VerifyPayPwdModel extends BaseModel
        implements VerifyPayPwdModel2 {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public VerifyPayPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VerifyPayPwdBean> verifyPayPwd(String payPwd) {
        // A new map is built for each call; for example, verifyPayPwd("123456") sends
        // {payPassword=123456}. A null password is stored as a null value because HashMap allows
        // it.
        HashMap<String, Object> data = new HashMap<>();
        data.put("payPassword", payPwd);
        return mRepositoryManager.obtainRetrofitService(GiftCardApi.class)
                .qingMeiPay(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
