/*
 * Declares an activity-scoped Dagger component that injects a MenuForDetailsActivity, depending on
 * the AppComponent and using MenuForDetailsModule2; its builder binds a CookbookView instance
 * through view, and build needs both inputs.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.MenuForDetailsActivity;

import app.di.module.MenuForDetailsModule2;
import dagger.BindsInstance;
import dagger.Component;
import shop.mvp.contract.CookbookView;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MenuForDetailsModule2.class)
public interface MenuForDetailsComponent {
    void inject(MenuForDetailsActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder  view(CookbookView  cookbookView);
        Builder appComponent(AppComponent compoent2);
        MenuForDetailsComponent build();
    }

}
