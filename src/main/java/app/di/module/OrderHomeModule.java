package app.di.module;

import com.cyvitec.farm_shop.mvp.model.OrderHomeModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.UserBaseModel;

/**
 * Module of OrderHomeComponent: the presenter asks for the UserBaseModel contract, which OrderHomeModel implements.
 * The view is bound by the component builder.
 */
@Module
public abstract class OrderHomeModule {
    @Binds
    abstract UserBaseModel bindOrderHomeModel(OrderHomeModel model);
}
