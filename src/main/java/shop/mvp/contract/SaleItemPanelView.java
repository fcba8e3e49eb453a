/*
 * Receives a plain SaleItemBean list for a panel, or a panel error message.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import java.util.List;

public interface SaleItemPanelView extends IView {
    void showPanelSaleItems(List<SaleItemBean> data);

    void showPanelError(String msg);
}
