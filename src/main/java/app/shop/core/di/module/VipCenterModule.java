package app.shop.core.di.module;

import shop.mvp.contract.VipInfoModel;
import com.cyvitec.farm_shop.mvp.model.VipCenterModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the model contract that the presenter asks for to VipCenterModel. The view is bound by the
 * component builder.
 */
@Module
public abstract class VipCenterModule {
    @Binds
    abstract VipInfoModel bindVipCenterModel(VipCenterModel model);
}
