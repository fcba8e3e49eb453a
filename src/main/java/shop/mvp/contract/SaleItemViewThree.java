/*
 * Receives a plain SaleItemBean list or an error message, under its own method names.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;

import java.util.List;

public interface SaleItemViewThree extends IView {
    void showSaleItemError(String message);

    void showSaleItemList(List<SaleItemBean> data);
}
