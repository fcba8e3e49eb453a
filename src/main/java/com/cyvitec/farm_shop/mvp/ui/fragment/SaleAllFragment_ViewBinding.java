/*
 * Binds a SaleAllFragment's sale list, refresh layout and state layout from the inflated root, and
 * clears the three fields in unbind. All lookups are required, so an absent id or a wrong view
 * type throws during construction.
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

public class SaleAllFragment_ViewBinding implements Unbinder {
  public SaleAllFragment target;

  @UiThread
  public SaleAllFragment_ViewBinding(SaleAllFragment target, View source) {
    this.target = target;

    // recyclerViewSale uses the same id in every sale fragment binding shown.
    target.recyclerViewSale = Utils.findRequiredViewAsType(source, 2131297431, "field 'recyclerViewSale'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297436, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleAllFragment target = this.target;
    // Once unbound, target stays null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSale = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}
