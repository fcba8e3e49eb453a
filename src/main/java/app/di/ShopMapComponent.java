package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.ShopMapActivity;

import shop.mvp.contract.ShopInfoView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * An activity-scoped component that depends on AppComponent (implementation: DaggerShopMapComponent).
 * Both the ShopInfoView and the AppComponent must be given before build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ShopMapComponent {
    void inject(ShopMapActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ShopInfoView view);

        Builder appComponent(AppComponent component);

        ShopMapComponent build();
    }
}
