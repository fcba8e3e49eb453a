/*
 * Injects Gson and Application into a UserModel by direct assignment to its gson and application
 * fields.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.UserModel;

public final class UserModelMembersInjector {
  public static void injectGson(UserModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UserModel instance, Application application) {
    instance.application = application;
  }
}
