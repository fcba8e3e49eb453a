package app.di;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.mvp.ui.fragment.MenuFragment;

import shop.mvp.contract.DiscoveryViewTwo;

/**
 * Component of MenuFragment; MenuFragmentComponent is its implementation. build() fails
 * unless both the AppComponent and the view were supplied.
 */
public interface DaggerMenuFragmentComponent {
    void inject(MenuFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(DiscoveryViewTwo view);

        DaggerMenuFragmentComponent build();
    }
}
