/*
 * View callbacks for an OrderAllEntry, a NullBean action result, or an error message that also
 * carries the update flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;

public interface OrderActionView extends IView {
    void showActionError(String s, boolean update);

    void showActionOrder(OrderAllEntry orderAllEntry);

    void showActionResult(NullBean nullBean);
}
