package app.di;

import com.jess.arms.di.component.AppComponent;

import shop.mvp.contract.SaleItemPanelView;
import dagger.BindsInstance;

/**
 * Builder of SaleCancelFragmentBase; build() fails unless appComponent and view were both supplied.
 */
public interface SaleCancelFragmentBuilder {
    SaleCancelFragmentBuilder appComponent(AppComponent appComponent);

    @BindsInstance
    SaleCancelFragmentBuilder view(SaleItemPanelView view);

    SaleCancelFragmentBase build();
}
