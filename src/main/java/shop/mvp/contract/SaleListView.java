/*
 * Receives a plain list of SaleItemBean entries, or a list error message.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import java.util.List;

public interface SaleListView extends IView {
    void showSaleListItems(List<SaleItemBean> data);

    void showListError(String message);
}
