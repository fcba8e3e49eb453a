/*
 * Runs the phone-code step of account cancellation. sendCode asks PhoneCodeModel2 to send a code;
 * on success it stores the response with the phone number attached and starts a countdown.
 * verifyCode checks a telephone and code pair and passes the Boolean reply to setRefreshing. The
 * countdown lives in countdownTimer, whose ticks become countdown texts through showMessage2 until
 * the timer disposes itself. onDestroy also disposes the timer, so no tick reaches the view after
 * teardown.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PhoneCodeEntity;

import app.core.ApiErrorSubscriber;
import app.util2.RxTimer;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.PhoneCodeModel2;
import shop.mvp.contract.ProgressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * function 注销账户
 */
@ActivityScope
public class CancelAccountPresenter
        extends BasePresenter<PhoneCodeModel2, ProgressView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;
    /**
     * startCountdown creates a new timer here on each call; it is disposed at tick 60 or in
     * onDestroy.
     */
    public RxTimer countdownTimer;
    /**
     * Holds the last successful send response, with the requested telephone set on it by sendCode.
     */
    public PhoneCodeEntity phoneCodeEntity;

    @Inject
    public CancelAccountPresenter(PhoneCodeModel2 model, ProgressView rootView) {
        super(model, rootView);
    }


    /**
     * The model receives the keys "telephone" and "code", and the Boolean reply goes straight into
     * setRefreshing.
     */
    public void verifyCode(String phoneNo, String code) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("telephone", phoneNo);
        parameters.put("code", code);
        mModel.verifyPhoneCode(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Boolean>(errorHandler) {

                    @Override
                    public void onNext(Boolean b) {
                        mRootView.setRefreshing(b);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorThrowableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorThrowableEntity.getMsg());
                    }
                });
    }


    /**
     * telephone is final because the anonymous subscriber reads it inside onNext.
     */
    public void sendCode(final String telephone, String codeType) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("telephone", telephone);
        parameters.put("codeType", codeType);
        mModel.requestPhoneCodeSend(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PhoneCodeEntity>(this.errorHandler) {
                    @Override
                    public void onNext(PhoneCodeEntity phone) {
                        // Stamps the requested number onto the response before storing it, then
                        // starts the countdown. A failed send starts no countdown.
                        phone.setPhone(telephone);
                        phoneCodeEntity = phone;
                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorThrowableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorThrowableEntity.getMsg());
                    }
                });
    }

    /**
     * Passes 0 and 1000 to RxTimer, and each tick value is delivered to onCountdownTick, which
     * holds all the countdown logic.
     */
    public final void startCountdown() {
        countdownTimer = new RxTimer();
        countdownTimer.startInterval(0, 1000, this::onCountdownTick);
    }

    /**
     * Worked values: tick 0 shows "60", tick 1 shows "59", tick 59 shows "1". Tick 60 shows "0"
     * and disposes the timer, so no further ticks arrive.
     */
    private void onCountdownTick(long i) {
        // A tick can arrive when no view is held, so the view is touched only when mRootView is
        // present.
        if (mRootView != null) {
            if (i == 60) {
                mRootView.showMessage2(String.valueOf(0));
                countdownTimer.dispose();
            } else {
                mRootView.showMessage2(String.valueOf(60 - i));
            }
        }
    }

    @Override
    public void onDestroy() {
        // The timer is disposed before the base teardown so no tick reaches the view afterward.
        // The null check covers screens where sendCode never succeeded.
        if (countdownTimer != null) {
            countdownTimer.dispose();
        }
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
