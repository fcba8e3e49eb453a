/*
 * Assigns a Gson and an Application to the mGson and mApplication fields of an existing
 * OrderDetailModel, one static method per field.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.OrderDetailModel;

public final class OrderDetailMembersInjector {
  public static void injectGson(OrderDetailModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(OrderDetailModel instance, Application application) {
    instance.mApplication = application;
  }
}
