package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.OrderDetailActivity;

import shop.mvp.contract.OrderDetailView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of OrderDetailActivity. Apart from the bound view, only bindings that
 * AppComponent exposes are reachable.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Makes the view injectable; build() fails unless appComponent and view were both supplied
         * first.
         */
        @BindsInstance
        Builder view(OrderDetailView view);

        OrderDetailComponent build();
    }
}
