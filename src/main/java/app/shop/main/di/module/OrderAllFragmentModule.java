package app.shop.main.di.module;

import com.cyvitec.farm_shop.mvp.model.OrderAllModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.OrderListModel;

/**
 * Module of OrderAllFragmentComponent: the presenter asks for the OrderListModel contract, which OrderAllModel implements.
 * The view is bound by the component builder.
 */
@Module
public abstract class OrderAllFragmentModule {
    @Binds
    abstract OrderListModel bindOrderAllModel(OrderAllModel model);
}
