package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDEvaluateFragment;

import shop.mvp.contract.OrderActionView2;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped component of OrderDEvaluateFragment. Apart from the bound view, only bindings that
 * AppComponent exposes are reachable.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface OrderDEvaluateComponent {
    void inject(OrderDEvaluateFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Makes the view injectable; build() fails unless appComponent and view were both supplied
         * first.
         */
        @BindsInstance
        Builder view(OrderActionView2 view);

        OrderDEvaluateComponent build();
    }
}
