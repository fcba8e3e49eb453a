/*
 * Supplies AddressSearchModel objects for injection. Building the factory only keeps the three
 * providers. get() reads them in the order repository manager, Gson, Application, and an exception
 * from any of them means no model is returned.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.AddressSearchModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AddressSearchModel from three providers; Gson and Application go into its injected fields after the
 * constructor runs. Every get() returns a new instance.
 */
public final class AddressSearchModelFactory implements Factory<AddressSearchModel> {
  /**
   * Its value is the only constructor argument that AddressSearchModel receives.
   */
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public AddressSearchModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddressSearchModel get() {
    AddressSearchModel instance = new AddressSearchModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    // Nothing is cached here, so two get() calls yield two separate models, each holding whatever
    // the providers returned at that moment.
    return instance;
  }

  public static AddressSearchModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddressSearchModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
