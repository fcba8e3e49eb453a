package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.RankingActivity;

import shop.mvp.contract.RankingView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph of the ranking screen: the view bound here, the rest from AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface RankingComponent {
    void inject(RankingActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RankingView view);

        Builder appComponent(AppComponent appComponent);

        RankingComponent build();
    }
}
