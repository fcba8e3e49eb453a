/*
 * View callbacks that take a NewsEntity list, the NullBean from an action, an empty-news state,
 * and an OrderDetailBean for an order.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;

import java.util.List;

public interface NewsView extends IView {

    void showNewsList(List<NewsEntity> list);

    void showNewsAction(NullBean bean);

    void showEmptyNews();

    void showOrderDetail(OrderDetailBean orderDetailBean);
}
