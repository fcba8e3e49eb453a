/*
 * Declares a fragment-scoped Dagger component that joins AppComponent's exposed bindings with
 * ShopCartFragmentModule and injects a ShopCartFragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.ShopCartFragment;

import app.shop.main.di.module.ShopCartFragmentModule;
import shop.mvp.contract.CouponView2;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ShopCartFragmentModule.class)
public interface ShopCartFragmentComponent2 {
    void inject(ShopCartFragment fragment);//自定义Component时必须有此方法
    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);    //绑定boss组件

        /**
         * Binds the supplied CouponView2 directly into the graph; the generated build() throws if
         * it or the AppComponent is missing.
         */
        @BindsInstance
        Builder view(CouponView2 view);
        ShopCartFragmentComponent2 build();
    }
}
