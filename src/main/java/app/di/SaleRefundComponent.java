package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleRefundFragment;

import shop.mvp.contract.SaleItemViewThree;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped component of SaleRefundFragment. Apart from the bound view, only bindings that
 * AppComponent exposes are reachable.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface SaleRefundComponent {
    void inject(SaleRefundFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Makes the view injectable; build() fails unless appComponent and view were both supplied
         * first.
         */
        @BindsInstance
        Builder view(SaleItemViewThree view);

        SaleRefundComponent build();
    }
}
