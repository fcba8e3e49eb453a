/*
 * Supplies CitySelectModel objects for injection. The providers passed to the constructor or
 * create are held in public final fields and read only in get(). The factory keeps no other state,
 * so one factory can serve any number of get() calls.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CitySelectModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CitySelectModel from three providers; Gson and Application go into its injected fields after the
 * constructor runs. Every get() returns a new instance.
 */
public final class CitySelectModelFactory implements Factory<CitySelectModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CitySelectModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CitySelectModel get() {
    // If a provider throws here or on the next two lines, the exception propagates and no partly
    // filled model is returned.
    CitySelectModel instance = new CitySelectModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Gives the same result as the constructor; the providers are only stored.
   */
  public static CitySelectModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CitySelectModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
