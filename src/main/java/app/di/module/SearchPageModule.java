package app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.model.SearchPageModel;

import shop.mvp.contract.SearchModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the search results model contract to SearchPageModel for SearchPageComponent.
 */
@Module
public abstract class SearchPageModule {

    @Binds
    @ActivityScope
    public abstract SearchModel2 bindSearchPageModel(SearchPageModel model);
}
