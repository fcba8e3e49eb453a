package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;

import shop.mvp.contract.CategoryCommodityView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph of the product detail screen: the view bound here, the rest from
 * AppComponent (DaggerCommodityComponent builds CommodityModel itself).
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface CommodityComponent {
    void inject(CommodityActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(CategoryCommodityView view);

        CommodityComponent build();
    }
}
