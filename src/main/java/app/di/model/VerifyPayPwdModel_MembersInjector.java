/*
 * Assigns the gson and application fields of an existing VerifyPayPwdModel directly, one static
 * method per field, with no checks, so a null argument is stored as is.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.VerifyPayPwdModel;

/**
 * Static setters that VerifyPayPwdModelFactory calls after the constructor.
 */
public final class VerifyPayPwdModel_MembersInjector {
    public static void injectGson(VerifyPayPwdModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(VerifyPayPwdModel instance, Application application) {
        instance.application = application;
    }
}
