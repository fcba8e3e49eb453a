/*
 * Declares a fragment-scoped Dagger component that joins AppComponent's exposed bindings with
 * OrderAllFragmentModule and injects an OrderAllFragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderAllFragment;

import app.shop.main.di.module.OrderAllFragmentModule;
import shop.mvp.contract.OrderListView;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderAllFragmentModule.class)
public interface OrderAllFragmentComponent {
    void inject(OrderAllFragment fragment);//自定义Component时必须有此方法
    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);    //绑定boss组件

        /**
         * The OrderListView given here is bound straight into the graph; the generated build()
         * throws if it or the AppComponent was never supplied.
         */
        @BindsInstance
        Builder view(OrderListView view);
        OrderAllFragmentComponent build();
    }
}
