/*
 * Produces ShopMapModel objects on demand from three providers held in final fields; the factory
 * keeps no other state and shares nothing between calls, so two get calls return two separate
 * models.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.ShopMapModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ShopMapModel from three providers; Gson and Application go into its injected fields after the
 * constructor runs. Every get() returns a new instance.
 */
public final class ShopMapModelFactory implements Factory<ShopMapModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public ShopMapModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Providers are asked in a fixed order (repository manager, then Gson, then Application), once
   * each per call; a provider that hands out a shared object gives every model that same object.
   */
  @Override
  public ShopMapModel get() {
    ShopMapModel instance = new ShopMapModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Passes its arguments straight to the constructor.
   */
  public static ShopMapModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShopMapModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
