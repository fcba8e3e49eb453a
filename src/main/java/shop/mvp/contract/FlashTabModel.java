/*
 * Model contract loading a FlashTabBean list as an Observable; it takes a raw, untyped Map and a
 * refresh flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.FlashTabBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 闪购tab
 */

public interface FlashTabModel extends IModel {
    Observable<List<FlashTabBean>> loadFlashTabs(Map map, boolean refresh);
}
