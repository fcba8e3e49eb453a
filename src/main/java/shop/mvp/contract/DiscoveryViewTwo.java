/*
 * Mirrors DiscoveryView under renamed methods: a list with first and canLoadMore flags, and a
 * refresh-done signal.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;

import java.util.List;

public interface DiscoveryViewTwo extends IView {

    void showDiscoveryList(boolean first, List<DiscoveryFragmentData> data, boolean canLoadMore);

    void onDiscoveryRefreshDone();
}
