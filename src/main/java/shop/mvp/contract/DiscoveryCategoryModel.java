/*
 * Loads the list of discovery categories as an Observable and passes a needLogin flag through.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryCategory;

import io.reactivex.Observable;

import java.util.List;

public interface DiscoveryCategoryModel extends IModel {
    Observable<List<DiscoveryCategory>> loadDiscoveryCategories(boolean needLogin);
}
