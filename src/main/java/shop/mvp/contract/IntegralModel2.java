/*
 * Model contract that returns one PageInfo<IntegralBean> page per call, built from a raw parameter
 * Map plus an update flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.IntegralBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface IntegralModel2 extends IModel {
    Observable<PageInfo<IntegralBean>> getIntegralPage(Map map ,boolean update);
}
