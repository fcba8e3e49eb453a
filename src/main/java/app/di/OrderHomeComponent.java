/*
 * Declares the activity-scoped component that injects OrderHomeActivity, using OrderHomeModule
 * plus objects exposed by AppComponent; its builder binds a UserBaseView and takes the
 * AppComponent before build.
 */
package app.di;

import shop.mvp.contract.UserBaseView;
import app.di.module.OrderHomeModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.OrderHomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderHomeModule.class, dependencies = AppComponent.class)
public interface OrderHomeComponent {
    void inject(OrderHomeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given UserBaseView directly so module code can request it.
         */
        @BindsInstance
        OrderHomeComponent.Builder view(UserBaseView view);

        OrderHomeComponent.Builder appComponent(AppComponent appComponent);

        OrderHomeComponent build();
    }
}
