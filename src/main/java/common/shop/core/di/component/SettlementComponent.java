/*
 * Creates SettlementPresenter for SettlementActivity. The constructor wraps a lambda in
 * DoubleCheck, so one component hands the same presenter to every inject, and that presenter is
 * built from the view alone on the first call.
 */
package common.shop.core.di.component;

import app.presenter.injector.ActivityPresenterInjector;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.mvp.presenter.SettlementPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.SettlementActivity;

import common.shop.core.mvp.view.SettlementView;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Builds the SettlementActivity graph: one presenter per component, holding the bound view.
 */
public final class SettlementComponent {
  public Provider<SettlementPresenter> presenterProvider;

  public SettlementComponent(AppComponent appComponent, SettlementView view) {
    // The lambda captures view. DoubleCheck runs it once, on the first get, and returns the cached
    // presenter after that.
    this.presenterProvider = DoubleCheck.provider(() -> new SettlementPresenter(view));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SettlementActivity activity) {
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  /** build() fails unless both view and appComponent were set. */
  public static final class Builder {
    public SettlementView view;

    public AppComponent appComponent;

    public Builder view(SettlementView view) {
      // Null throws NullPointerException here, so build only fails for a field that was never set.
      this.view = checkNotNull(view);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public SettlementComponent build() {
      // view is checked before appComponent; the first one that is unset raises
      // IllegalStateException naming its type.
      checkBuilderRequirement(view, SettlementView.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new SettlementComponent(appComponent, view);
    }
  }
}
