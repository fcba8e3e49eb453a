package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.DiscoveryModel;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds DiscoveryModel from three providers. Each provider is read on every get call, never
 * during construction.
 */
public final class DiscoveryModelFactory implements b_2<DiscoveryModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public DiscoveryModelFactory(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call returns a new instance. Gson and Application are set only after the constructor
   * runs, so the constructor cannot use them.
   */
  @Override
  public DiscoveryModel get() {
    DiscoveryModel instance = new DiscoveryModel(repositoryManagerProvider.get());
    DiscoveryMembersInjector.injectGson(instance, gsonProvider.get());
    DiscoveryMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with no provider checks.
   */
  public static DiscoveryModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new DiscoveryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
