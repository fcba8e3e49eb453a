/*
 * Supplies AddAddressModel objects for injection. Building the factory, through the constructor or
 * create, only stores the three providers. They are first read inside get(), so a provider that
 * fails shows up at that call and not when the factory is built.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.AddAddressModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AddAddressModel from three providers; Gson and Application go into its injected fields after the
 * constructor runs. Every get() returns a new instance.
 */
public final class AddAddressModelFactory implements Factory<AddAddressModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public AddAddressModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddAddressModel get() {
    // The repository manager is the only constructor argument, so it is fetched before the object
    // exists; the other two providers are read only after construction.
    AddAddressModel instance = new AddAddressModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Gives the same result as calling the constructor; no provider is called here.
   */
  public static AddAddressModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddAddressModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
