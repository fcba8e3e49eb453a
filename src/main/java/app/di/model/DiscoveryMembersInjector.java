/*
 * Field injection for DiscoveryModel: each static method writes one dependency, Gson or
 * Application, into the given instance.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.DiscoveryModel;

public final class DiscoveryMembersInjector {
  public static void injectGson(DiscoveryModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DiscoveryModel instance, Application application) {
    instance.application = application;
  }
}
