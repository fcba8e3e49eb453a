package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.PayBillsModel;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds PayBillsModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class PayBillsModelFactory implements b_2<PayBillsModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public PayBillsModelFactory(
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
  public PayBillsModel get() {
    PayBillsModel instance = new PayBillsModel(repositoryManagerProvider.get());
    PayBillsMembersInjector.injectGson(instance, gsonProvider.get());
    PayBillsMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with no provider checks.
   */
  public static PayBillsModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new PayBillsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
