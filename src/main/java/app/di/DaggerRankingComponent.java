/*
 * Builds the object graph for RankingActivity. A Builder collects a RankingView and an
 * AppComponent, the constructor wires one provider per dependency, and inject hands the activity a
 * presenter built from them. Application-wide objects are pulled from the AppComponent by nested
 * providers on every request. The model and presenter are each created at most once per component
 * instance. Wiring requests nothing, so the AppComponent is first queried at injection.
 */
package app.di;

import android.app.Application;

import shop.mvp.contract.RankingView;
import app.di.model.RankingModelFactory;
import app.di.presenter.RankingPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.RankingModel;
import com.cyvitec.farm_shop.mvp.presenter.RankingPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.RankingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings("unchecked")
public final class DaggerRankingComponent implements RankingComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> provideGsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped, so one model is created on the first get() and reused by every later
   * get() on this component.
   */
  public Provider<RankingModel> rankingModelProvider;

  public Provider<RankingView> provideViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Memoized too: all injections through one component share a single presenter, whose first
   * creation pulls the model and the AppComponent objects.
   */
  public Provider<RankingPresenter> provideRankingPresenterProvider;

  /**
   * Only providers are built here and no value is requested, so a null from an AppComponent method
   * appears at injection time.
   */
  public DaggerRankingComponent(AppComponent appComponent, RankingView view) {
    initialize(appComponent, view);
  }

  public static RankingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are set in dependency order: the model factory needs the repository, Gson and
   * application providers, and the presenter factory needs the model, view and the rest, so
   * assigning a consumer first would capture null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponent, final RankingView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.provideGsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    this.rankingModelProvider =
        DoubleCheck.provider(
            RankingModelFactory.create(
                repositoryManagerProvider, provideGsonProvider, applicationProvider));
    // Gives back the builder's view unchanged on every request; null was already rejected by the
    // builder.
    this.provideViewProvider =
        InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // Passing the model provider as a raw Provider relies on the class-level unchecked
    // suppression.
    this.provideRankingPresenterProvider =
        DoubleCheck.provider(
            RankingPresenterFactory.create(
                (Provider) rankingModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(RankingActivity rankingActivity) {
    injectRankingActivity(rankingActivity);
  }

  /**
   * Asks the memoized provider, so the first call builds model and presenter and later calls reuse
   * them; the activity is returned.
   */
  public final RankingActivity injectRankingActivity(RankingActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, provideRankingPresenterProvider.get());
    return instance;
  }

  /**
   * Setters can be called in any order and repeated, keeping the last value; null is rejected
   * immediately with NullPointerException.
   */
  public static final class Builder implements RankingComponent.Builder {
    public RankingView view;

    public AppComponent appComponent;

    @Override
    public Builder view(RankingView view) {
      this.view = checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped, so a component is never built
     * missing an input.
     */
    @Override
    public RankingComponent build() {
      checkBuilderRequirement(view, RankingView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRankingComponent(appComponent, view);
    }
  }

  /**
   * Stores no result: each get() calls the AppComponent again and throws NullPointerException with
   * the message if it returns null. The five sibling providers do the same for their own
   * AppComponent method.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
