package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.CouponUseActivity;

import shop.mvp.contract.CategoryView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph of the coupon / promotion goods screen: the view bound here, the rest
 * from AppComponent (DaggerCouponUseComponent builds CouponUseModel itself).
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface CouponUseComponent {
    void inject(CouponUseActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(CategoryView view);

        CouponUseComponent build();
    }
}
