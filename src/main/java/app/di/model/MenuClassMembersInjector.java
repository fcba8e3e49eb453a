/*
 * Sets the mGson and mApplication fields of a MenuClassModel from the given Gson and Application,
 * one static call per field.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.MenuClassModel;

public final class MenuClassMembersInjector {
  public static void injectGson(MenuClassModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(MenuClassModel instance, Application application) {
    instance.mApplication = application;
  }
}
