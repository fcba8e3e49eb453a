/*
 * Two static setters that fill the mGson and mApplication fields of an already created
 * MenuForDetailsModel.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.MenuForDetailsModel;

public final class MenuForDetailsMembersInjector {
  public static void injectGson(MenuForDetailsModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(MenuForDetailsModel instance, Application application) {
    instance.mApplication = application;
  }
}
