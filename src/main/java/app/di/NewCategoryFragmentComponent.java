/*
 * Wires the category tab's presenter from an AppComponent and a HomeCategoryView, using lambdas
 * instead of separate provider classes and building the model inline. Builder.build() validates
 * both inputs and calls the constructor, which runs initialize(). inject() then pulls the cached
 * presenter and passes it to the fragment through FragmentPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.NewCategoryFragmentModel;
import com.cyvitec.farm_shop.mvp.presenter.NewCategoryFragmentPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.NewCategoryFragment;

import app.di.presenter.NewCategoryFragmentPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.HomeCategoryModel2;
import shop.mvp.contract.HomeCategoryView;

/**
 * Component of the category tab (NewCategoryFragment), written the way Dagger generates one: one
 * NewCategoryFragmentModel and one NewCategoryFragmentPresenter per component, the view being the
 * instance given to the builder.
 */
public final class NewCategoryFragmentComponent {
  /**
   * Declared as HomeCategoryModel2 but filled with a NewCategoryFragmentModel, so that class must
   * be assignable to HomeCategoryModel2 for this to compile.
   */
  public Provider<HomeCategoryModel2> modelProvider;

  public Provider<HomeCategoryView> viewProvider;

  public Provider<NewCategoryFragmentPresenter> presenterProvider;

  public NewCategoryFragmentComponent(AppComponent appComponent, HomeCategoryView view) {
    initialize(appComponent, view);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep the providers they are given, so each field is set before it is handed on.
   */
  public final void initialize(final AppComponent appComponent, HomeCategoryView view) {
    // These are locals rather than fields, captured only by the model lambda and the presenter
    // factory. Each lambda re-runs its AppComponent accessor on every get() and throws
    // NullPointerException with this message when the accessor returns null.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gson = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> application = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    this.modelProvider = DoubleCheck.provider(() -> {
      // The repository manager goes to the constructor, and Gson and Application are written into
      // public fields after construction. DoubleCheck runs this block once, on the first get().
      NewCategoryFragmentModel model = new NewCategoryFragmentModel(repositoryManager.get());
      model.mGson = gson.get();
      model.mApplication = application.get();
      return model;
    });
    this.viewProvider = InstanceFactory.create(view);
    // The same application lambda feeds both the model and the presenter, so both read
    // AppComponent.application().
    this.presenterProvider =
        DoubleCheck.provider(
            NewCategoryFragmentPresenterFactory.create(
                modelProvider, viewProvider, rxErrorHandler, application, imageLoader, appManager));
  }

  public void inject(NewCategoryFragment fragment) {
    // Repeat calls reuse the presenter that the first get() built.
    FragmentPresenterInjector.injectPresenter(fragment, presenterProvider.get());
  }

  /**
   * Both setters must be called, in either order, before build().
   */
  public static final class Builder {
    /**
     * Null until view() runs; build() rejects null with IllegalStateException.
     */
    public HomeCategoryView view;

    public AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A null view throws NullPointerException immediately.
     */
    public Builder view(HomeCategoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public NewCategoryFragmentComponent build() {
      // View is checked before appComponent, so a builder with neither set reports
      // HomeCategoryView.
      Preconditions.checkBuilderRequirement(view, HomeCategoryView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NewCategoryFragmentComponent(appComponent, view);
    }
  }
}
