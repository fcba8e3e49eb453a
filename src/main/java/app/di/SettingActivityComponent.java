/*
 * Declares an activity-scoped Dagger component that joins AppComponent's exposed bindings with
 * SettingActivityModule and injects a SettingActivity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.SettingActivity;

import app.shop.main.di.module.SettingActivityModule;
import shop.mvp.contract.VersionView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingActivityModule.class)
public interface SettingActivityComponent {
    void inject(SettingActivity activity);
    @Component.Builder
    interface Builder{
        Builder appComponent(AppComponent appComponent);

        /**
         * The given VersionView goes into the graph as it is; the generated build() fails if this
         * call or appComponent was skipped.
         */
        @BindsInstance
        Builder view(VersionView view);
        SettingActivityComponent build();
    }
}
