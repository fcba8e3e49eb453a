/*
 * Declares an activity-scoped Dagger component for PickUpStoresActivity. It uses
 * PickUpStoresModule and AppComponent's exposed objects, with the PickUpShopView supplied through
 * the nested Builder.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.PickUpStoresActivity;

import app.shop.core.di.module.PickUpStoresModule;
import shop.mvp.contract.PickUpShopView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = { PickUpStoresModule.class })
public interface PickUpStoresComponent2 {
    // Injects the activity's members from this graph; requires a component built with both inputs
    // present.
    void inject(PickUpStoresActivity activity);

    @Component.Builder
    public static interface Builder {
        /**
         * Puts the given view into the graph so module bindings can ask for PickUpShopView;
         * build() rejects a missing view.
         */
        @BindsInstance
        PickUpStoresComponent2.Builder view(PickUpShopView view);

        PickUpStoresComponent2.Builder appComponent(AppComponent component);

        PickUpStoresComponent2 build();
    }
}
