/*
 * Builds the presenter for OrderMapDetailActivity by hand from an AppComponent and a view, both
 * required by Builder.build(). Each inject call creates a fresh OrderDetailModel and
 * OrderMapDetailPresenter, so nothing is cached between calls.
 */
package com.example.shop.di.component;

import com.cyvitec.farm_shop.mvp.model.OrderDetailModel;
import com.cyvitec.farm_shop.mvp.presenter.OrderMapDetailPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.OrderMapDetailActivity;
import com.example.shop.mvp.contract.OrderMapDetailView;
import com.jess.arms.di.component.AppComponent;

import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.Preconditions;

/**
 * Wires OrderMapDetailActivity to an OrderMapDetailPresenter over the order detail model, built from the
 * AppComponent's services and the view given to the builder. Both must be set before build().
 */
public final class DaggerOrderMapDetailComponent {
    public final AppComponent appComponent;
    public final OrderMapDetailView view;

    public DaggerOrderMapDetailComponent(AppComponent appComponent, OrderMapDetailView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(OrderMapDetailActivity activity) {
        // The repository manager goes in through the constructor. Gson and Application are plain
        // fields assigned next, before the model reaches the presenter.
        OrderDetailModel model = new OrderDetailModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        // A second inject call builds a second model and presenter; the services are fetched from
        // AppComponent at that moment.
        ActivityPresenterInjector.injectPresenter(activity, new OrderMapDetailPresenter(model, view, appComponent.rxErrorHandler()));
    }

    public static final class Builder {
        public AppComponent appComponent;
        public OrderMapDetailView view;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException at once for a null argument, so a builder
            // field is either unset or non-null.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(OrderMapDetailView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerOrderMapDetailComponent build() {
            // Throws IllegalStateException naming the missing type if a setter was never called;
            // appComponent is checked before view.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, OrderMapDetailView.class);
            return new DaggerOrderMapDetailComponent(appComponent, view);
        }
    }
}
