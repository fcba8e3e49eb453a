/*
 * Declares a fragment-scoped Dagger component that injects a HomeFragment. It takes shared
 * services from AppComponent and bindings from HomeFragmentModule, and its builder needs both the
 * AppComponent and a HomeView.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;

import app.shop.core.di.module.HomeFragmentModule;
import shop.mvp.contract.HomeView;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {HomeFragmentModule.class})
public interface HomeFragmentComponent {
    void injectHomeFragment(HomeFragment fragment);

    @Component.Builder
    interface HomeFragmentComponentBuilder {

        /**
         * Required. If this is never called, Dagger's build() throws IllegalStateException.
         */
        HomeFragmentComponentBuilder setAppComponent(AppComponent appComponent);

        /**
         * 设置 HomeFragmentView
         */
        @BindsInstance
        HomeFragmentComponentBuilder setHomeFragmentView(HomeView view);

        HomeFragmentComponent build();
    }
}
