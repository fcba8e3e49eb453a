/*
 * Receives discovery data, with flags saying whether it is the first page and whether more can be
 * loaded.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;

import java.util.List;

public interface DiscoveryView extends IView {

    void showDiscovery(boolean first, List<DiscoveryFragmentData> data, boolean canLoadMore);

    void onRefreshDone();
}
