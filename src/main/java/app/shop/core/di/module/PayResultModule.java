package app.shop.core.di.module;

import com.cyvitec.farm_shop.mvp.model.PayResultModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.OrderPayModel2;

/**
 * Module of PayResultComponent: the presenter asks for the OrderPayModel2 contract, which PayResultModel implements.
 * The view is bound by the component builder.
 */
@Module
public abstract class PayResultModule {
    @Binds
    abstract OrderPayModel2 bindPayResultModel(PayResultModel model);
}
