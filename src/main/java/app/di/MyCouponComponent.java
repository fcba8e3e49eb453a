/*
 * Declares an activity-scoped Dagger component that pairs AppComponent with MyCouponModule to
 * inject a MyCouponFragment, taking its CouponShopView through the builder.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.MyCouponFragment;

import app.shop.core.di.module.MyCouponModule;
import shop.mvp.contract.CouponShopView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyCouponModule.class)
public interface MyCouponComponent {

    void inject(MyCouponFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given CouponShopView itself a binding that module providers can request.
         */
        @BindsInstance
        MyCouponComponent.Builder bindInstance(CouponShopView view);

        MyCouponComponent.Builder appComponent(AppComponent appComponent);

        MyCouponComponent build();
    }

}
