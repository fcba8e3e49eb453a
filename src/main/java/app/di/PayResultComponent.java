/*
 * Declares an activity-scoped Dagger component for PayResultActivity that joins PayResultModule
 * with AppComponent's exposed objects and is created through the nested Builder.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.PayResultActivity;

import app.shop.core.di.module.PayResultModule;
import shop.mvp.contract.OrderPayView2;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PayResultModule.class, dependencies = AppComponent.class)
public interface PayResultComponent {
    /**
     * Injects the activity's members; call only on a component whose view and AppComponent were
     * both set before build().
     */
    void inject(PayResultActivity activity);

    @Component.Builder
    interface Builder {
        //给 @BindsInstance 注解传入 view
        @BindsInstance
        Builder view(OrderPayView2 view);

        /**
         * Provides the dependency component; omitting it makes Dagger's build() throw
         * IllegalStateException.
         */
        Builder appComponent(AppComponent component);

        PayResultComponent build();
    }
}
