/*
 * Builds SelectAddressPresenter for SelectAddressActivity by hand from the AppComponent and
 * SelectAddressView that Builder requires. Each inject creates a fresh SelectShopAndAddressModel
 * and presenter, so nothing is shared between calls.
 */
package common.shop.client.di.component;

import com.cyvitec.farm_shop.mvp.model.SelectShopAndAddressModel;
import com.cyvitec.farm_shop.mvp.presenter.SelectAddressPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.SelectAddressActivity;
import com.jess.arms.di.component.AppComponent;

import app.presenter.injector.ActivityPresenterInjector;
import common.shop.client.mvp.contract.SelectAddressView;
import dagger.internal.Preconditions;

/**
 * Wires SelectAddressActivity to a SelectAddressPresenter over the address model of the live address picker
 * (SelectShopAndAddressModel), built from the AppComponent's services. Both must be set before build().
 */
public final class SelectAddressComponent {
    public final AppComponent appComponent;
    public final SelectAddressView view;

    public SelectAddressComponent(AppComponent appComponent, SelectAddressView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SelectAddressActivity activity) {
        // The repository manager goes in through the constructor; gson and application are plain
        // fields assigned next, before the presenter receives the model.
        SelectShopAndAddressModel model = new SelectShopAndAddressModel(appComponent.repositoryManager());
        model.gson = appComponent.gson();
        model.application = appComponent.application();
        // The presenter gets the model, the view and AppComponent's RxErrorHandler; a second
        // inject builds a new model and presenter.
        ActivityPresenterInjector.injectPresenter(activity, new SelectAddressPresenter(model, view, appComponent.rxErrorHandler()));
    }

    public static final class Builder {
        public AppComponent appComponent;
        public SelectAddressView view;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException for null, so a builder field is either
            // unset or non-null.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(SelectAddressView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public SelectAddressComponent build() {
            // Throws IllegalStateException naming the missing type if a setter was skipped;
            // appComponent is checked first.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, SelectAddressView.class);
            return new SelectAddressComponent(appComponent, view);
        }
    }
}
