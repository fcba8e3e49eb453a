package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.RefundApplyActivity;

import shop.mvp.contract.RefundView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Component of RefundApplyActivity, implemented by RefundApplyComponent2. Apart from the bound view, only bindings that
 * AppComponent exposes are reachable.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface RefundApplyComponentApi {
    void inject(RefundApplyActivity activity);

    @Component.Builder
    interface ComponentBuilderApi {
        ComponentBuilderApi appComponent(AppComponent appComponent);

        @BindsInstance
        ComponentBuilderApi view(RefundView view);

        RefundApplyComponentApi build();
    }
}
