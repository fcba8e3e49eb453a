/*
 * Builds ScreenSearchModel instances. The repository manager from its provider is passed to the
 * constructor, then ScreenSearchMembersInjector writes the provided Gson and Application into the
 * model's mGson and mApplication fields.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.ScreenSearchModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenSearchModelFactory implements Factory<ScreenSearchModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public ScreenSearchModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScreenSearchModel get() {
    // Construction must come before both injector calls, since they need the instance. No model is
    // cached between calls.
    ScreenSearchModel instance = new ScreenSearchModel(repositoryManagerProvider.get());
    ScreenSearchMembersInjector.injectGson(instance, gsonProvider.get());
    ScreenSearchMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static convenience equivalent to the constructor.
   */
  public static ScreenSearchModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ScreenSearchModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
