/*
 * Binds an OrderDAcceptFragment's list, refresh layout and state layout from the given root view,
 * using the same ids as the other order fragments. unbind nulls the three fields and may be called
 * only once.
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

public class OrderDAcceptFragment_ViewBinding implements Unbinder {
  public OrderDAcceptFragment target;

  @UiThread
  public OrderDAcceptFragment_ViewBinding(OrderDAcceptFragment target, View source) {
    this.target = target;

    // A required lookup: an absent id or a view that is not a RecyclerView raises an exception
    // naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297424, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297436, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDAcceptFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}
