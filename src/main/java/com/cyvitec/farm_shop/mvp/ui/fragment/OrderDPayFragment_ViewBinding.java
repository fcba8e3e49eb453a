/*
 * Binds an OrderDPayFragment's list, refresh layout and state layout from its inflated view, and
 * clears them in unbind. Any missing or mistyped view stops construction with an exception.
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

public class OrderDPayFragment_ViewBinding implements Unbinder {
  public OrderDPayFragment target;

  @UiThread
  public OrderDPayFragment_ViewBinding(OrderDPayFragment target, View source) {
    this.target = target;

    // The ids match those used by the other order fragments, so they can all share one list
    // layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297424, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297436, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDPayFragment target = this.target;
    // A repeat unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}
