/*
 * Connects the two buttons of the location-failure layout to the activity's onViewClicked, and
 * removes those connections in unbind. Both listeners debounce, so rapid repeat taps are dropped.
 * Both views are kept in fields so that unbind can clear their listeners.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;

public class LocationFailActivity_ViewBinding implements Unbinder {
  public LocationFailActivity target;

  public View getLocationView;

  public View shopListView;

  @UiThread
  public LocationFailActivity_ViewBinding(final LocationFailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the string describes the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.location_fail_btn_get_location, "method 'onViewClicked'");
    getLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_fail_btn_shop_list, "method 'onViewClicked'");
    shopListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    getLocationView.setOnClickListener(null);
    getLocationView = null;
    shopListView.setOnClickListener(null);
    shopListView = null;
  }
}
