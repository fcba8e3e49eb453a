/*
 * Declares the activity-scoped component that injects UserInfoActivity; its builder binds a
 * UserView and takes the AppComponent before build.
 */
package app.di;

import shop.mvp.contract.UserView;
import app.di.module.UserInfoModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.UserInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UserInfoModule.class, dependencies = AppComponent.class)
public interface UserInfoComponent {
    void inject(UserInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given UserView directly so it can be injected within this component.
         */
        @BindsInstance
        UserInfoComponent.Builder view(UserView view);

        UserInfoComponent.Builder appComponent(AppComponent appComponent);

        UserInfoComponent build();
    }
}
