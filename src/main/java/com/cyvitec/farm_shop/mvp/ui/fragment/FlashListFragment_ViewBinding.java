/*
 * Attaches FlashListFragment's three view fields to views under the source view and clears them in
 * unbind. Each lookup throws if its id is missing or the view has another type. Here
 * recyclerViewFlash must be an AutoLoadRecyclerView.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.AutoLoadRecyclerView;

public class FlashListFragment_ViewBinding implements Unbinder {
  public FlashListFragment target;

  @UiThread
  public FlashListFragment_ViewBinding(FlashListFragment target, View source) {
    this.target = target;

    // The declared type comes from the class argument, so the layout must hold an
    // AutoLoadRecyclerView under recyclerView_flash, not a plain RecyclerView.
    target.recyclerViewFlash = Utils.findRequiredViewAsType(source, R.id.recyclerView_flash, "field 'recyclerViewFlash'", AutoLoadRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashListFragment target = this.target;
    // unbind may run only once. After the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFlash = null;
    target.mSmartRefreshLayout = null;
    target.llNull = null;
  }
}
