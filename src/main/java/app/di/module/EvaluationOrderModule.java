package app.di.module;

import com.cyvitec.farm_shop.mvp.model.EvaluationOrderModel;

import dagger.Binds;
import dagger.Module;
import shop.mvp.contract.DictionaryModel;

/**
 * Module of EvaluationOrderComponent: the presenter asks for the DictionaryModel contract, which EvaluationOrderModel implements.
 * The view is bound by the component builder.
 */
@Module
public abstract class EvaluationOrderModule {
    @Binds
    abstract DictionaryModel bindEvaluationOrderModel(EvaluationOrderModel model);
}
