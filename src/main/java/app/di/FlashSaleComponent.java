/*
 * Declares an activity-scoped Dagger component for FlashSaleActivity that combines FlashSaleModule
 * with objects exposed by AppComponent, built through the nested Builder.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.FlashSaleActivity;

import app.shop.core.di.module.FlashSaleModule;
import shop.mvp.contract.FlashTabView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FlashSaleModule.class, dependencies = AppComponent.class)
public interface FlashSaleComponent {
    /**
     * Fills the activity's injectable members from this graph; the component must first be built
     * with both a view and an AppComponent.
     */
    void inject(FlashSaleActivity activity);

    @Component.Builder
    interface Builder {
        //给 @BindsInstance 注解传入 view
        @BindsInstance
        Builder view(FlashTabView view);

        /**
         * Supplies the dependency component; Dagger's build() throws IllegalStateException if it
         * is missing.
         */
        Builder appComponent(AppComponent component);

        FlashSaleComponent build();
    }
}
