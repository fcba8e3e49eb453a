/*
 * Binds a SaleRefundFragment's sale list, refresh layout and state layout from its root view, and
 * clears them in unbind. An absent id or a wrong view type throws during construction rather than
 * leaving a null field.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public class SaleRefundFragment_ViewBinding implements Unbinder {
  public SaleRefundFragment target;

  @UiThread
  public SaleRefundFragment_ViewBinding(SaleRefundFragment target, View source) {
    this.target = target;

    // Uses the ids shared by the other sale fragment bindings.
    target.recyclerViewSale = Utils.findRequiredViewAsType(source, 2131297431, "field 'recyclerViewSale'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297436, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleRefundFragment target = this.target;
    // A second unbind finds target null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSale = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}
