/*
 * Binds a MenuClassFragment's list, state layout and refresh layout from its inflated view, and
 * clears them again in unbind. Every lookup is required, so a missing or mistyped view stops
 * binding with an exception. unbind may run only once.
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

public class MenuClassFragment_ViewBinding implements Unbinder {
  public MenuClassFragment target;

  @UiThread
  public MenuClassFragment_ViewBinding(MenuClassFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297434, "field 'recyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297437, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuClassFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mStateLayout = null;
    target.refreshLayout = null;
  }
}
