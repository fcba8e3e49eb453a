package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.SelectShopActivity;

import shop.mvp.contract.ShopListView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * An activity-scoped component that depends on AppComponent (implementation: DaggerSelectShopComponent).
 * Both the ShopListView and the AppComponent must be given before build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SelectShopComponent {
    void inject(SelectShopActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ShopListView view);

        Builder appComponent(AppComponent component);

        SelectShopComponent build();
    }
}
