package app.shop.core.di.module;

import com.cyvitec.farm_shop.mvp.model.CategoryListModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.SecondCategoryModel;

/**
 * Module of CategoryListComponent: the page presenter asks for the SecondCategoryModel contract,
 * which CategoryListModel implements. The view is bound by the component builder.
 */
@Module
public abstract class CategoryListModule {
    @Binds
    abstract SecondCategoryModel bindCategoryListModel(CategoryListModel model);
}
