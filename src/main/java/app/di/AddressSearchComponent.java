package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.AddressSearchActivity;

import shop.mvp.contract.StubView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * An activity-scoped component that depends on AppComponent (implementation:
 * DaggerAddressSearchComponent). Both the StubView and the AppComponent must be given before
 * build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface AddressSearchComponent {
    void inject(AddressSearchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StubView view);

        Builder appComponent(AppComponent component);

        AddressSearchComponent build();
    }
}
