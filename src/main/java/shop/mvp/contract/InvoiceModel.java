/*
 * Model contract that fetches the InvoiceBean for an order id, with an update flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.InvoiceBean;

import io.reactivex.Observable;

public interface InvoiceModel extends IModel {
    Observable<InvoiceBean> getInvoice(String orderId,boolean update);
}
