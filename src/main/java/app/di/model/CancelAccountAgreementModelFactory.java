/*
 * Supplies CancelAccountAgreementModel objects by passing the repository manager to the
 * constructor and then assigning the public gson and application fields. get is the only place the
 * three stored providers are read, and create is a static route to the constructor.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CancelAccountAgreementModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CancelAccountAgreementModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class CancelAccountAgreementModelFactory implements Factory<CancelAccountAgreementModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CancelAccountAgreementModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CancelAccountAgreementModel get() {
    // gson and application are filled in after this line, so the model's constructor does not see
    // the injected values.
    CancelAccountAgreementModel instance = new CancelAccountAgreementModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    // A provider that throws aborts get before any model is returned. A provider that yields null
    // leaves that field holding null.
    return instance;
  }

  public static CancelAccountAgreementModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CancelAccountAgreementModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
