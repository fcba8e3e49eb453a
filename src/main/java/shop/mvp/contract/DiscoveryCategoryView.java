/*
 * Receives the loaded list of discovery categories through its single method.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryCategory;

import java.util.List;

public interface DiscoveryCategoryView extends IView {

    void showDiscoveryCategories(List<DiscoveryCategory> data);

}
