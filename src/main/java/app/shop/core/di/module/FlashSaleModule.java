package app.shop.core.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.model.FlashSaleModel;

import shop.mvp.contract.FlashTabModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the flash-sale tab model contract to FlashSaleModel for FlashSaleComponent.
 */
@Module
public abstract class FlashSaleModule {

    @Binds
    @ActivityScope
    public abstract FlashTabModel bindFlashSaleModel(FlashSaleModel model);
}
