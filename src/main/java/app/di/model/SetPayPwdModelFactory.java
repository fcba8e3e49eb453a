/*
 * Builds a new SetPayPwdModel per get call from the repository manager, then assigns the provided
 * Gson and Application to its public fields gson and application, which lack the m prefix used by
 * most sibling models.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.SetPayPwdModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SetPayPwdModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class SetPayPwdModelFactory implements Factory<SetPayPwdModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Nothing is validated, so a null provider is only detected when get uses it.
   */
  public SetPayPwdModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SetPayPwdModel get() {
    // The constructor argument is read first, then the two fields are set in order. A throwing
    // provider ends get, and the partly built model is discarded.
    SetPayPwdModel instance = new SetPayPwdModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SetPayPwdModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Works like the constructor and reads no provider.
    return new SetPayPwdModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
