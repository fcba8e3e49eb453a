/*
 * Attaches HomeCommodityFragment's single RecyclerView field to the source view and nulls it again
 * in unbind, which throws if it is called twice.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeCommodityFragment_ViewBinding implements Unbinder {
  public HomeCommodityFragment target;

  @UiThread
  public HomeCommodityFragment_ViewBinding(HomeCommodityFragment target, View source) {
    this.target = target;

    // The RecyclerView is looked up by a literal numeric id rather than an R constant.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296750, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommodityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
