package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.OrderHomeModel;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds OrderHomeModel from three providers. Each provider is read on every get call, never
 * during construction.
 */
public final class OrderHomeModelFactory implements b_2<OrderHomeModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public OrderHomeModelFactory(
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
  public OrderHomeModel get() {
    OrderHomeModel instance = new OrderHomeModel(repositoryManagerProvider.get());
    OrderHomeMembersInjector.injectGson(instance, gsonProvider.get());
    OrderHomeMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with no provider checks.
   */
  public static OrderHomeModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new OrderHomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
