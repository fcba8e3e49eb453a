/*
 * Calls UserApi2.getUserQrCodeInfo with no arguments and emits its untyped String-to-Object map
 * unchanged. Gson and Application are injected and then released in onDestroy.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import shop.mvp.contract.MiscDataModel;
import app.api.service.UserApi2;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class VipCardModel extends BaseModel
        implements MiscDataModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public VipCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Values are plain Objects, so callers must cast each entry to the type they expect.
     */
    @Override
    public Observable<Map<String, Object>> loadExtraParams() {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class)
                .getUserQrCodeInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
