package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.FlashListFragment;

import shop.mvp.contract.FlashSaleView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph of one flash-sale list page: the view bound here, the rest from
 * AppComponent (DaggerFlashListComponent builds FlashListModel itself).
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface FlashListComponent {
    void inject(FlashListFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(FlashSaleView view);

        FlashListComponent build();
    }
}
