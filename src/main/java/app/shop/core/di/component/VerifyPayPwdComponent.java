package app.shop.core.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.VerifyPayPwdActivity;

import shop.mvp.contract.VerifyPayPwdView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of VerifyPayPwdActivity. Apart from the bound view, only bindings that AppComponent
 * exposes are reachable.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface VerifyPayPwdComponent {
    void inject(VerifyPayPwdActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Makes the view injectable; build() fails unless appComponent and view were both supplied
         * first.
         */
        @BindsInstance
        Builder view(VerifyPayPwdView view);

        VerifyPayPwdComponent build();
    }
}
