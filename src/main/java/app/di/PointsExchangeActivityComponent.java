/*
 * Declares an activity-scoped Dagger component that injects a PointsExchangeActivity. It takes
 * shared services from AppComponent and bindings from PointsExchangeModule, and its builder must
 * be given the AppComponent and a VipCouponView before build().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.PointsExchangeActivity;

import app.shop.core.di.module.PointsExchangeModule;
import shop.mvp.contract.VipCouponView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PointsExchangeModule.class)
public interface PointsExchangeActivityComponent {
    void injectPointsExchangeActivity(PointsExchangeActivity activity);

    @Component.Builder
    interface PointsExchangeActivityComponentBuilder {

        PointsExchangeActivityComponentBuilder setAppComponent(AppComponent appComponent);

        @BindsInstance
        PointsExchangeActivityComponentBuilder setPointsExchangeView(VipCouponView view);

        PointsExchangeActivityComponent build();
    }
}
