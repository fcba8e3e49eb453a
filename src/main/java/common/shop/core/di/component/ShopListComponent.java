/*
 * Builds ShopListPresenter for ShopListActivity by hand once Builder has an AppComponent and a
 * ShopListView. Each inject makes a new presenter from the repository manager, the RxErrorHandler
 * and the view, and keeps no reference to it.
 */
package common.shop.core.di.component;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.mvp.presenter.ShopListPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.ShopListActivity;

import app.presenter.injector.ActivityPresenterInjector;
import common.shop.core.mvp.view.ShopListView;
import dagger.internal.Preconditions;

/**
 * Wires ShopListActivity to a new ShopListPresenter built from AppComponent services and the ShopListView given to the builder. Both must
 * be set before build().
 */
public final class ShopListComponent {
    public final AppComponent appComponent;
    public final ShopListView view;

    public ShopListComponent(AppComponent appComponent, ShopListView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ShopListActivity activity) {
        // The services are read from AppComponent on each call, and repeated calls produce
        // separate presenters.
        ActivityPresenterInjector.injectPresenter(activity, new ShopListPresenter(appComponent.repositoryManager(), appComponent.rxErrorHandler(), view));
    }

    public static final class Builder {
        public AppComponent appComponent;
        public ShopListView view;

        public Builder appComponent(AppComponent appComponent) {
            // NullPointerException for a null argument, so build only has to detect a setter that
            // was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ShopListView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public ShopListComponent build() {
            // Throws IllegalStateException naming whichever of appComponent or view is missing,
            // appComponent first.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ShopListView.class);
            return new ShopListComponent(appComponent, view);
        }
    }
}
