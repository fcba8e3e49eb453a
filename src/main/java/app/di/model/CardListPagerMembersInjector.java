/*
 * Sets gson and application on a CardListPagerModel that already exists; the two static setters
 * are independent of each other.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.CardListPagerModel;

public final class CardListPagerMembersInjector {
  public static void injectGson(CardListPagerModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CardListPagerModel instance, Application application) {
    instance.application = application;
  }
}
