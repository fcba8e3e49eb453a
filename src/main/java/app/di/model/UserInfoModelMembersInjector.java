/*
 * Sets the gson and application fields of an existing UserInfoModel from the supplied Gson and
 * Application, one static call each.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.UserInfoModel;

public final class UserInfoModelMembersInjector {
    public static void injectGson(UserInfoModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(UserInfoModel instance, Application application) {
        instance.application = application;
    }
}
