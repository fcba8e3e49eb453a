/*
 * Declares an activity-scoped Dagger component for VipCenterActivity. It draws on VipCenterModule
 * and AppComponent's exposed objects, with the VipInfoView bound through the nested Builder.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.VipCenterActivity;

import app.shop.core.di.module.VipCenterModule;
import shop.mvp.contract.VipInfoView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {VipCenterModule.class})
public interface VipCenterComponent2 {
    // Injects the activity's members from the graph; valid only on a component built with both
    // inputs.
    void inject(VipCenterActivity activity);

    @Component.Builder
    public static interface Builder {
        /**
         * Binds the given view so module bindings can request VipInfoView; build() throws
         * IllegalStateException if it was never supplied.
         */
        @BindsInstance
        VipCenterComponent2.Builder view(VipInfoView view);

        VipCenterComponent2.Builder appComponent(AppComponent component);

        VipCenterComponent2 build();
    }
}
