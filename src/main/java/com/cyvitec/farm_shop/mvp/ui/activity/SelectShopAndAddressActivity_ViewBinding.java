/*
 * Binds SelectShopAndAddressActivity's title bar, city label, search field, refresh layout, list
 * and current-location row onto its fields. Clicks on the city label, the search field and one
 * further view are routed to onViewClicked. That further view has no activity field and is bound
 * only for its click, so clickView is the only reference unbind can use to remove its listener.
 * Construct on the UI thread with the inflated root; unbind works once.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SelectShopAndAddressActivity_ViewBinding implements Unbinder {
  public SelectShopAndAddressActivity target;

  public View tvCityNameView;

  public View etSearchView;

  /**
   * Holds the view bound only for onViewClicked. Without it, unbind could not reach this view to
   * detach its listener.
   */
  public View clickView;

  @UiThread
  public SelectShopAndAddressActivity_ViewBinding(final SelectShopAndAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, 2131297664, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, 2131297745, "field 'tvCityName' and method 'onViewClicked'");
    target.tvCityName = Utils.castView(view, 2131297745, "field 'tvCityName'", TextView.class);
    tvCityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on the search field calls onViewClicked, which gets the EditText itself and so can
    // tell it apart from the city label.
    view = Utils.findRequiredView(source, 2131296690, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, 2131296690, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, 2131297209, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297204, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_current_location = Utils.findRequiredViewAsType(source, 2131297138, "field 'll_current_location'", LinearLayout.class);
    target.tv_currentLocation = Utils.findRequiredViewAsType(source, 2131298043, "field 'tv_currentLocation'", TextView.class);
    // The description names only the method, so if this view is missing the error points at
    // 'onViewClicked', not at a field.
    view = Utils.findRequiredView(source, 2131296927, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShopAndAddressActivity target = this.target;
    // this.target is null after the first unbind, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvCityName = null;
    target.etSearch = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.ll_current_location = null;
    target.tv_currentLocation = null;

    // Listeners are detached through the held views after the fields are nulled, which also drops
    // the captured activity reference.
    tvCityNameView.setOnClickListener(null);
    tvCityNameView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
