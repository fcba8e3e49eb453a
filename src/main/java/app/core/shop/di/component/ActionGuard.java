/*
 * Graph for NewsActivity laid out like a Dagger component but implementing no component interface.
 * Builder collects the view and AppComponent, build() checks both and calls the constructor, and
 * initialize() wires the providers once. Three AppComponent-backed providers feed
 * NewsModelFactory. The model provider, the view and four AppComponent-backed providers feed
 * NewsPresenterFactory. inject() then pulls the presenter and hands it to
 * ActivityPresenterInjector.
 */
package app.core.shop.di.component;

import android.app.Application;

import app.presenter.injector.ActivityPresenterInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.di.model.NewsModelFactory;
import app.di.presenter.NewsPresenterFactory;
import com.cyvitec.farm_shop.mvp.model.NewsModel;
import com.cyvitec.farm_shop.mvp.presenter.NewsPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.NewsActivity;
import shop.mvp.contract.NewsView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Builds the NewsActivity graph. The model and presenter live as long as this instance, and shared
 * services are fetched from the AppComponent.
 */
@SuppressWarnings("unchecked")
public final class ActionGuard {
  /**
   * Factories keep the provider objects they were given, so replacing one of these fields after
   * initialize does not change the wired graph.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<NewsModel> modelProvider;

  public Provider<NewsView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<NewsPresenter> presenterProvider;

  /**
   * Runs initialize at once, so every provider is wired before inject can be called.
   */
  public ActionGuard(AppComponent appComponent, NewsView view) {
    initialize(appComponent, view);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is assigned before the factory call that receives it, since a
   * factory keeps the value passed at that moment.
   */
  public final void initialize(final AppComponent appComponent, final NewsView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Wrapped in DoubleCheck, so one NewsModel is created and reused for this component.
    this.modelProvider =
        DoubleCheck.provider(
            NewsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view passed in becomes a provider that returns that same instance on every get().
    this.viewProvider = InstanceFactory.create(view);
    // These three providers feed only the presenter factory; applicationProvider feeds both
    // factories.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // One presenter per component. The unchecked cast passes the model provider without its
    // generic type.
    this.presenterProvider =
        DoubleCheck.provider(
            NewsPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call makes DoubleCheck create the presenter; later calls on this instance hand over
   * that same presenter, even to another NewsActivity.
   */
  public void inject(NewsActivity newsActivity) {
    ActivityPresenterInjector.injectPresenter(newsActivity, presenterProvider.get());
  }

  /**
   * build() fails unless both view and appComponent were set. A repeated setter call overwrites
   * the earlier value.
   */
  public static final class Builder {
    public NewsView view;

    public AppComponent appComponent;

    /**
     * checkNotNull rejects null here with NullPointerException, before build() is reached.
     */
    public Builder view(NewsView view) {
      this.view = checkNotNull(view);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing view or appComponent makes checkBuilderRequirement throw IllegalStateException
     * naming the missing type.
     */
    public ActionGuard build() {
      checkBuilderRequirement(view, NewsView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActionGuard(appComponent, view);
    }
  }

  /**
   * Each provider below delegates on every get() to the AppComponent, without caching. A null
   * from the accessor throws NullPointerException.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    /**
     * Kept as passed; get() asks it anew each time, so whether callers share an instance is
     * decided by AppComponent.
     */
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the model factory, together with the repository manager and application providers.
   */
  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only AppComponent-backed provider passed to both the model and the presenter factory.
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This and the two providers below feed only the presenter factory.
   */
  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
