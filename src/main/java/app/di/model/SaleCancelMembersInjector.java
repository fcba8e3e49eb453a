/*
 * Writes the given Gson and Application into the mGson and mApplication fields of an existing
 * SaleCancelModel.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.SaleCancelModel;

public final class SaleCancelMembersInjector {
  public static void injectGson(SaleCancelModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(SaleCancelModel instance, Application application) {
    instance.mApplication = application;
  }
}
