/*
 * Creates IntegralModel objects for injection. The repository manager is supplied at construction,
 * and then mGson and mApplication are filled from their providers. The three provider references
 * are final and read only inside get.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.IntegralModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IntegralModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class IntegralModelFactory implements Factory<IntegralModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public IntegralModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IntegralModel get() {
    // The model is fully constructed before mGson and mApplication are assigned, so its
    // constructor must not rely on the injected values.
    IntegralModel instance = new IntegralModel(repositoryManagerProvider.get());
    instance.mGson = gsonProvider.get();
    instance.mApplication = applicationProvider.get();
    // Each call returns a distinct model. A throwing provider stops get before anything is
    // returned.
    return instance;
  }

  public static IntegralModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // A static equivalent of the constructor.
    return new IntegralModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
