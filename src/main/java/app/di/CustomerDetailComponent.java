package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.CustomerDetailActivity;

import shop.mvp.contract.CustomerDetailView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of CustomerDetailActivity. Apart from the bound view, only bindings that AppComponent
 * exposes are reachable.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface CustomerDetailComponent {
    void inject(CustomerDetailActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Makes the view injectable; build() fails unless appComponent and view were both supplied
         * first.
         */
        @BindsInstance
        Builder module(CustomerDetailView view);

        CustomerDetailComponent build();
    }
}
