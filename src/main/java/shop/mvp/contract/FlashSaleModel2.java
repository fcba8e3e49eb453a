/*
 * Loads a paged flash-sale list from a raw Map of request data and wraps it in PageInfoObj.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface FlashSaleModel2 extends IModel {
    Observable<PageInfoObj<List<FlashListBean>>> loadFlashList(Map data, boolean needLogin);
}
