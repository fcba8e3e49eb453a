/*
 * Assigns a Gson and an Application to the gson and application fields of an existing
 * EvaluationOrderModel via two static methods.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.EvaluationOrderModel;

public final class EvaluationOrderMembersInjector {
  public static void injectGson(EvaluationOrderModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(EvaluationOrderModel instance, Application application) {
    instance.application = application;
  }
}
