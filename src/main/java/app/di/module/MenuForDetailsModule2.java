package app.di.module;

import com.cyvitec.farm_shop.mvp.model.MenuForDetailsModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.CookbookModel;

/**
 * Module of MenuForDetailsComponent: the recipe detail presenter asks for the CookbookModel
 * contract, which MenuForDetailsModel implements. The view is bound by the component builder.
 */
@Module
public abstract class MenuForDetailsModule2 {
    @Binds
    abstract CookbookModel bindMenuForDetailsModel(MenuForDetailsModel model);
}
