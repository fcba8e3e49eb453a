/*
 * Writes a supplied Gson and Application straight into the gson and application fields of an
 * existing CancelOrderModel, one field per static call.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.CancelOrderModel;

public final class CancelOrderMembersInjector {
  public static void injectGson(CancelOrderModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CancelOrderModel instance, Application application) {
    instance.application = application;
  }
}
