package app.shop.main.di.module;

import com.cyvitec.farm_shop.mvp.model.CreateOrderModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.OrderPayModel;

/**
 * Module of CreateOrderActivityComponent: the presenter asks for the OrderPayModel contract, which CreateOrderModel implements.
 * The view is bound by the component builder.
 */
@Module
public abstract class CreateOrderActivityModule {
    @Binds
    abstract OrderPayModel bindCreateOrderModel(CreateOrderModel model);
}
