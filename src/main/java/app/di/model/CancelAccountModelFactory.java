/*
 * Creates CancelAccountModel objects on demand. The repository manager is passed at construction,
 * and gson and application are written to fields afterwards. The factory holds only the three
 * providers and keeps no other state between calls.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CancelAccountModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CancelAccountModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class CancelAccountModelFactory implements Factory<CancelAccountModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CancelAccountModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CancelAccountModel get() {
    // The constructor finishes before the two field assignments below, so it cannot use the
    // injected gson or application.
    CancelAccountModel instance = new CancelAccountModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    // Each call yields a new model. Whether the injected objects are shared depends on the
    // providers, not on this class.
    return instance;
  }

  public static CancelAccountModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CancelAccountModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
