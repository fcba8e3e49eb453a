/*
 * Model contract that combines a paged news feed with order calls: a PageInfo<NewsEntity> page
 * from a raw Map, an order action posted as a string, and an OrderDetailBean looked up by id, each
 * with an update flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface NewsModel2 extends IModel {
    Observable<PageInfo<NewsEntity>> getNewsPage(Map map, boolean update);

    Observable<NullBean> postOrderAction(String action,boolean update);

    Observable<OrderDetailBean> getOrderDetail(String id,boolean update);
}
