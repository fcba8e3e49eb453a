/*
 * Implements FileUploadModel with a single request: the request-body map is forwarded to
 * CustomerServiceApi.getDisplayPositionInfo, and the resulting FileInfo Observable is returned as
 * is; onDestroy releases the injected Gson and Application.
 */
package com.cyvitec.farm_shop.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.farm_shop.mvp.model.entity.FileInfo;

import shop.mvp.contract.FileUploadModel;
import app.api.service.CustomerServiceApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class InitModel extends BaseModel implements FileUploadModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public InitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FileInfo> uploadFile(Map<String, Object> requestBody) {
        // Nothing is sent until the Observable is subscribed, and a failed call reaches the
        // subscriber as onError rather than being thrown here.
        return mRepositoryManager.obtainRetrofitService(CustomerServiceApi.class)
                .getDisplayPositionInfo(requestBody);
    }
}
