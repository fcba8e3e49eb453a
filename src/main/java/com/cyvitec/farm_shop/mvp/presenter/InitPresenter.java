/*
 * Fetches file information for a given shop id through FileUploadModel.uploadFile and shows it in
 * FileUploadView. The request runs on the io scheduler, results arrive on the main thread, and the
 * stream is bound to the view. A failure shows the parsed message, then calls showUploadedFile
 * with null, so the view gets a showUploadedFile call on both success and failure.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.FileInfo;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import app.core.ApiErrorSubscriber;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.FileUploadModel;
import shop.mvp.contract.FileUploadView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class InitPresenter extends BasePresenter<FileUploadModel, FileUploadView> {

    @Inject public RxErrorHandler errorHandler;
    @Inject public Application application;
    @Inject public ImageLoader imageLoader;
    @Inject public AppManager appManager;


    @Inject
    public InitPresenter(FileUploadModel model, FileUploadView rootView) {
        super(model, rootView);
    }

    /**
     * The shop id is put into the request map as given, with no null or empty check here.
     */
    public void loadFileInfo(String shopId) {
        Map params = new HashMap();
        params.put("shopId", shopId);

        mModel.uploadFile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<FileInfo>bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<FileInfo>(errorHandler) {

                    @Override
                    public void onNext(FileInfo fileInfo) {
                        mRootView.showUploadedFile(fileInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The throwable is turned into the app's error entity once, and its
                        // message is shown before the view is told there is no file.
                        ParseErrorThrowableEntity errorEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorEntity.getMsg());
                        // The view's showUploadedFile must therefore accept null and treat it as
                        // the failure case.
                        mRootView.showUploadedFile(null);
                    }
                });
    }

    /**
     * Runs the base cleanup first, then drops the injected references so the destroyed presenter
     * holds none of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
