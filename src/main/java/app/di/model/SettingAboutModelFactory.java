/*
 * Returns a newly constructed SettingAboutModel each time, with the repository manager as its
 * constructor argument, and with Gson and Application then stored in its public fields gson and
 * application.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.SettingAboutModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SettingAboutModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class SettingAboutModelFactory implements Factory<SettingAboutModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Providers are kept exactly as given; a null one is not rejected here and fails only during
   * get.
   */
  public SettingAboutModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingAboutModel get() {
    // Each call builds a distinct model and reads all three providers again. The fields are still
    // unset while the constructor runs, and any provider exception stops get before it returns.
    SettingAboutModel instance = new SettingAboutModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SettingAboutModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Gives the same factory as the constructor, with no provider access.
    return new SettingAboutModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
