/*
 * Constructs DiscoveryCollectorModel objects for injection. The repository manager is passed to
 * the constructor, and then gson and application are routed through
 * DiscoveryCollectorMembersInjector instead of being written to fields directly. The three
 * providers are held as final references and read only in get.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.DiscoveryCollectorModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DiscoveryCollectorModel from three providers. Each provider is read on every get call, never
 * during construction.
 */
public final class DiscoveryCollectorModelFactory implements Factory<DiscoveryCollectorModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public DiscoveryCollectorModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiscoveryCollectorModel get() {
    // The constructor completes before either injector call, so it cannot see the injected gson or
    // application.
    DiscoveryCollectorModel instance = new DiscoveryCollectorModel(repositoryManagerProvider.get());
    // Gson is handed over before Application. Both go through the injector's static methods
    // together with the just-built instance.
    DiscoveryCollectorMembersInjector.injectGson(instance, gsonProvider.get());
    DiscoveryCollectorMembersInjector.injectApplication(instance, applicationProvider.get());
    // Every call returns a separate, newly built model.
    return instance;
  }

  public static DiscoveryCollectorModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DiscoveryCollectorModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
