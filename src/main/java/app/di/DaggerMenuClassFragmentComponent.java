package app.di;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.mvp.ui.fragment.MenuClassFragment;

import shop.mvp.contract.DiscoveryCategoryView;

/**
 * Component of MenuClassFragment; MenuClassFragmentComponent is its implementation. build() fails
 * unless both the AppComponent and the view were supplied.
 */
public interface DaggerMenuClassFragmentComponent {
    void inject(MenuClassFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(DiscoveryCategoryView view);

        DaggerMenuClassFragmentComponent build();
    }
}
