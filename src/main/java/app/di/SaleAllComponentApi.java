package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleAllFragment;

import shop.mvp.contract.SaleItemView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Component of SaleAllFragment, implemented by SaleAllComponent2. Apart from the bound view, only bindings that
 * AppComponent exposes are reachable.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface SaleAllComponentApi {
    void inject(SaleAllFragment fragment);

    @Component.Builder
    interface ComponentBuilderApi {
        ComponentBuilderApi appComponent(AppComponent appComponent);

        @BindsInstance
        ComponentBuilderApi view(SaleItemView view);

        SaleAllComponentApi build();
    }
}
