/*
 * Activity-scoped Dagger component for MainActivity: its Builder takes the AppComponent as a
 * dependency and binds a VersionView2 instance, and build() yields the component whose inject()
 * fills the activity.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;

import shop.mvp.contract.VersionView2;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Component of MainActivity, implemented by MainActivityComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        @BindsInstance
        Builder setVersionView(VersionView2 view);

        ActivityComponent build();
    }
}
