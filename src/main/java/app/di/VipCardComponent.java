/*
 * Declares an activity-scoped Dagger component for VipCardActivity, combining VipCardModule with
 * objects exposed by AppComponent, and constructed via the nested Builder.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.VipCardActivity;

import app.shop.core.di.module.VipCardModule;
import shop.mvp.contract.ExtraParamsView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VipCardModule.class, dependencies = AppComponent.class)
public interface VipCardComponent {
    /**
     * Injects the activity's members; the component must have been built with both the view and
     * the AppComponent.
     */
    void inject(VipCardActivity activity);

    @Component.Builder
    interface Builder {
        //给 @BindsInstance 注解传入 view
        @BindsInstance
        Builder view(ExtraParamsView view);

        /**
         * Supplies the dependency component; when it is left unset, Dagger's build() throws
         * IllegalStateException.
         */
        Builder appComponent(AppComponent component);

        VipCardComponent build();
    }
}
