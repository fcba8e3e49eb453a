/*
 * Two static setters that store a Gson in mGson and an Application in mApplication of a
 * ScreenSearchModel.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.ScreenSearchModel;

public final class ScreenSearchMembersInjector {
  public static void injectGson(ScreenSearchModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(ScreenSearchModel instance, Application application) {
    instance.mApplication = application;
  }
}
