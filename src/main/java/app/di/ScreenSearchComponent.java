package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.ScreenSearchActivity;

import shop.mvp.contract.KeyShopView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph of the search entry screen: the view bound here, the rest from
 * AppComponent (DaggerScreenSearchComponent builds ScreenSearchModel itself).
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ScreenSearchComponent {
    void inject(ScreenSearchActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(KeyShopView view);

        ScreenSearchComponent build();
    }
}
