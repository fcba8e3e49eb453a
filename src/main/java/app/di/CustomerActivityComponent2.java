/*
 * Declares an activity-scoped Dagger component that joins AppComponent's exposed bindings with
 * CustomerActivityModule, and fills the injectable fields of a CustomerActivity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.CustomerActivity;

import app.shop.main.di.module.CustomerActivityModule;
import shop.mvp.contract.CustomerServiceView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CustomerActivityModule.class)
public interface CustomerActivityComponent2 {
    /**
     * 自定义Component时必须有此方法，参数为要注入Presenter的 Activity 或 Fragment 实例
     */
    void inject(CustomerActivity activity);

    /**
     * Component 的构造器，用于传入 AppComponent 与 View
     */
    @Component.Builder
    interface Builder{
        Builder appComponent(AppComponent appComponent);

        /**
         * The CustomerServiceView passed here is bound straight into the graph for the module and
         * presenter to request; the generated build() fails if this call or appComponent was
         * skipped.
         */
        @BindsInstance
        Builder view(CustomerServiceView view);
        CustomerActivityComponent2 build();
    }
}
