package app.shared.core.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.farm_shop.mvp.ui.activity.InitActivity;

import shop.mvp.contract.FileUploadView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph of the splash screen: the view bound here, the rest from AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface InitComponent {
    void inject(InitActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder view(FileUploadView view);

        InitComponent build();
    }
}
