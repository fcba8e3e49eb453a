package app.di;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.mvp.ui.fragment.DiscoveryFragment;

import shop.mvp.contract.OrderBaseView;

/**
 * Component of DiscoveryFragment; DaggerDiscoveryComponent2 is its implementation. build() fails
 * unless both the AppComponent and the view were supplied.
 */
public interface DiscoveryFragmentComponent {
    void inject(DiscoveryFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(OrderBaseView view);

        DiscoveryFragmentComponent build();
    }
}
