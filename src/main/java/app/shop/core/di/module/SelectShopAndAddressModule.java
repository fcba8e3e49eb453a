package app.shop.core.di.module;

import com.cyvitec.farm_shop.mvp.model.SelectShopAndAddressModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.AddressModel2;

/**
 * Module of the screen's component: the presenter asks for the AddressModel2 contract, which
 * SelectShopAndAddressModel implements. The view is bound by the component builder.
 */
@Module
public abstract class SelectShopAndAddressModule {
    @Binds
    abstract AddressModel2 bindSelectShopAndAddressModel(SelectShopAndAddressModel model);
}
