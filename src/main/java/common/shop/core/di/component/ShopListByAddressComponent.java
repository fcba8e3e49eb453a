/*
 * Builds ShopListByAddressPresenter for ShopListByAddressActivity by hand; Builder requires an
 * AppComponent and a ShopListByAddressView. Each inject creates a new presenter from
 * AppComponent's repository manager and RxErrorHandler plus the view, with nothing cached.
 */
package common.shop.core.di.component;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.mvp.presenter.ShopListByAddressPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.ShopListByAddressActivity;

import app.presenter.injector.ActivityPresenterInjector;
import common.shop.core.mvp.view.ShopListByAddressView;
import dagger.internal.Preconditions;

/**
 * Wires ShopListByAddressActivity to a new ShopListByAddressPresenter built from AppComponent services and the ShopListByAddressView given to the builder. Both must
 * be set before build().
 */
public final class ShopListByAddressComponent {
    public final AppComponent appComponent;
    public final ShopListByAddressView view;

    public ShopListByAddressComponent(AppComponent appComponent, ShopListByAddressView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ShopListByAddressActivity activity) {
        // A second inject call gives a second presenter, with the services fetched from
        // AppComponent at that moment.
        ActivityPresenterInjector.injectPresenter(activity, new ShopListByAddressPresenter(appComponent.repositoryManager(), appComponent.rxErrorHandler(), view));
    }

    public static final class Builder {
        public AppComponent appComponent;
        public ShopListByAddressView view;

        public Builder appComponent(AppComponent appComponent) {
            // Null throws NullPointerException here, so build only catches a setter that was never
            // called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ShopListByAddressView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public ShopListByAddressComponent build() {
            // IllegalStateException names the missing type; appComponent is checked before view.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ShopListByAddressView.class);
            return new ShopListByAddressComponent(appComponent, view);
        }
    }
}
