package app.shop.main.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.model.HomeCommodityModel;

import shop.mvp.contract.HomeTabModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the home tab model contract to HomeCommodityModel for HomeCommodityComponent.
 */
@Module
public abstract class HomeCommodityModule {

    @Binds
    @FragmentScope
    public abstract HomeTabModel bindHomeCommodityModel(HomeCommodityModel model);
}
