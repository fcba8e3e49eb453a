/*
 * Binds thirteen views of an InvoiceInfoActivity layout into the activity's fields and sends
 * clicks on tv_btnOk and tv_invoice_url to its invoiceInfoEvent method. Labels and containers are
 * plain typed lookups. The two clickable TextViews are looked up once, cast for the activity
 * field, kept uncast here, and given a debouncing listener. unbind nulls the fields, then strips
 * both listeners through the kept views, and it may be called only once.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  public InvoiceInfoActivity target;

  /**
   * Kept references to the two clickable views, needed by unbind after the activity's own fields
   * are nulled.
   */
  public View tvBtnOkView;

  public View tvInvoiceUrlView;

  @UiThread
  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from source, or bound to a view of another class, throws
    // IllegalStateException at construction, naming the quoted field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
    target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no, "field 'tvInvoiceNo'", TextView.class);
    target.tvInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_email, "field 'tvInvoiceEmail'", TextView.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    target.tvInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_time, "field 'tvInvoiceTime'", TextView.class);
    // Only the TextView tv_btnOk gets a listener; its container rl_btnOk, bound below, is a plain
    // field.
    view = Utils.findRequiredView(source, R.id.tv_btnOk, "field 'tvBtnOk' and method 'invoiceInfoEvent'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btnOk, "field 'tvBtnOk'", TextView.class);
    tvBtnOkView = view;
    // invoiceInfoEvent receives the clicked view, the only thing that tells this button apart from
    // the URL text, which shares the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoiceInfoEvent(v);
      }
    });
    target.rlBtnOk = Utils.findRequiredViewAsType(source, R.id.rl_btnOk, "field 'rlBtnOk'", RelativeLayout.class);
    target.llHao = Utils.findRequiredViewAsType(source, R.id.ll_hao, "field 'llHao'", LinearLayout.class);
    target.llUrl = Utils.findRequiredViewAsType(source, R.id.ll_url, "field 'llUrl'", LinearLayout.class);
    // tv_invoice_url is both a display field and a click target for the same handler.
    view = Utils.findRequiredView(source, R.id.tv_invoice_url, "field 'tvInvoiceUrl' and method 'invoiceInfoEvent'");
    target.tvInvoiceUrl = Utils.castView(view, R.id.tv_invoice_url, "field 'tvInvoiceUrl'", TextView.class);
    tvInvoiceUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoiceInfoEvent(v);
      }
    });
    target.tvInvoiceTi = Utils.findRequiredViewAsType(source, R.id.tv_invoice_ti, "field 'tvInvoiceTi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvInvoiceStatus = null;
    target.tvInvoiceName = null;
    target.tvInvoiceNo = null;
    target.tvInvoiceEmail = null;
    target.tvInvoiceMoney = null;
    target.tvInvoiceTime = null;
    target.tvBtnOk = null;
    target.rlBtnOk = null;
    target.llHao = null;
    target.llUrl = null;
    target.tvInvoiceUrl = null;
    target.tvInvoiceTi = null;

    // Removing the listeners drops their captured reference to the activity, which nulling
    // this.target alone does not do.
    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
    tvInvoiceUrlView.setOnClickListener(null);
    tvInvoiceUrlView = null;
  }
}
