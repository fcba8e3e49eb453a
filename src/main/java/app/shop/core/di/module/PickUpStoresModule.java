package app.shop.core.di.module;

import com.cyvitec.farm_shop.mvp.model.PickUpStoresModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.PickUpShopModel;

/**
 * Module of PickUpStoresComponent2: the presenter asks for the PickUpShopModel contract, which
 * PickUpStoresModel implements. The view is bound by the component builder.
 */
@Module
public abstract class PickUpStoresModule {
    @Binds
    abstract PickUpShopModel bindPickUpStoresModel(PickUpStoresModel model);
}
