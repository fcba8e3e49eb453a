/*
 * Receives a SaleItemBean list as a plain List, not paged, or an error message.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import java.util.List;

public interface SaleItemView extends IView {
    void showError(String message);

    void showSaleItems(List<SaleItemBean> data);
}
