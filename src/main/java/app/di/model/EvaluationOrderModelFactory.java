/*
 * Assembles EvaluationOrderModel instances. get() reads each of the three providers once, builds
 * the model around the IRepositoryManager, then uses EvaluationOrderMembersInjector to set its
 * Gson and Application fields.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.EvaluationOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluationOrderModelFactory implements Factory<EvaluationOrderModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public EvaluationOrderModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EvaluationOrderModel get() {
    // Field injection happens after construction, so code in the model's constructor cannot see
    // gson or application. No instance is kept, so every get() returns a new one.
    EvaluationOrderModel instance = new EvaluationOrderModel(repositoryManagerProvider.get());
    EvaluationOrderMembersInjector.injectGson(instance, gsonProvider.get());
    EvaluationOrderMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static factory method, equivalent to the public constructor.
   */
  public static EvaluationOrderModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EvaluationOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
