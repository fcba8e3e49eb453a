/*
 * Declares an activity-scoped Dagger component that injects a SearchPageActivity, depending on the
 * AppComponent and using SearchPageModule; its builder binds a SearchView2 instance via view
 * alongside the AppComponent before build.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.SearchPageActivity;

import app.di.module.SearchPageModule;
import dagger.BindsInstance;
import dagger.Component;
import shop.mvp.contract.SearchView2;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchPageModule.class)
public interface SearchPageComponent {
    void inject(SearchPageActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder  view(SearchView2 SearchPageView);
        Builder appComponent(AppComponent compoent2);
        SearchPageComponent build();
    }

}
