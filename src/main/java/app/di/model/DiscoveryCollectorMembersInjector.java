/*
 * Holds two static setters that place a Gson and an Application into the matching fields of a
 * DiscoveryCollectorModel created elsewhere.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.DiscoveryCollectorModel;

public final class DiscoveryCollectorMembersInjector {
  public static void injectGson(DiscoveryCollectorModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DiscoveryCollectorModel instance, Application application) {
    instance.application = application;
  }
}
