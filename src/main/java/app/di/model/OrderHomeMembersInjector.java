/*
 * Field setters for OrderHomeModel: a Gson goes into mGson and an Application into mApplication.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.OrderHomeModel;

public final class OrderHomeMembersInjector {
  public static void injectGson(OrderHomeModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(OrderHomeModel instance, Application application) {
    instance.mApplication = application;
  }
}
