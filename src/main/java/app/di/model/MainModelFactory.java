/*
 * Produces MainModel objects by passing the repository manager to the constructor and then passing
 * gson and application to MainModelMembersInjector's static methods. The three providers are final
 * and read only when get runs.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.MainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MainModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class MainModelFactory implements Factory<MainModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public MainModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    // The injector calls come after construction, so MainModel's constructor cannot see the
    // injected gson or application.
    MainModel instance = new MainModel(repositoryManagerProvider.get());
    // Gson is passed before Application, each paired with the just-built instance.
    MainModelMembersInjector.injectGson(instance, gsonProvider.get());
    MainModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // A separate model is returned on every call.
    return instance;
  }

  public static MainModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
