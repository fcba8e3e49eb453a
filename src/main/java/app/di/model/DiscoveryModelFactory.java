/*
 * Produces DiscoveryModel objects in two stages. First the constructor receives the
 * IRepositoryManager from its provider, then DiscoveryMembersInjector assigns the Gson and
 * Application taken from the other two providers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.DiscoveryModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryModelFactory implements Factory<DiscoveryModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public DiscoveryModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiscoveryModel get() {
    // A new model is built on each call, and all three providers are read each time. Gson and
    // Application are not yet present while the constructor runs.
    DiscoveryModel instance = new DiscoveryModel(repositoryManagerProvider.get());
    DiscoveryMembersInjector.injectGson(instance, gsonProvider.get());
    DiscoveryMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static helper that gives the same result as calling the constructor directly.
   */
  public static DiscoveryModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DiscoveryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
