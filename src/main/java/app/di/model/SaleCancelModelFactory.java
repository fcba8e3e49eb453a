/*
 * Supplies a fresh SaleCancelModel on each request. The constructor gets the repository manager,
 * and Gson and Application are then passed with the instance to static calls on
 * SaleCancelMembersInjector instead of being written to fields directly.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.SaleCancelModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SaleCancelModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class SaleCancelModelFactory implements Factory<SaleCancelModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Stored without any null check, so a null provider only fails once get reads from it.
   */
  public SaleCancelModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SaleCancelModel get() {
    // The injector calls run after construction, Gson before Application. If a provider or an
    // injector call throws, get exits without returning the instance.
    SaleCancelModel instance = new SaleCancelModel(repositoryManagerProvider.get());
    SaleCancelMembersInjector.injectGson(instance, gsonProvider.get());
    SaleCancelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SaleCancelModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Same as the constructor, and no provider is touched.
    return new SaleCancelModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
