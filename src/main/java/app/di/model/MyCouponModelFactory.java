/*
 * Assembles MyCouponModel objects for injection. The repository manager goes to the constructor,
 * and then mGson and mApplication are set from their providers. The factory has no state beyond
 * its three provider references.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.MyCouponModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MyCouponModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class MyCouponModelFactory implements Factory<MyCouponModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public MyCouponModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyCouponModel get() {
    // The model's constructor runs before mGson and mApplication receive their injected values.
    MyCouponModel instance = new MyCouponModel(repositoryManagerProvider.get());
    instance.mGson = gsonProvider.get();
    instance.mApplication = applicationProvider.get();
    // Each call returns a new instance. A provider exception aborts the call, and no model is
    // returned.
    return instance;
  }

  public static MyCouponModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only stores the providers; none is read here.
    return new MyCouponModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
