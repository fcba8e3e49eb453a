package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleCancelFragment;

import shop.mvp.contract.SaleItemPanelView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Component of SaleCancelFragment, implemented by SaleCancelFragmentComponent; its builder is
 * SaleCancelFragmentBuilder.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface SaleCancelFragmentBase {
    void inject(SaleCancelFragment fragment);

    /**
     * Builder of SaleCancelFragmentBase; build() fails unless appComponent and view were both supplied.
     */
    @Component.Builder
    interface SaleCancelFragmentBuilder {
        SaleCancelFragmentBuilder appComponent(AppComponent appComponent);

        @BindsInstance
        SaleCancelFragmentBuilder view(SaleItemPanelView view);

        SaleCancelFragmentBase build();
    }
}
