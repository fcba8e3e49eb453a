/*
 * Loads discovery pages three ways: a load with a first flag, a follow-up load, and a load keyed
 * by a PageRequest. Every call emits DiscoveryFragmentDataPageInfo.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.PageRequest;

import io.reactivex.Observable;

public interface DiscoveryModel2 extends IModel {
    Observable<DiscoveryFragmentDataPageInfo> loadDiscovery(DiscoveryFragmentDataBody body, boolean first);
    /**
     * This is the only call here without a boolean flag.
     */
    Observable<DiscoveryFragmentDataPageInfo> loadDiscoveryMore(DiscoveryFragmentDataBody body);
    Observable<DiscoveryFragmentDataPageInfo> loadDiscoveryPage(PageRequest body, boolean first);
}
