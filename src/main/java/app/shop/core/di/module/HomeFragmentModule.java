package app.shop.core.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.model.HomeModel;

import shop.mvp.contract.HomeMainModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the home model contract to HomeModel for HomeFragmentComponent.
 */
@Module
public abstract class HomeFragmentModule {

    @Binds
    @FragmentScope
    public abstract HomeMainModel bindHomeModel(HomeModel model);
}
