/*
 * Creates SaleRefundModel objects. The IRepositoryManager is passed to the constructor, and the
 * Gson and Application are then assigned through SaleRefundMembersInjector, so the model receives
 * them only after it exists.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.SaleRefundModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleRefundModelFactory implements Factory<SaleRefundModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SaleRefundModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SaleRefundModel get() {
    // Each get() yields a new model and pulls a fresh value from every provider; this factory
    // keeps no instance.
    SaleRefundModel instance = new SaleRefundModel(repositoryManagerProvider.get());
    SaleRefundMembersInjector.injectGson(instance, gsonProvider.get());
    SaleRefundMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static helper with the same effect as the constructor.
   */
  public static SaleRefundModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SaleRefundModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
