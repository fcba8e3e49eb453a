/*
 * Produces CreateOrderModel objects. get asks the repository-manager provider for the constructor
 * argument, then sets the model's gson and application fields from the other two providers.
 * Nothing is stored between calls beyond the providers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CreateOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CreateOrderModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class CreateOrderModelFactory implements Factory<CreateOrderModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CreateOrderModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreateOrderModel get() {
    // Field assignment follows construction, so CreateOrderModel's constructor must not depend on
    // the injected gson or application.
    CreateOrderModel instance = new CreateOrderModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    // A new object is built per call. An exception from any provider propagates out of get.
    return instance;
  }

  public static CreateOrderModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Wraps the constructor. The providers stay unread until get runs.
    return new CreateOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
