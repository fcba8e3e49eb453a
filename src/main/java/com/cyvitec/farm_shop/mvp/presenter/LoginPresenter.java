/*
 * Runs the login flows for a view: requesting a phone verification code, checking a login with the
 * stored phone number, and logging in. Each request runs on the io scheduler, delivers on the main
 * thread and is bound to the view through RxUtils.bindView. Errors first go through
 * ApiErrorSubscriber's own handling and are then shown as a message. sendVerificationCode must
 * succeed before resetPassword, because it stores the PhoneCodeEntity that resetPassword reads.
 * resetPassword and login share the entity's hasPwEncrypt flag, so a password is RSA-encrypted at
 * most once on its way through both.
 */
package com.cyvitec.farm_shop.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import app.core.ApiErrorSubscriber;
import app.util2.RsaEncryptor;
import app.util2.RxUtils;
import app.util2.ErrorUtils;
import shop.mvp.contract.LoginModel2;
import shop.mvp.contract.LogoutView;
import app.checkout.codes.LoginType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginModel2, LogoutView> {
    /**
     * Handed to every ApiErrorSubscriber created here. onDestroy sets it to null, along with the
     * other injected fields.
     */
    @Inject
    public RxErrorHandler rxErrorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;
    /**
     * Set only by a successful sendVerificationCode. resetPassword returns early while it is null, and it keeps the
     * previous value if a later request fails.
     */
    public PhoneCodeEntity phoneCodeEntity;


    /**
     * BasePresenter keeps the model and the view as mModel and mRootView, which every request
     * below uses.
     */
    @Inject
    public LoginPresenter(LoginModel2 model, LogoutView rootView) {
        super(model, rootView);
    }

    /**
     * Encrypts the password with the embedded public key and marks the entity, so login does not
     * encrypt it a second time. If encryption throws, the exception is only printed and the flag
     * stays false.
     */
    public void resetPassword(LoginEntity loginEntity) {
        try {
            loginEntity.setPassword(RsaEncryptor.encryptByPublicKey(loginEntity.getPassword(), "MIGfMA0GCSnXXKp3YBPTYLDSB5MJGHICkOCBiWFR4mq3kezkDmjyn/dhvEdMvsqhOKiA2lJ0gULmXYpHd6DM144/3hxJjX6WWNtS0jjRdbpXcNeDSqi4Fxn1VI12weu7IruWUbEVgT7TrXKKEs7GLmsh5s6yVM5kVsrv8vD6m24EFc3nHGErwsIy8c9Vt5PLUmW71m3REGtdUVE5mVQUCKPD"));
            loginEntity.setHasPwEncrypt(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The password is already encrypted by this point, so the caller's entity is changed even
        // when nothing is sent.
        if (phoneCodeEntity == null) return;

        // Any user name the caller set is overwritten by the phone number from the last successful
        // code request.
        loginEntity.setUserName(phoneCodeEntity.getPhone());
        // The emitted Boolean is not examined: any value that arrives continues into login.
        mModel.checkLogin(loginEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<Boolean>(rxErrorHandler) {
                    @Override public void onNext(Boolean aBoolean) {
                        loginEntity.setLoginId(phoneCodeEntity.getPhone());
                        loginEntity.setPassword(loginEntity.getPassword());
                        // Because hasPwEncrypt is already true when the encryption above
                        // succeeded, login sends the password as it is.
                        loginEntity.setLoginType(LoginType.LOGIN_PASSWORD.getMsg());
                        // Nested request: a login failure reaches login's own onError, not the one
                        // below.
                        login(loginEntity);
                    }

                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorEntity.getMsg());
                    }
                });
    }


    /**
     * Sends the entity through mModel.loadUser and copies identity fields from the entity onto the
     * returned User before handing it to the view. The User's fields depend on the login type.
     */
    public void login(LoginEntity loginEntity) {
        // getLoginType must not be null here. Only a PASSWORD entity not yet marked as encrypted
        // is encrypted, so entities coming from resetPassword go through unchanged.
        if(loginEntity.getLoginType().equals("PASSWORD") && !loginEntity.isHasPwEncrypt())
        {
            try {
                loginEntity.setPassword(RsaEncryptor.encryptByPublicKey(loginEntity.getPassword(), "MIGfMA0GCSnXXKp3YBPTYLDSB5MJGHICkOCBiWFR4mq3kezkDmjyn/dhvEdMvsqhOKiA2lJ0gULmXYpHd6DM144/3hxJjX6WWNtS0jjRdbpXcNeDSqi4Fxn1VI12weu7IruWUbEVgT7TrXKKEs7GLmsh5s6yVM5kVsrv8vD6m24EFc3nHGErwsIy8c9Vt5PLUmW71m3REGtdUVE5mVQUCKPD"));
                loginEntity.setHasPwEncrypt(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mModel.loginUser(loginEntity, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<User>(rxErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        // Example: for APPLE_ID with loginId "x" and telephone "138…", the User
                        // gets openid "x", user name "138…" and a null password. Only PASSWORD
                        // keeps the (encrypted) password. A type not listed here leaves the User
                        // as the server returned it.
                        switch (loginEntity.getLoginType()){
                            case "PASSWORD":
                                user.setUserName(loginEntity.getLoginId());
                                user.setPwd(loginEntity.getPassword());
                                break;
                            case "SMS":
                                user.setUserName(loginEntity.getLoginId());
                                user.setPwd(null);
                                break;
                            case "APPLE_ID":
                                user.setOpenid(loginEntity.getLoginId());
                                user.setUserName(loginEntity.getTelephone());
                                user.setPwd(null);
                                break;
                        }

                        mRootView.showUser(user);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorEntity = ErrorUtils.toErrorEntity(t);
                        // No message for error code W0016
                        if (!"W0016".equals(errorEntity.getCode()))
                            mRootView.showMessage(errorEntity.getMsg());
                    }
                });
    }


    /**
     * Sends the phone and code type under the keys "telephone" and "codeType". On success it
     * stores the response for resetPassword. On failure it keeps the earlier stored response.
     */
    public void sendVerificationCode(String phone, String type){
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("codeType", type);
        mModel.requestPhoneCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ApiErrorSubscriber<PhoneCodeEntity>(rxErrorHandler) {
                    @Override public void onNext(PhoneCodeEntity phoneCodeEntity) {
                        // The view is notified before the field below is assigned, so code run
                        // from onLogout still sees the previous phoneCodeEntity.
                        mRootView.onLogout();
                        // The phone this request was sent for is written onto the response, so
                        // that resetPassword can use it as user name and login id.
                        phoneCodeEntity.setPhone(phone);
                        LoginPresenter.this.phoneCodeEntity = phoneCodeEntity;
                    }

                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity errorEntity = ErrorUtils.toErrorEntity(t);
                        mRootView.showMessage(errorEntity.getMsg());
                    }
                });
    }

    /**
     * super.onDestroy runs first, then the injected references are dropped.
     */
    @Override

    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
