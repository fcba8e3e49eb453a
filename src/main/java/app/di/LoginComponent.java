package app.di;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.mvp.ui.activity.LoginActivity;

import shop.mvp.contract.LogoutView;

/**
 * Component of LoginActivity; LoginComponent2 is its implementation. build() fails unless both
 * the AppComponent and the view were supplied.
 */
public interface LoginComponent {
    void inject(LoginActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(LogoutView view);

        LoginComponent build();
    }
}
