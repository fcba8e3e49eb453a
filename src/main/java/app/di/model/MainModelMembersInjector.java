/*
 * Writes a Gson into mGson and an Application into mApplication on an existing MainModel; its
 * target fields carry the m prefix.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.MainModel;

public final class MainModelMembersInjector {
  public static void injectGson(MainModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(MainModel instance, Application application) {
    instance.mApplication = application;
  }
}
