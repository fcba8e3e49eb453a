package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.AddAddressActivity;

import shop.mvp.contract.AddressShopView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * An activity-scoped component that depends on AppComponent (implementation: ActivityComponentFactory2).
 * Both the AddressShopView and the AppComponent must be given before build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface AddAddressComponent {
    void inject(AddAddressActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddressShopView view);

        Builder appComponent(AppComponent component);

        AddAddressComponent build();
    }
}
