/*
 * Component for LocationFailActivity built by hand. Builder checks the view and the AppComponent,
 * and the constructor sets up two DoubleCheck providers, one for LocationFailModel and one for
 * LocationFailPresenter. Nothing is created until inject asks for the presenter, whose provider
 * then asks for the model, so one component yields one model and one presenter however often
 * inject runs.
 */
package component;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.mvp.model.LocationFailModel;
import com.cyvitec.farm_shop.mvp.presenter.LocationFailPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.LocationFailActivity;

import contract.LocationFailViewContract;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Builds the LocationFailActivity graph: one model and one presenter per component, with the
 * shared services taken from the AppComponent.
 */
public final class ActivityComponentBuilder {
  public Provider<LocationFailModel> modelProvider;

  public Provider<LocationFailPresenter> presenterProvider;

  public ActivityComponentBuilder(AppComponent appComponent, LocationFailViewContract view) {
    // Runs once, on the first presenter request. A null repository manager throws
    // NullPointerException; Gson and Application are filled in as fields.
    this.modelProvider = DoubleCheck.provider(() -> {
      LocationFailModel model = new LocationFailModel(checkNotNull(appComponent.repositoryManager()));
      model.mGson = appComponent.gson();
      model.mApplication = appComponent.application();
      return model;
    });
    this.presenterProvider = DoubleCheck.provider(() -> {
      // Taking the model through modelProvider ties the presenter to the single cached model; the
      // remaining services are set as fields after construction.
      LocationFailPresenter presenter = new LocationFailPresenter(modelProvider.get(), view);
      presenter.errorHandler = appComponent.rxErrorHandler();
      presenter.mApplication = appComponent.application();
      presenter.mImageLoader = appComponent.imageLoader();
      presenter.appManager = appComponent.appManager();
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(LocationFailActivity activity) {
    // The activity's mPresenter field is set directly, and repeated calls assign the same cached
    // presenter.
    activity.mPresenter = presenterProvider.get();
  }

  /** build() fails unless both view and appComponent were set. */
  public static final class Builder {
    public LocationFailViewContract view;

    public AppComponent appComponent;

    public Builder view(LocationFailViewContract view) {
      this.view = checkNotNull(view);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public ActivityComponentBuilder build() {
      // view is checked first; a missing one throws IllegalStateException naming its type.
      checkBuilderRequirement(view, LocationFailViewContract.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponentBuilder(appComponent, view);
    }
  }
}
