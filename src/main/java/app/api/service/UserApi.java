/*
 * Account endpoints for login or registration, password recovery, sending a verification code,
 * logout and deregistration.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * login and findPassword share the LoginEntity body type, so one object can serve both flows. The
 * others post a Map, except logout, which is a GET with no parameters. findPassword and deregister
 * emit a Boolean, while logout emits a raw String.
 */
public interface UserApi {
    /**
     * 登录或注册
     **/
    @POST("/gateXdApi/xsUser/v2/login")
    @Headers("Domain-Name: search")
    Observable<User> login(@Body LoginEntity params);
    /**
     * 找回密码
     **/
    @POST("/gateXdApi/xsUser/v2/findPwd")
    @Headers("Domain-Name: search")
    Observable<Boolean> findPassword(@Body LoginEntity params);

    /**
     * 获取验证码
     **/
    @POST("/gateXdApi/common/verificationCode/sendCodeV3")
    @Headers("Domain-Name: search")
    Observable<PhoneCodeEntity> sendVerificationCode(@Body Map<String, Object> params);

    /**
     * 退出
     **/
    @GET("/gateXdApi/xsUser/v2/logout")
    @Headers("Domain-Name: search")
    Observable<String> logout();

    /**
     * 用户注销
     **/
    @POST("/gateXdApi/xsUser/v2/deregister")
    @Headers("Domain-Name: search")
    Observable<Boolean> deregister(@Body Map<String, Object> params);
}
