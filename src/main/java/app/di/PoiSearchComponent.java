/*
 * Declares the ActivityScope Dagger component that injects a PoiSearchActivity using AppComponent
 * and PoiSearchModule. Its builder binds a CityDataView instance into the graph and requires an
 * AppComponent before build.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.PoiSearchActivity;

import app.shop.main.di.module.PoiSearchModule;
import shop.mvp.contract.CityDataView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PoiSearchModule.class)
public interface PoiSearchComponent {
    void inject(PoiSearchActivity activity);

    @Component.Builder
    public interface Builder {
        @BindsInstance
        Builder view(CityDataView cityView);

        Builder appComponent(AppComponent appComponent);

        PoiSearchComponent build();
    }

}
