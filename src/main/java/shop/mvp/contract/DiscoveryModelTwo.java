/*
 * Loads a discovery page from a DiscoveryFragmentDataBody through its one call. The boolean here
 * is named showProgress, not first.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import io.reactivex.Observable;

public interface DiscoveryModelTwo extends IModel {
    Observable<DiscoveryFragmentDataPageInfo> loadDiscoveryPage(DiscoveryFragmentDataBody body, boolean showProgress);
}
