/*
 * Declares a fragment-scoped Dagger component that joins AppComponent's exposed bindings with
 * OrderDAcceptFragmentModule and injects an OrderDAcceptFragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDAcceptFragment;

import app.shop.main.di.module.OrderDAcceptFragmentModule;
import shop.mvp.contract.OrderActionView;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderDAcceptFragmentModule.class)
public interface OrderDAcceptFragmentComponent2 {
    void inject(OrderDAcceptFragment fragment);//自定义Component时必须有此方法
    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);    //绑定boss组件

        /**
         * Binds the given OrderActionView directly into the graph for the module and presenter;
         * the generated build() fails if it or the AppComponent was not supplied.
         */
        @BindsInstance
        Builder view(OrderActionView view);
        OrderDAcceptFragmentComponent2 build();
    }
}
