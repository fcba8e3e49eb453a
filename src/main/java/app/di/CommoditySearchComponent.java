/*
 * Wires a CommoditySearchActivity to its presenter. The constructor makes a memoized
 * SearchPageModel2 provider that builds a CommoditySearchModel from the AppComponent's repository
 * manager and then sets its gson and application fields. It also makes a memoized presenter
 * provider over that model, the view and method references to the AppComponent's services. The
 * first inject creates model and presenter, and later calls reuse them.
 */
package app.di;

import com.cyvitec.farm_shop.mvp.model.CommoditySearchModel;
import com.cyvitec.farm_shop.mvp.presenter.CommoditySearchPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CommoditySearchActivity;
import com.jess.arms.di.component.AppComponent;

import app.di.presenter.CommoditySearchPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import shop.mvp.contract.SearchPageModel2;
import shop.mvp.contract.SearchView;

/**
 * Wires CommoditySearchActivity to one CommoditySearchPresenter (over one CommoditySearchModel) per component,
 * with the AppComponent's services and the SearchView given to the builder. Both must be set before build().
 */
public final class CommoditySearchComponent {
    public final Provider<CommoditySearchPresenter> presenterProvider;

    public CommoditySearchComponent(AppComponent appComponent, SearchView view) {
        // The lambda runs at most once per component, so AppComponent is first queried when the
        // presenter is first requested, not during construction.
        Provider<SearchPageModel2> model = DoubleCheck.provider(() -> {
            CommoditySearchModel m = new CommoditySearchModel(appComponent.repositoryManager());
            m.gson = appComponent.gson();
            m.application = appComponent.application();
            return m;
        });
        // These method references call the AppComponent on each get() and, unlike the provider
        // classes in the builder-based components, never check the results for null.
        this.presenterProvider = DoubleCheck.provider(CommoditySearchPresenterFactory.create(model, () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(CommoditySearchActivity activity) {
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    /**
     * build() checks appComponent before view, so with both unset the error names AppComponent.
     */
    public static final class Builder {
        public AppComponent appComponent;
        public SearchView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(SearchView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public CommoditySearchComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, SearchView.class);
            return new CommoditySearchComponent(appComponent, view);
        }
    }
}
