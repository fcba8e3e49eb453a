/*
 * Attaches CardListPagerFragment's four view fields to views found under the given source view,
 * and clears them again in unbind. The constructor has to run on the UI thread after the layout is
 * inflated. Utils.findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public class CardListPagerFragment_ViewBinding implements Unbinder {
  public CardListPagerFragment target;

  @UiThread
  public CardListPagerFragment_ViewBinding(CardListPagerFragment target, View source) {
    this.target = target;

    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListPagerFragment target = this.target;
    // unbind works only once. The first call nulls target, so a second call throws instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.stateLayout = null;
    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
