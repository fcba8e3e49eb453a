/*
 * Binds a SaleApplyFragment's sale list, refresh layout and state layout from its root view, using
 * the ids shared by the other sale fragments. unbind nulls those fields and can be called only
 * once.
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

public class SaleApplyFragment_ViewBinding implements Unbinder {
  public SaleApplyFragment target;

  @UiThread
  public SaleApplyFragment_ViewBinding(SaleApplyFragment target, View source) {
    this.target = target;

    // A required typed lookup: it throws, naming recyclerViewSale, if the view is missing or is
    // not a RecyclerView.
    target.recyclerViewSale = Utils.findRequiredViewAsType(source, 2131297431, "field 'recyclerViewSale'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297436, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleApplyFragment target = this.target;
    // Nulling target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSale = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}
