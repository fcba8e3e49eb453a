/*
 * Supplies PickUpStoresModel instances for Dagger: the constructor and the static create only
 * store the three providers, and each get call asks all three for a value, the repository manager
 * first for the constructor.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.PickUpStoresModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PickUpStoresModel from three providers; Gson and Application go into its injected fields after the
 * constructor runs. Every get() returns a new instance.
 */
public final class PickUpStoresModel_Factory implements Factory<PickUpStoresModel> {
  /**
   * Its value goes only to the constructor, and the factory keeps no model or value between get
   * calls.
   */
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public PickUpStoresModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PickUpStoresModel get() {
    // The repository manager is the only dependency the model's constructor can see.
    PickUpStoresModel instance = new PickUpStoresModel(repositoryManagerProvider.get());
    instance.mGson = gsonProvider.get();
    // Both fields are written before the return, so callers receive the model with all three
    // dependencies set.
    instance.mApplication = applicationProvider.get();
    return instance;
  }

  public static PickUpStoresModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PickUpStoresModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
