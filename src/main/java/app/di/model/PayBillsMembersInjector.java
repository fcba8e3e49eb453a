/*
 * Places a Gson in mGson and an Application in mApplication on a PayBillsModel that has already
 * been constructed.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.PayBillsModel;

public final class PayBillsMembersInjector {
  public static void injectGson(PayBillsModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(PayBillsModel instance, Application application) {
    instance.mApplication = application;
  }
}
