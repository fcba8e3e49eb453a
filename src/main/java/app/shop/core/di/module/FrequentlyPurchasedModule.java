/*
 * Lets FrequentlyPurchasedComponent2 supply a FrequentlyPurchasedModel wherever CommodityModel2 is
 * requested.
 */
package app.shop.core.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.model.FrequentlyPurchasedModel;

import shop.mvp.contract.CommodityModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the often-bought model contract to FrequentlyPurchasedModel for FrequentlyPurchasedComponent2.
 */
@Module
public abstract class FrequentlyPurchasedModule {

    /**
     * The scope makes the component reuse one model for every CommodityModel2 request.
     */
    @Binds
    @ActivityScope
    public abstract CommodityModel2 bindFrequentlyPurchasedModel(FrequentlyPurchasedModel model);
}
