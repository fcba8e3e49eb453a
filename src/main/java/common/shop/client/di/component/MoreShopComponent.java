/*
 * Builds MoreShopPresenter for MoreShopActivity by hand; Builder requires an AppComponent and a
 * MoreShopView. Each inject creates a new presenter from the view alone.
 */
package common.shop.client.di.component;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.mvp.presenter.MoreShopPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.MoreShopActivity;

import app.presenter.injector.ActivityPresenterInjector;
import common.shop.client.mvp.contract.MoreShopView;
import dagger.internal.Preconditions;

/**
 * Wires MoreShopActivity to a new MoreShopPresenter built from AppComponent services and the MoreShopView given to the builder. Both must
 * be set before build().
 */
public final class MoreShopComponent {
    public final AppComponent appComponent;
    public final MoreShopView view;

    public MoreShopComponent(AppComponent appComponent, MoreShopView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MoreShopActivity activity) {
        // Nothing is cached: a second inject call builds a second presenter around the same view.
        ActivityPresenterInjector.injectPresenter(activity, new MoreShopPresenter(view));
    }

    public static final class Builder {
        public AppComponent appComponent;
        public MoreShopView view;

        public Builder appComponent(AppComponent appComponent) {
            // Null throws NullPointerException here, so build only fails for a setter that was
            // never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(MoreShopView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public MoreShopComponent build() {
            // Throws IllegalStateException naming the first unset type; appComponent is checked
            // before view.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, MoreShopView.class);
            return new MoreShopComponent(appComponent, view);
        }
    }
}
