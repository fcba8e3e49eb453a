/*
 * Binds a SaleCancelFragment's sale list, refresh layout and state layout from the inflated view,
 * and releases them in unbind. Each lookup is required, so a missing or mistyped view aborts
 * binding with an exception.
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

public class SaleCancelFragment_ViewBinding implements Unbinder {
  public SaleCancelFragment target;

  @UiThread
  public SaleCancelFragment_ViewBinding(SaleCancelFragment target, View source) {
    this.target = target;

    // The same three ids as the other sale fragments, so any layout used here must contain all of
    // them.
    target.recyclerViewSale = Utils.findRequiredViewAsType(source, 2131297431, "field 'recyclerViewSale'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297436, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCancelFragment target = this.target;
    // unbind is a one-shot call; the guard throws on a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSale = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}
