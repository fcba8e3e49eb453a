package app.di;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.DiscoverySearchActivity;

import shop.mvp.contract.DiscoveryView;

/**
 * Component of DiscoveryCollectorActivity and DiscoverySearchActivity; DaggerDiscoveryComponent is
 * its implementation. build() fails unless both the AppComponent and the view were supplied.
 */
public interface DiscoveryComponent {
    void inject(DiscoverySearchActivity activity);

    void inject(DiscoveryCollectorActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(DiscoveryView view);

        DiscoveryComponent build();
    }
}
