package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.AddressToManageActivity;

import shop.mvp.contract.AddressView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * An activity-scoped component that depends on AppComponent (implementation:
 * DaggerAddressToManageComponent). Both the AddressView and the AppComponent must be given before
 * build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface AddressToManageComponent {
    void inject(AddressToManageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddressView view);

        Builder appComponent(AppComponent component);

        AddressToManageComponent build();
    }
}
