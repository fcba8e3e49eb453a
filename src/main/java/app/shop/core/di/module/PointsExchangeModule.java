package app.shop.core.di.module;

import shop.mvp.contract.VipCouponsModel;
import com.cyvitec.farm_shop.mvp.model.PointsExchangeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the model contract that the presenter asks for to PointsExchangeModel. The view is bound by the
 * component builder.
 */
@Module
public abstract class PointsExchangeModule {
    @Binds
    abstract VipCouponsModel bindPointsExchangeModel(PointsExchangeModel model);
}
