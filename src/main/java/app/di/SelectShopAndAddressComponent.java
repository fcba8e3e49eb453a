/*
 * Declares an activity-scoped Dagger component that injects SelectShopAndAddressActivity from
 * AppComponent bindings and SelectShopAndAddressModule.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.SelectShopAndAddressActivity;

import app.shop.core.di.module.SelectShopAndAddressModule;
import shop.mvp.contract.AddressView2;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectShopAndAddressModule.class)
public interface SelectShopAndAddressComponent {
    void inject(SelectShopAndAddressActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The AddressView2 passed here becomes a graph binding; the generated builder requires it
         * and appComponent before build() succeeds.
         */
        @BindsInstance
        SelectShopAndAddressComponent.Builder view(AddressView2 view);

        SelectShopAndAddressComponent.Builder appComponent(AppComponent appComponent);

        SelectShopAndAddressComponent build();
    }
}
