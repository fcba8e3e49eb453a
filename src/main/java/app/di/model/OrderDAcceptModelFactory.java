/*
 * Yields a newly built OrderDAcceptModel on each get call: the constructor takes the repository
 * manager, and Gson and Application are then assigned to its public fields mGson and mApplication.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.OrderDAcceptModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OrderDAcceptModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class OrderDAcceptModelFactory implements Factory<OrderDAcceptModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Nothing is validated or read here, so passing a null provider only surfaces as a
   * NullPointerException once get runs.
   */
  public OrderDAcceptModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderDAcceptModel get() {
    // Nothing is cached, so two get calls return two distinct models. The fields are set after
    // construction, so the constructor itself runs while mGson and mApplication are still unset.
    OrderDAcceptModel instance = new OrderDAcceptModel(repositoryManagerProvider.get());
    instance.mGson = gsonProvider.get();
    instance.mApplication = applicationProvider.get();
    return instance;
  }

  public static OrderDAcceptModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Equivalent to the constructor; no provider is called.
    return new OrderDAcceptModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
