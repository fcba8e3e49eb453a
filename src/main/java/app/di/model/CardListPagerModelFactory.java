package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CardListPagerModel;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds CardListPagerModel from three providers. Each provider is read on every get call, never
 * during construction.
 */
public final class CardListPagerModelFactory implements b_2<CardListPagerModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public CardListPagerModelFactory(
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
  public CardListPagerModel get() {
    CardListPagerModel instance = new CardListPagerModel(repositoryManagerProvider.get());
    CardListPagerMembersInjector.injectGson(instance, gsonProvider.get());
    CardListPagerMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It does no validation of the providers.
   */
  public static CardListPagerModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new CardListPagerModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
