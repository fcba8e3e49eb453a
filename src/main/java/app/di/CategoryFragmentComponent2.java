/*
 * Declares a fragment-scoped Dagger component that injects a CategoryFragment, using the
 * AppComponent as a dependency and CategoryFragmentModule for bindings; its builder binds a
 * HomeView2 instance through the method named module before build.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.CategoryFragment;

import app.di.module.CategoryFragmentModule;
import dagger.BindsInstance;
import dagger.Component;
import shop.mvp.contract.HomeView2;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CategoryFragmentModule.class)
public interface CategoryFragmentComponent2 {
    void inject(CategoryFragment activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder  module(HomeView2  customerDetailView);
        Builder appComponent(AppComponent compoent2);
        CategoryFragmentComponent2 build();
    }
}
