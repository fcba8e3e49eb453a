/*
 * Builds InitModel objects by passing the repository manager to the constructor and then writing
 * the mGson and mApplication fields. These fields carry an m prefix, unlike the gson and
 * application fields of several sibling models. The factory holds no state besides the three
 * providers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.InitModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds InitModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class InitModelFactory implements Factory<InitModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public InitModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InitModel get() {
    // These fields are set after construction, so InitModel's constructor cannot use the injected
    // values.
    InitModel instance = new InitModel(repositoryManagerProvider.get());
    instance.mGson = gsonProvider.get();
    instance.mApplication = applicationProvider.get();
    // Nothing is cached: every call gives a new model, and null provider results are stored as is.
    return instance;
  }

  public static InitModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InitModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
