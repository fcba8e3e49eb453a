/*
 * Builds the object graph for FrequentlyPurchasedActivity in the form Dagger generates,
 * implementing FrequentlyPurchasedComponent2. The Builder collects an AppComponent and a
 * CommodityListView, checks both, and calls the constructor, which runs initialize once to wire
 * every provider. Six nested providers read app-wide services from the AppComponent on each get().
 * The model and presenter providers are wrapped in DoubleCheck, so one component instance creates
 * at most one of each. inject pulls that presenter and passes it, with the activity, to
 * ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.FrequentlyPurchasedModel;
import com.cyvitec.farm_shop.mvp.presenter.FrequentlyPurchasedPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.FrequentlyPurchasedActivity;

import shop.mvp.contract.CommodityListView;
import shop.mvp.contract.CommodityModel2;
import app.di.model.FrequentlyPurchasedModelFactory;
import app.di.presenter.FrequentlyPurchasedPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFrequentlyPurchasedComponent implements FrequentlyPurchasedComponent2 {
  /**
   * Every field holds a provider, not a value, so nothing is created until get() is called;
   * initialize assigns all of them.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Typed by the CommodityModel2 contract; initialize stores the factory's result here through a
   * raw Provider cast.
   */
  public Provider<CommodityModel2> frequentlyPurchasedModelProvider;

  public Provider<CommodityListView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<FrequentlyPurchasedPresenter> presenterProvider;

  /**
   * The constructor checks nothing itself; null checks happen in the Builder before it is called.
   */
  public DaggerFrequentlyPurchasedComponent(AppComponent appComponent, CommodityListView view) {
    initialize(appComponent, view);
  }

  public static FrequentlyPurchasedComponent2.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current field values, so the repository, Gson and
   * application providers must be assigned before the model provider, and the model, view and
   * service providers before the presenter provider, or null would be captured.
   */
  public final void initialize(AppComponent appComponent, CommodityListView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck memoizes: the first get() calls the factory with the three providers, and later
    // calls return that same model.
    this.frequentlyPurchasedModelProvider =
        DoubleCheck.provider(
            (Provider) FrequentlyPurchasedModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory wraps the already-built view so it can go where a Provider is expected;
    // every get() returns that one object.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            FrequentlyPurchasedPresenterFactory.create(
                frequentlyPurchasedModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(FrequentlyPurchasedActivity activity) {
    injectFrequentlyPurchasedActivity(activity);
  }

  public final FrequentlyPurchasedActivity injectFrequentlyPurchasedActivity(FrequentlyPurchasedActivity instance) {
    // Only the first injection creates the presenter; repeat inject calls on this component reuse
    // it.
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements FrequentlyPurchasedComponent2.Builder {
    public CommodityListView view;

    public AppComponent appComponent;

    public Builder() {}

    @Override
    public FrequentlyPurchasedComponent2 build() {
      // If either setter was never called, checkBuilderRequirement throws IllegalStateException
      // instead of building with a missing dependency.
      Preconditions.checkBuilderRequirement(view, CommodityListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFrequentlyPurchasedComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException, at the setter, not later at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(CommodityListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Each nested provider asks the AppComponent again on every get() without caching; checkNotNull
   * turns a null result into a NullPointerException carrying the message shown.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent component;

    public AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent component;

    public ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent component;

    public RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent component;

    public ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent component;

    public GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent component;

    public RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
