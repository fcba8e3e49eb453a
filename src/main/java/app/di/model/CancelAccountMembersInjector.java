/*
 * Assigns a Gson and an Application directly into the fields of an already constructed
 * CancelAccountModel; each static method sets one field and returns nothing.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.CancelAccountModel;

public final class CancelAccountMembersInjector {
    public static void injectGson(CancelAccountModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(CancelAccountModel instance, Application application) {
        instance.application = application;
    }
}
