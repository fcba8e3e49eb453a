/*
 * Declares the ActivityScope Dagger component that injects a VisitActivity from AppComponent and
 * VisitModule. The builder binds an EmptyView2 instance through emptyView and takes the
 * AppComponent through setAppComponent.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.VisitActivity;

import app.shop.main.di.module.VisitModule;
import shop.mvp.contract.EmptyView2;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VisitModule.class)
public interface VisitComponent {
    void inject(VisitActivity activity);

    @Component.Builder
    public interface Builder {
        @BindsInstance
        Builder emptyView(EmptyView2 orderHeaderView);

        Builder setAppComponent(AppComponent appComponent);

        VisitComponent build();
    }
}
