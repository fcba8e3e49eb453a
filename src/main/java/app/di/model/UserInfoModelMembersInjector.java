package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.UserInfoModel;

import e.b_2;

/**
 * Called by UserInfoModelFactory.get right after the model is constructed. Neither setter checks
 * for null.
 */
public final class UserInfoModelMembersInjector implements b_2<UserInfoModel> {
    public static void injectGson(UserInfoModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(UserInfoModel instance, Application application) {
        instance.application = application;
    }
}
