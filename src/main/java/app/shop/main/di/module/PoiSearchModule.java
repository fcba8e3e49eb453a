package app.shop.main.di.module;

import com.cyvitec.farm_shop.mvp.model.PoiSearchModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.CityLookupModel;

/**
 * Module of the screen's component: the presenter asks for the CityLookupModel contract, which
 * PoiSearchModel implements. The view is bound by the component builder.
 */
@Module
public abstract class PoiSearchModule {
    @Binds
    abstract CityLookupModel bindPoiSearchModel(PoiSearchModel model);
}
