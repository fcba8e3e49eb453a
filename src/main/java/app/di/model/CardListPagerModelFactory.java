/*
 * Creates a new CardListPagerModel on every get(). The repository manager goes to the constructor,
 * and the Gson and Application are then written into its fields through
 * CardListPagerMembersInjector.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CardListPagerModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardListPagerModelFactory implements Factory<CardListPagerModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CardListPagerModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CardListPagerModel get() {
    // Each provider is queried on every call, so their own scoping decides whether dependencies
    // are shared; this factory keeps nothing between calls.
    CardListPagerModel instance = new CardListPagerModel(repositoryManagerProvider.get());
    CardListPagerMembersInjector.injectGson(instance, gsonProvider.get());
    CardListPagerMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static convenience that wraps the three providers in a new factory.
   */
  public static CardListPagerModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CardListPagerModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
