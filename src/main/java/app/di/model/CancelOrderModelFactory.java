package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CancelOrderModel;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds CancelOrderModel from three providers. Each provider is read on every get call, never
 * during construction.
 */
public final class CancelOrderModelFactory implements b_2<CancelOrderModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public CancelOrderModelFactory(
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
  public CancelOrderModel get() {
    CancelOrderModel instance = new CancelOrderModel(repositoryManagerProvider.get());
    CancelOrderMembersInjector.injectGson(instance, gsonProvider.get());
    CancelOrderMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It does no validation of the providers.
   */
  public static CancelOrderModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new CancelOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
