package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.CancelAccountAgreementActivity;

import shop.mvp.contract.KeyBaseView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of CancelAccountAgreementActivity. Apart from the bound view, only bindings that AppComponent
 * exposes are reachable.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface CancelAccountAgreementComponent {
    void inject(CancelAccountAgreementActivity activity);

    @Component.Builder
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        /**
         * Makes the view injectable; build() fails unless appComponent and view were both supplied
         * first.
         */
        @BindsInstance
        Builder setModule(KeyBaseView view);

        CancelAccountAgreementComponent build();
    }
}
