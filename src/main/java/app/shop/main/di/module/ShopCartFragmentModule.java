package app.shop.main.di.module;

import com.cyvitec.farm_shop.mvp.model.ShopCartModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.ShopCartModel2;

/**
 * Module of ShopCartFragmentComponent2: the cart presenter asks for the ShopCartModel2 contract,
 * which ShopCartModel implements. The view is bound by the component builder.
 */
@Module
public abstract class ShopCartFragmentModule {
    @Binds
    abstract ShopCartModel2 bindShopCartModel(ShopCartModel model);
}
