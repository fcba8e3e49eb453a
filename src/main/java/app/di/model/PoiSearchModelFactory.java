/*
 * Hands Dagger new PoiSearchModel objects: the constructor and the static create only keep the
 * three providers, and each get call reads each provider once, building the model and then filling
 * its two fields.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.PoiSearchModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PoiSearchModel from three providers; Gson and Application go into its injected fields after the
 * constructor runs. Every get() returns a new instance.
 */
public final class PoiSearchModelFactory implements Factory<PoiSearchModel> {
  /**
   * Its value goes to the PoiSearchModel constructor, while the other two providers only feed
   * fields set afterwards.
   */
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public PoiSearchModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PoiSearchModel get() {
    PoiSearchModel instance = new PoiSearchModel(repositoryManagerProvider.get());
    instance.mGson = gsonProvider.get();
    // Neither field is set while the constructor runs, so work that needs Gson or Application
    // belongs in methods called on the returned instance.
    instance.mApplication = applicationProvider.get();
    return instance;
  }

  public static PoiSearchModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PoiSearchModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
