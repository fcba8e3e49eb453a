/*
 * Supplies a fresh OrderDetailModel on each request. The repository manager goes to its
 * constructor, and Gson and Application are then passed, together with the new instance, to static
 * calls on OrderDetailMembersInjector instead of being written to fields here.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.OrderDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OrderDetailModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class OrderDetailModelFactory implements Factory<OrderDetailModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Stored without validation, so a null provider shows up only at get time.
   */
  public OrderDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderDetailModel get() {
    // Gson is handed over before Application, and both only after the constructor finishes. If any
    // provider or injector call throws, get ends without returning the instance.
    OrderDetailModel instance = new OrderDetailModel(repositoryManagerProvider.get());
    OrderDetailMembersInjector.injectGson(instance, gsonProvider.get());
    OrderDetailMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static OrderDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Same result as the constructor, and no provider is read.
    return new OrderDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
