package app.shop.main.di.module;

import com.cyvitec.farm_shop.mvp.model.OrderDAcceptModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.OrderActionModel;

/**
 * Module of OrderDAcceptFragmentComponent2: the presenter asks for the OrderActionModel contract, which OrderDAcceptModel implements.
 * The view is bound by the component builder.
 */
@Module
public abstract class OrderDAcceptFragmentModule {
    @Binds
    abstract OrderActionModel bindOrderDAcceptModel(OrderDAcceptModel model);
}
