package app.shop.core.di.module;

import shop.mvp.contract.CouponShopModel;
import com.cyvitec.farm_shop.mvp.model.MyCouponModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the model contract that the presenter asks for to MyCouponModel. The view is bound by the
 * component builder.
 */
@Module
public abstract class MyCouponModule {
    @Binds
    abstract CouponShopModel bindMyCouponModel(MyCouponModel model);
}
