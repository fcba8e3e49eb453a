/*
 * Injects a Gson into mGson and an Application into mApplication of an existing SaleRefundModel,
 * using one static method each.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.SaleRefundModel;

public final class SaleRefundMembersInjector {
  public static void injectGson(SaleRefundModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(SaleRefundModel instance, Application application) {
    instance.mApplication = application;
  }
}
