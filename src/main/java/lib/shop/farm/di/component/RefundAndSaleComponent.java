package lib.shop.farm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.RefundAndSaleActivity;

import shop.mvp.contract.ExtraView5;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of RefundAndSaleActivity. Apart from the bound view, only bindings that
 * AppComponent exposes are reachable.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface RefundAndSaleComponent {
    void inject(RefundAndSaleActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Makes the view injectable; build() fails unless appComponent and view were both supplied
         * first.
         */
        @BindsInstance
        Builder view(ExtraView5 view);

        RefundAndSaleComponent build();
    }
}
