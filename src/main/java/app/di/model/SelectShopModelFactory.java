/*
 * Turns three stored providers into a fresh SelectShopModel on each get call, handing the
 * repository manager to the constructor and writing Gson and Application into its fields
 * afterwards. Construction only stores the providers, so each one just has to be able to answer by
 * the time get runs.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.SelectShopModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SelectShopModel from three providers; Gson and Application go into its injected fields after the
 * constructor runs. Every get() returns a new instance.
 */
public final class SelectShopModelFactory implements Factory<SelectShopModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SelectShopModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectShopModel get() {
    SelectShopModel instance = new SelectShopModel(repositoryManagerProvider.get());
    // Until these two assignments run, the fields hold whatever the constructor left there, so
    // code run from inside the constructor sees no Gson or Application from this factory.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SelectShopModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SelectShopModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
