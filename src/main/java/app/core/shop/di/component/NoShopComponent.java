package app.core.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.NoShopActivity;

import shop.mvp.contract.EmptyView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph of the no-shop screen: the view bound here, the rest from AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface NoShopComponent {
    void inject(NoShopActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(EmptyView view);

        NoShopComponent build();
    }
}
