/*
 * Provides InvoiceInfoModel objects by constructing each one with the repository manager and then
 * setting its mGson and mApplication fields directly. The factory keeps only the three providers,
 * which are consulted each time get runs.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.InvoiceInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds InvoiceInfoModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class InvoiceInfoModelFactory implements Factory<InvoiceInfoModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public InvoiceInfoModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvoiceInfoModel get() {
    // mGson and mApplication receive their injected values only after this constructor returns.
    InvoiceInfoModel instance = new InvoiceInfoModel(repositoryManagerProvider.get());
    instance.mGson = gsonProvider.get();
    instance.mApplication = applicationProvider.get();
    // Every call produces a new model. A null from a provider is stored without a check.
    return instance;
  }

  public static InvoiceInfoModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Creates the factory without touching any provider.
    return new InvoiceInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
