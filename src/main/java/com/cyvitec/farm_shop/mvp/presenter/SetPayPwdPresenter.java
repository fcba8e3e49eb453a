/*
 * Drives the pay-password screen in two steps: getVerifyCode asks for an SMS code and, on success,
 * starts a countdown; setPayPassword then submits the code with the new password. Both requests
 * run on the io scheduler, report on the main thread and are tied to the view's lifecycle through
 * RxUtils.bindToLifecycle. The countdown is the only state kept between calls: countdownTimer is
 * replaced on each send, stops itself on its last tick and is stopped again in onDestroy. Failures
 * of either request go to the injected RxErrorHandler and then to the view as a message.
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
import shop.mvp.contract.MessageView;
import shop.mvp.contract.PhoneCodeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * function 设置/重置支付密码: sends the SMS code, counts down on the view's button through
 * MessageView.showError, and sets the password with the code.
 */
@ActivityScope
public class SetPayPwdPresenter extends BasePresenter<PhoneCodeModel, MessageView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;
    /**
     * A new timer is created on every successful send; see startCountdown.
     */
    public RxTimer countdownTimer;

    @Inject
    public SetPayPwdPresenter(PhoneCodeModel model, MessageView rootView) {
        super(model, rootView);
    }

    public void getVerifyCode(String telephone, String codeType) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("telephone", telephone);
        parameters.put("codeType", codeType);
        // The reply's contents are never read, and only its arrival starts the countdown. A failed
        // send starts none, so the button stays as it was.
        mModel.requestPhoneCode(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PhoneCodeEntity>(errorHandler) {
                    @Override
                    public void onNext(PhoneCodeEntity phone) {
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
     * verifyCode is the SMS code, payPassword the RSA-encrypted new password. A true reply ends in
     * showSuccess; false shows a message and leaves the screen open.
     */
    public void setPayPassword(String verifyCode, String payPassword) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("verifyCode", verifyCode);
        parameters.put("payPassword", payPassword);
        mModel.verifyPhoneCode(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean b) {
                        // Comparing with Boolean.TRUE treats a null reply the same as false
                        // instead of throwing on unboxing.
                        if (Boolean.TRUE.equals(b)) {
                            mRootView.showSuccess();
                        } else {
                            mRootView.showMessage("支付密码设置失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorThrowableEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorThrowableEntity.getMsg());
                    }
                });
    }

    public final void startCountdown() {
        // Disposing the old timer first means a second send, for example one made before the last
        // countdown ended, does not leave two timers updating the button at once.
        if (countdownTimer != null) {
            countdownTimer.dispose();
        }
        countdownTimer = new RxTimer();
        // The method reference captures this presenter, so the timer must be disposed in onDestroy
        // to stop ticks from reaching it.
        countdownTimer.startInterval(0, 1000, this::onCountdownTick);
    }

    /**
     * Tick 0 shows 60 and tick 59 shows 1; tick 60 shows "0", which the view takes as "restore the
     * button", and disposes the timer.
     */
    private void onCountdownTick(long i) {
        // A tick that comes with no view attached is skipped instead of throwing.
        if (mRootView != null) {
            if (i == 60) {
                mRootView.showError(String.valueOf(0));
                countdownTimer.dispose();
            } else {
                // For example, tick 15 shows "45".
                mRootView.showError(String.valueOf(60 - i));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running when the screen closes; the null check covers a
        // screen closed before any code was sent.
        if (countdownTimer != null) {
            countdownTimer.dispose();
        }
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
