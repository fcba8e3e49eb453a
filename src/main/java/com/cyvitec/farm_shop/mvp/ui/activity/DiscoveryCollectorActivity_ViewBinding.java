/*
 * Binds a refresh layout, a list and the title bar into DiscoveryCollectorActivity, with no click
 * listeners. Each lookup throws IllegalStateException when its id is absent from the source tree
 * or has another class. unbind nulls the three fields and may run only once.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DiscoveryCollectorActivity_ViewBinding implements Unbinder {
  public DiscoveryCollectorActivity target;

  @UiThread
  public DiscoveryCollectorActivity_ViewBinding(DiscoveryCollectorActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target doubles as the bound flag. It is cleared before the fields, so a second unbind
    // throws instead of repeating.
    DiscoveryCollectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.titlebar = null;
  }
}
