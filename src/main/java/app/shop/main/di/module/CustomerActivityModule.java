package app.shop.main.di.module;

import shop.mvp.contract.CustomerServiceModel;
import com.cyvitec.farm_shop.mvp.model.CustomerModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the model contract that the presenter asks for to CustomerModel. The view is bound by the
 * component builder.
 */
@Module
public abstract class CustomerActivityModule {
    @Binds
    abstract CustomerServiceModel bindCustomerModel(CustomerModel model);
}
