/*
 * Binds an OrderDEvaluateFragment's list, refresh layout and state layout from the inflated root,
 * using the same three ids as the other order fragments. unbind nulls them so the fragment no
 * longer refers to destroyed views.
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

public class OrderDEvaluateFragment_ViewBinding implements Unbinder {
  public OrderDEvaluateFragment target;

  @UiThread
  public OrderDEvaluateFragment_ViewBinding(OrderDEvaluateFragment target, View source) {
    this.target = target;

    // Every lookup here is required, so a layout without one of these ids fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297424, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297436, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDEvaluateFragment target = this.target;
    // This guard makes unbind a one-time call; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mStateLayout = null;
  }
}
