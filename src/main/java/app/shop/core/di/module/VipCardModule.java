package app.shop.core.di.module;

import com.cyvitec.farm_shop.mvp.model.VipCardModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.MiscDataModel;

/**
 * Module of VipCardComponent: the member-code presenter asks for the MiscDataModel contract,
 * which VipCardModel implements. The view is bound by the component builder.
 */
@Module
public abstract class VipCardModule {
    @Binds
    abstract MiscDataModel bindVipCardModel(VipCardModel model);
}
