package app.di.module;

import shop.mvp.contract.UserInfoModel2;
import com.cyvitec.farm_shop.mvp.model.UserInfoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the model contract that the presenter asks for to UserInfoModel. The view is bound by the
 * component builder.
 */
@Module
public abstract class UserInfoModule {
    @Binds
    abstract UserInfoModel2 bindUserInfoModel(UserInfoModel model);
}
