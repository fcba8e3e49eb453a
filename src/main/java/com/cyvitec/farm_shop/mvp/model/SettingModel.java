/*
 * Provides two server calls, each on a service obtained from the repository manager at call time:
 * getVersionInfo asks SearchApi for update data for a version name, and checkVersion returns a
 * UserApi call. Results pass through untransformed as Observables.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.VersionBean;

import shop.mvp.contract.VersionModel;
import app.api.service.UserApi;
import app.api.service.SearchApi;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel
        implements VersionModel {

    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> checkVersion(boolean isNecessary) {
       return mRepositoryManager.obtainRetrofitService(UserApi.class).logout();
    }

    /**
     * Sends currentVersionName to SearchApi.getVersionUpdate and emits the VersionBean the service
     * parses from the reply.
     */
    @Override
    public Observable<VersionBean> getVersionInfo(String currentVersionName, boolean isNecessary) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class).getVersionUpdate(currentVersionName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
