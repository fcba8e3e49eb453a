package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.MenuClassModel;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds MenuClassModel from three providers. Each provider is read on every get call, never
 * during construction.
 */
public final class MenuClassModelFactory implements b_2<MenuClassModel> {
  public final a_2<IRepositoryManager> repositoryManagerProvider;

  public final a_2<Gson> gsonProvider;

  public final a_2<Application> applicationProvider;

  public MenuClassModelFactory(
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
  public MenuClassModel get() {
    MenuClassModel instance = new MenuClassModel(repositoryManagerProvider.get());
    MenuClassMembersInjector.injectGson(instance, gsonProvider.get());
    MenuClassMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with no provider checks.
   */
  public static MenuClassModelFactory create(
      a_2<IRepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new MenuClassModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
