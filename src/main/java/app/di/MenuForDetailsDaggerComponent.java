/*
 * Builds the dependency graph that gives a MenuForDetailsActivity its presenter. Builder collects
 * a CookbookView and an AppComponent, and build() checks both before calling the constructor,
 * which runs initialize once to chain providers together. AppComponent-backed adapters feed a
 * cached model provider, and those adapters plus the view feed a cached presenter provider. inject
 * then pulls the presenter from that provider and hands it to ActivityPresenterInjector. Each
 * adapter class at the bottom forwards every get() to the matching AppComponent accessor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.MenuForDetailsModel;
import com.cyvitec.farm_shop.mvp.presenter.MenuForDetailsPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.MenuForDetailsActivity;

import shop.mvp.contract.CookbookView;
import app.di.model.MenuForDetailsModelFactory;
import app.di.presenter.MenuForDetailsPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires MenuForDetailsActivity to a single MenuForDetailsPresenter per component instance. The view
 * and AppComponent are set once through Builder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MenuForDetailsDaggerComponent implements MenuForDetailsComponent {
  // These provider fields are set by initialize during construction and hold providers, not the
  // provided objects; nothing behind them is created until a provider is asked.
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<MenuForDetailsModel> menuForDetailsModelProvider;

  public Provider<CookbookView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<MenuForDetailsPresenter> presenterProvider;

  public MenuForDetailsDaggerComponent(AppComponent appComponent, CookbookView view) {
    initialize(appComponent, view);
  }

  public static MenuForDetailsComponent.Builder builder() {
    return new Builder();
  }

  public final void initialize(AppComponent appComponent, CookbookView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck keeps the first value it gets, so the model factory runs at most once per
    // component. The three adapters are passed as providers, so AppComponent is not queried until
    // the model is first needed.
    this.menuForDetailsModelProvider =
        DoubleCheck.provider(
            MenuForDetailsModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view already exists when the component is built, so it is wrapped directly, and get()
    // returns that same object every time.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // This provider is cached too, so injecting two activities from one component hands both the
    // same presenter and, through it, the same model. The raw Provider cast is an unchecked
    // conversion, which the class-level SuppressWarnings covers.
    this.presenterProvider =
        DoubleCheck.provider(
            MenuForDetailsPresenterFactory.create(
                (Provider) menuForDetailsModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MenuForDetailsActivity activity) {
    injectMenuForDetailsActivity(activity);
  }

  // The first presenterProvider.get() builds the presenter, which pulls in the model and through
  // it the AppComponent adapters. A null from AppComponent therefore surfaces here as a
  // NullPointerException, not at build(). The instance passed in is returned unchanged.
  public final MenuForDetailsActivity injectMenuForDetailsActivity(MenuForDetailsActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements MenuForDetailsComponent.Builder {
    public CookbookView view;

    public AppComponent appComponent;

    public Builder() {}

    @Override
    public MenuForDetailsComponent build() {
      // checkBuilderRequirement throws IllegalStateException for an unset value. The view is
      // checked first, so it is the one named when both are missing.
      Preconditions.checkBuilderRequirement(view, CookbookView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MenuForDetailsDaggerComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is refused here with a NullPointerException rather than at build(). Calling this
      // again replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(CookbookView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  // No adapter holds a value of its own: each get() calls the AppComponent accessor again, so any
  // reuse comes from AppComponent itself or from the DoubleCheck that wraps the consumer. The
  // message turns a null return into a NullPointerException.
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
