/*
 * Wires a CategoryListFragment to its presenter. Builder gathers a SecondCategoryView and an
 * AppComponent, and build() constructs the component. initialize turns the AppComponent accessors
 * into local lambda providers and wraps the model and presenter factories in caching providers.
 * inject then passes the presenter to the fragment through FragmentPresenterInjector. The
 * AppComponent-backed providers are local variables rather than fields, so afterwards only the
 * model, view and presenter providers stay reachable from the component.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CategoryListModel;
import com.cyvitec.farm_shop.mvp.presenter.CategoryListPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.CategoryListFragment;

import app.di.model.CategoryListModelFactory;
import app.di.presenter.CategoryListPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.SecondCategoryView;

/**
 * Wires one CategoryListFragment to a single CategoryListPresenter per component instance. The
 * model is shared through DoubleCheck; the view is the instance given to the builder.
 */
public final class DaggerCategoryListComponent implements CategoryListComponent {
  public Provider<CategoryListModel> modelProvider;

  public Provider<SecondCategoryView> viewProvider;

  public Provider<CategoryListPresenter> presenterProvider;

  public DaggerCategoryListComponent(AppComponent appComponent, SecondCategoryView view) {
    initialize(appComponent, view);
  }

  public static CategoryListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep the providers they are given, so each field is set before it is handed on.
   */
  public final void initialize(final AppComponent appComponent, SecondCategoryView view) {
    // Each lambda captures appComponent and calls its accessor on every get(). A null result
    // throws NullPointerException with the given message.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gson = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> application = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck builds the model on first use and returns that same instance for the rest of
    // this component's life.
    this.modelProvider = DoubleCheck.provider(CategoryListModelFactory.create(repositoryManager, gson, application));
    this.viewProvider = InstanceFactory.create(view);
    // The raw Provider cast drops modelProvider's generic type. Like the model, the presenter is
    // built once, on the first inject.
    this.presenterProvider =
        DoubleCheck.provider(
            CategoryListPresenterFactory.create(
                (Provider) modelProvider, viewProvider, rxErrorHandler, application, imageLoader, appManager));
  }

  /**
   * Repeat calls return the cached presenter, so two fragments injected from one component would
   * share one CategoryListPresenter.
   */
  @Override
  public void inject(CategoryListFragment fragment) {
    FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
  }

  /**
   * Both setters must be called, in either order, before build().
   */
  public static final class Builder implements CategoryListComponent.Builder {
    public SecondCategoryView view;

    public AppComponent appComponent;

    /**
     * The view setter here is named bindInstance. It rejects null at once with
     * NullPointerException, and a second call replaces the stored view.
     */
    @Override
    public Builder bindInstance(SecondCategoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The view is checked before appComponent, so with neither set the IllegalStateException names
     * SecondCategoryView. The order of the setter calls does not matter.
     */
    @Override
    public CategoryListComponent build() {
      Preconditions.checkBuilderRequirement(view, SecondCategoryView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCategoryListComponent(appComponent, view);
    }
  }
}
