/*
 * Implements VisitComponent for VisitActivity. builder() returns the interface's Builder, whose
 * setAppComponent() and emptyView() fill the two fields build() checks before calling the
 * constructor. initialize() wires AppComponent-backed providers, a DoubleCheck model provider from
 * VisitModelFactory and a DoubleCheck presenter provider from VisitPresenterFactory. inject() gets
 * the presenter and passes it to ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.VisitModel;
import com.cyvitec.farm_shop.mvp.presenter.VisitPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.VisitActivity;

import shop.mvp.contract.EmptyModel2;
import shop.mvp.contract.EmptyView2;
import app.di.model.VisitModelFactory;
import app.di.presenter.VisitPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Generated implementation of VisitComponent, under the name VisitActivity calls. Wires
 * VisitActivity to one VisitPresenter (and one VisitModel) per component instance. The view and
 * AppComponent are set once through Builder.
 */
public final class ActivityComponentBuilder implements VisitComponent {
  /**
   * Set once by initialize and read by inject; factories keep the provider objects, so reassigning
   * a field afterwards leaves the wiring unchanged.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Typed by the contract EmptyModel2, the type the presenter factory is handed.
   */
  public Provider<EmptyModel2> visitModelProvider;

  public Provider<EmptyView2> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<VisitPresenter> presenterProvider;

  /**
   * Wiring happens here, so any instance can inject at once.
   */
  public ActivityComponentBuilder(AppComponent appComponent, EmptyView2 view) {
    initialize(appComponent, view);
  }

  public static VisitComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is assigned before it is handed to a factory that keeps it.
   */
  public final void initialize(AppComponent appComponent, EmptyView2 view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The raw cast lets VisitModelFactory's provider stand as Provider<EmptyModel2>; DoubleCheck
    // then creates the model on the first get() and returns it on every later one.
    this.visitModelProvider =
        DoubleCheck.provider(
            (Provider) VisitModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the same view object on each get().
    this.viewProvider = InstanceFactory.create(view);
    // The three providers here feed only the presenter factory, while the application provider
    // feeds both factories.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            VisitPresenterFactory.create(
                visitModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(VisitActivity activity) {
    // The first call creates the presenter through DoubleCheck; further calls on this instance
    // pass the same presenter, even to another VisitActivity.
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  /**
   * Setter names follow VisitComponent.Builder; each returns this concrete Builder, so chains keep
   * the narrower type.
   */
  public static final class Builder implements VisitComponent.Builder {
    public EmptyView2 view;

    public AppComponent appComponent;

    @Override
    public VisitComponent build() {
      // A field left null makes checkBuilderRequirement throw IllegalStateException naming its
      // type; the view is checked first.
      Preconditions.checkBuilderRequirement(view, EmptyView2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponentBuilder(appComponent, view);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException; calling again replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder emptyView(EmptyView2 view) {
      // The view bound here is what viewProvider returns.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Each provider below holds the AppComponent and calls it on every get() with no cache, so
   * instance sharing is up to AppComponent; a null result throws NullPointerException with the
   * message shown.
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

  /**
   * Feeds only the model factory, along with the repository manager and application providers.
   */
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
