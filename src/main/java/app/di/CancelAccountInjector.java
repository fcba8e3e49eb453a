package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.CancelAccountActivity;

import shop.mvp.contract.ProgressView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of CancelAccountActivity. Apart from the bound view, only bindings that AppComponent
 * exposes are reachable.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface CancelAccountInjector {
    void inject(CancelAccountActivity activity);

    @Component.Builder
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        /**
         * Makes the view injectable; build() fails unless appComponent and view were both supplied
         * first.
         */
        @BindsInstance
        Builder setModule(ProgressView view);

        CancelAccountInjector build();
    }
}
