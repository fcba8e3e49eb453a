/*
 * View callback that displays the InvoiceBean fetched for an order.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.InvoiceBean;

public interface InvoiceView extends IView {
    void showInvoice(InvoiceBean invoiceBean);
}
