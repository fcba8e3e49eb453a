/*
 * Declares a fragment-scoped Dagger component that combines AppComponent's bindings with
 * CategoryListModule to fill the injectable members of a CategoryListFragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.CategoryListFragment;

import app.shop.core.di.module.CategoryListModule;
import shop.mvp.contract.SecondCategoryView;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CategoryListModule.class)
public interface CategoryListComponent {
    void inject(CategoryListFragment fragment);


    @Component.Builder
    interface Builder {
        /**
         * Binds the passed SecondCategoryView into the graph itself, so module providers can
         * depend on it without a module constructor argument.
         */
        @BindsInstance
        Builder bindInstance(SecondCategoryView view);

        Builder appComponent(AppComponent appComponent);

        CategoryListComponent build();
    }
}
