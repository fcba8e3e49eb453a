package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.CitySelectActivity;

import shop.mvp.contract.CityView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * An activity-scoped component that depends on AppComponent (implementation: CitySelectDaggerComponent).
 * Both the CityView and the AppComponent must be given before build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface CitySelectComponent {
    void inject(CitySelectActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CityView view);

        Builder appComponent(AppComponent component);

        CitySelectComponent build();
    }
}
