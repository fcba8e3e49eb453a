/*
 * Binds ten views of an InvoiceProduceActivity into its fields and forwards clicks on the two
 * CheckBoxes and the tv_btnOk TextView to invoiceEvent. Each clickable view is fetched once with
 * findRequiredView, cast for the field, kept in this binding, and given a debouncing listener; the
 * rest are plain typed lookups. unbind clears the activity fields first, then detaches the three
 * listeners using the kept views.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class InvoiceProduceActivity_ViewBinding implements Unbinder {
  public InvoiceProduceActivity target;

  public View cbCompanyView;

  public View cbPersonalView;

  public View tvBtnOkView;

  @UiThread
  public InvoiceProduceActivity_ViewBinding(InvoiceProduceActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    // The CheckBoxes get an OnClickListener rather than a checked-change listener, so invoiceEvent
    // runs on taps but not when code changes the state with setChecked.
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'invoiceEvent'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    cbCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoiceEvent(v);
      }
    });
    // The id is tv1 while the field is tvOne; the quoted description names the field for error
    // messages.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_personal, "field 'cbPersonal' and method 'invoiceEvent'");
    target.cbPersonal = Utils.castView(view, R.id.cb_personal, "field 'cbPersonal'", CheckBox.class);
    cbPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoiceEvent(v);
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtNo = Utils.findRequiredViewAsType(source, R.id.edt_no, "field 'edtNo'", EditText.class);
    // v_no is fetched with no cast, so any view type at that id is accepted.
    target.vNo = Utils.findRequiredView(source, R.id.v_no, "field 'vNo'");
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btnOk, "field 'tvBtnOk' and method 'invoiceEvent'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btnOk, "field 'tvBtnOk'", TextView.class);
    tvBtnOkView = view;
    // Debounced, so repeat taps on the button that arrive before clicking is re-enabled produce
    // only one invoiceEvent call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoiceEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceProduceActivity target = this.target;
    // A repeated unbind fails here with IllegalStateException instead of on a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvInvoiceType = null;
    target.cbCompany = null;
    target.tvOne = null;
    target.cbPersonal = null;
    target.edtTitle = null;
    target.edtNo = null;
    target.vNo = null;
    target.edtEmail = null;
    target.tvBtnOk = null;

    // These kept views are the only remaining path to the listeners, which would otherwise keep
    // the activity reachable through the CheckBoxes and the button.
    cbCompanyView.setOnClickListener(null);
    cbCompanyView = null;
    cbPersonalView.setOnClickListener(null);
    cbPersonalView = null;
    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
  }
}
