/*
 * Declares the activity-scoped component that injects EvaluationOrderActivity, combining bindings
 * from EvaluationOrderModule with objects exposed by AppComponent; its builder takes a
 * DictionaryView and the AppComponent before build.
 */
package app.di;

import shop.mvp.contract.DictionaryView;
import app.di.module.EvaluationOrderModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.EvaluationOrderActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The AppComponent dependency means objects not bound in the module are looked up through it.
 */
@ActivityScope
@Component(modules = EvaluationOrderModule.class, dependencies = AppComponent.class)
public interface EvaluationOrderComponent {
    void inject(EvaluationOrderActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given DictionaryView injectable within this component.
         */
        @BindsInstance
        EvaluationOrderComponent.Builder view(DictionaryView view);

        /**
         * Supplies the AppComponent this component depends on; build needs it as well as the view.
         */
        EvaluationOrderComponent.Builder appComponent(AppComponent appComponent);
        EvaluationOrderComponent build();
    }
}
