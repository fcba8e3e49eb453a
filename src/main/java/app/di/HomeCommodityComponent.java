/*
 * Declares the FragmentScope Dagger component that injects a HomeCommodityFragment from
 * AppComponent and HomeCommodityModule. Its builder binds a HomeTabView2 instance into the graph
 * and takes the AppComponent before build.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeCommodityFragment;

import app.shop.main.di.module.HomeCommodityModule;
import shop.mvp.contract.HomeTabView2;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 将P层与V层相匹配
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeCommodityModule.class)
public interface HomeCommodityComponent {

    void inject(HomeCommodityFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder homeTab(HomeTabView2 view);

        Builder setAppComponent(AppComponent appComponent);

        HomeCommodityComponent build();
    }
}
