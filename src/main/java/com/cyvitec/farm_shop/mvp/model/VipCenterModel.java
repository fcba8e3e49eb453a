/*
 * Fetches VipInfo by forwarding the caller's params map to UserApi2.getVipInfo and returning that
 * Observable unchanged. Apart from the injected Gson and Application, which onDestroy nulls after
 * BaseModel's cleanup, it keeps no state.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.VipInfo;

import shop.mvp.contract.VipInfoModel;
import app.api.service.UserApi2;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Dagger keeps one instance per activity component, so repeated loads from the same screen reuse
 * it.
 */
@ActivityScope
public class VipCenterModel extends BaseModel
        implements VipInfoModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public VipCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VipInfo> loadVipInfo(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(UserApi2.class)
                .getVipInfo(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
