/*
 * Declares an activity-scoped Dagger component for FrequentlyPurchasedActivity. It draws on
 * FrequentlyPurchasedModule plus whatever AppComponent exposes, and the nested Builder binds the
 * CommodityListView.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.FrequentlyPurchasedActivity;

import app.shop.core.di.module.FrequentlyPurchasedModule;
import shop.mvp.contract.CommodityListView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = { FrequentlyPurchasedModule.class })
public interface FrequentlyPurchasedComponent2 {
    // Injects the activity's members; only valid on a component built with both the view and the
    // AppComponent set.
    void inject(FrequentlyPurchasedActivity activity);

    @Component.Builder
    public static interface Builder {
        /**
         * Binds the passed view into the graph so module bindings can request CommodityListView;
         * leaving it unset makes build() throw IllegalStateException.
         */
        @BindsInstance
        FrequentlyPurchasedComponent2.Builder view(CommodityListView view);

        FrequentlyPurchasedComponent2.Builder appComponent(AppComponent component);

        FrequentlyPurchasedComponent2 build();
    }
}
