package com.cyvitec.farm_shop.mvp.ui.activity;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.LoginModel;
import com.cyvitec.farm_shop.mvp.model.UserInfoModel;
import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import java.util.HashMap;
import java.util.Map;

import app.util2.ErrorUtils;

/** The account tests' own checks, through the app's models: a login by password, and the user as the server has it. */
public class AccountFlow extends AppHost {

    /** Logs in by phone and password through the app's LoginModel: null when the server accepts, else its error code. */
    static String passwordLoginError(String password) {
        LoginEntity entity = new LoginEntity();
        entity.setLoginType("PASSWORD");
        entity.setLoginId(PHONE);
        entity.setPassword(password);
        try {
            new LoginModel(App.getInstance().getAppComponent().repositoryManager()).loginUser(entity, false).blockingFirst();
            return null;
        } catch (RuntimeException e) {
            return ErrorUtils.toErrorEntity(e).getCode();
        }
    }

    /** The logged-in user as the server has it now, through the app's UserInfoModel. */
    static User serverUser() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopType", "GF");
        params.put("sourceType", "APP");
        return new UserInfoModel(App.getInstance().getAppComponent().repositoryManager()).loadUserInfo(params).blockingFirst();
    }
}
