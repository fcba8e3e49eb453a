package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.LocationAddressActivity;

import shop.mvp.contract.RefreshView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * An activity-scoped component that depends on AppComponent (implementation:
 * LocationAddressComponent2). Both the RefreshView and the AppComponent must be given before
 * build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface LocationAddressComponentApi {
    void inject(LocationAddressActivity activity);

    @Component.Builder
    interface ComponentBuilderApi {
        @BindsInstance
        ComponentBuilderApi view(RefreshView view);

        ComponentBuilderApi appComponent(AppComponent component);

        LocationAddressComponentApi build();
    }
}
