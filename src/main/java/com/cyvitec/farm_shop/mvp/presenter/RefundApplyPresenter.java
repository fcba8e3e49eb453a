/*
 * Backs the refund flow: it loads refund reasons, and for a shop id it loads the refundable items,
 * the refund info and the refund detail; it also submits a refund form and cancels a refund by id.
 * Every method follows one path: call the model, subscribe on the io scheduler, observe on the
 * main thread, compose with RxUtils.bindToView(mRootView), and report through an
 * ApiErrorSubscriber built on the injected error handler. The methods share no state beyond the
 * injected fields, so they can be called in any order before onDestroy.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.farm_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.farm_shop.mvp.model.entity.RefundItems;
import com.cyvitec.farm_shop.mvp.model.entity.Result;

import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;
import app.util2.RxUtils;
import shop.mvp.contract.RefundModel;
import shop.mvp.contract.RefundView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RefundApplyPresenter extends BasePresenter<RefundModel, RefundView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public RefundApplyPresenter(RefundModel model, RefundView view) {
        super(model, view);
    }


    /**
     * Every model call in this class passes false as its last argument. A failure here only shows
     * the parsed message, so the reason list in the view stays as it was.
     */
    public void loadRefundReasons(){
        mModel.getRefundReasons(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<ReasonBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<ReasonBean> list) {
                        mRootView.showRefundReasons(list);
                    }
                });
    }

    /**
     * The items, info and detail loads share one failure pattern: showRefundError with the parsed
     * message and true, then the same message again through showMessage. ErrorUtils.toErrorEntity
     * is called once for each use, so the same throwable is converted twice.
     */
    public void loadRefundItems(String shopId){
        mModel.getRefundItems(shopId,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<List<RefundItems>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showRefundError(ErrorUtils.toErrorEntity(t).getMsg(),true);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(List<RefundItems> list) {
                        mRootView.showRefundItems(list);
                    }
                });
    }

    /**
     * Same shape as loadRefundItems, but the result is a single RefundInfoEntity passed to
     * showRefundInfo.
     */
    public void loadRefundInfo(String shopId){
        mModel.getRefundInfo(shopId,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<RefundInfoEntity>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showRefundError(ErrorUtils.toErrorEntity(t).getMsg(),true);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(RefundInfoEntity infoEntity) {
                        mRootView.showRefundInfo(infoEntity);
                    }
                });
    }

    /**
     * Loads the detail entity for the given shop id. Errors follow the same
     * showRefundError-then-showMessage order as the info and item loads.
     */
    public void loadRefundDetail(String shopId){
        mModel.getRefundDetail(shopId,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<AllTuiEntity>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showRefundError(ErrorUtils.toErrorEntity(t).getMsg(),true);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(AllTuiEntity tuiEntity) {
                        mRootView.showRefundDetail(tuiEntity);
                    }
                });
    }

    /**
     * The refund map goes to the model unchanged. On success the view first gets a fixed success
     * message and then the Result. On failure the view is put into its empty state with
     * showRefundEmpty before the parsed error is shown.
     */
    public void submitRefund(Map<String,Object> refund){
        mModel.submitRefund(refund,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<Result>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showRefundEmpty();
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t).getMsg());
                    }

                    @Override
                    public void onNext(Result result) {
                        mRootView.showMessage("申请提交成功！");
                        mRootView.showRefundResult(result);
                    }
                });
    }

    /**
     * Cancels by refund id. On success it shows a fixed confirmation and passes the NullBean to
     * showRefundAction. On failure it only shows the parsed message, with no state change on the
     * view.
     */
    public void cancelRefund(String refundId){
        mModel.cancelRefund(refundId,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<NullBean>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ErrorUtils.toErrorEntity(t ).getMsg());
                    }

                    @Override
                    public void onNext(NullBean nullBean) {
                        mRootView.showMessage("申请取消成功！");
                        mRootView.showRefundAction(nullBean);
                    }
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is cleared after super.onDestroy, so a request started afterwards would
        // build its subscriber with a null handler.
        this.errorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.application = null;
    }


}
