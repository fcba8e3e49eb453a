package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.SaleCancelModel;

import e.b_2;

/**
 * Static setters that fill the Gson and Application fields of a constructed SaleCancelModel.
 */
public final class SaleCancelMembersInjector implements b_2<SaleCancelModel> {
  public static void injectGson(SaleCancelModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SaleCancelModel instance, Application application) {
    instance.application = application;
  }
}
