package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleApplyFragment;

import shop.mvp.contract.SaleListView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped component of SaleApplyFragment. Apart from the bound view, only bindings that
 * AppComponent exposes are reachable.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface SaleApplyComponent {
    void inject(SaleApplyFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Makes the view injectable; build() fails unless appComponent and view were both supplied
         * first.
         */
        @BindsInstance
        Builder view(SaleListView view);

        SaleApplyComponent build();
    }
}
