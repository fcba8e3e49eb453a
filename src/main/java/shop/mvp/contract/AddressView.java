/*
 * View callbacks that either display an AddressToBean's details or show an error message string.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;

public interface AddressView extends IView {
    void showAddressDetail(AddressToBean addressToBean);

    void showAddressError(String message);
}
