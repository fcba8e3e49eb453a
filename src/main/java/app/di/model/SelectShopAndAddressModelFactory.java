/*
 * Wraps three providers and turns each get call into one SelectShopAndAddressModel: the repository
 * manager goes to the constructor, then Gson and Application are assigned to its fields. The
 * static create method and the constructor do the same thing, and neither calls any provider, so a
 * provider that is not ready yet causes no error until get runs.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.SelectShopAndAddressModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SelectShopAndAddressModel from three providers; Gson and Application go into its injected fields after the
 * constructor runs. Every get() returns a new instance.
 */
public final class SelectShopAndAddressModelFactory implements Factory<SelectShopAndAddressModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SelectShopAndAddressModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectShopAndAddressModel get() {
    // The repository manager is fetched first; if its provider throws, the Gson and Application
    // providers are never called and no model is returned.
    SelectShopAndAddressModel instance = new SelectShopAndAddressModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SelectShopAndAddressModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SelectShopAndAddressModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
