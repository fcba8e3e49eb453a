package app.shop.main.di.module;

import shop.mvp.contract.VersionModel;
import com.cyvitec.farm_shop.mvp.model.SettingModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the model contract that the presenter asks for to SettingModel. The view is bound by the
 * component builder.
 */
@Module
public abstract class SettingActivityModule {
    @Binds
    abstract VersionModel bindSettingModel(SettingModel model);
}
