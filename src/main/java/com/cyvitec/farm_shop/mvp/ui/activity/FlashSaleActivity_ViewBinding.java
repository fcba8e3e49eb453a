/*
 * Connects a FlashSaleActivity to its layout views with ButterKnife and routes clicks on three
 * views to the activity's searchEvent method. The constructor stores typed views in the activity's
 * fields and keeps the three clickable views in this binding's own fields. unbind clears the
 * activity fields, then uses the kept views to detach the listeners. Bind once per inflated layout
 * and unbind at most once.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  public FlashSaleActivity target;

  /**
   * Kept as a plain View so unbind can remove its listener after the activity's ivBack field has
   * been cleared.
   */
  public View ivBackView;

  public View tvRedPointView;

  public View searchView;

  @UiThread
  public FlashSaleActivity_ViewBinding(FlashSaleActivity target, View source) {
    this.target = target;

    View view;
    target.mTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTabRecyclerView, "field 'mTabRecyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // One required lookup serves both the field and the click handler: castView then checks the
    // type, throwing IllegalStateException on a mismatch, while the uncast view is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops repeat clicks that arrive before clicking is re-enabled on the main thread,
    // so one tap calls searchEvent once; the listener holds the constructor's target argument, not
    // this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redPoint, "field 'tvRedPoint' and method 'searchEvent'");
    target.tvRedPoint = Utils.castView(view, R.id.tv_redPoint, "field 'tvRedPoint'", TextView.class);
    tvRedPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    target.gpShoppingCart = Utils.findRequiredViewAsType(source, R.id.gp_shoppingCart, "field 'gpShoppingCart'", Group.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFlashSale = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale, "field 'tvFlashSale'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    // iv_icon is bound only for its click and has no activity field, so searchView is the only
    // reference to it here.
    view = Utils.findRequiredView(source, R.id.iv_icon, "method 'searchEvent'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRecyclerView = null;
    target.viewPager = null;
    target.ivBack = null;
    target.tvRedPoint = null;
    target.gpShoppingCart = null;
    target.tvTitle = null;
    target.tvFlashSale = null;
    target.mStateLayout = null;

    // Listeners must be removed because each one still holds the activity; clearing this.target
    // alone would leave the activity reachable from these views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRedPointView.setOnClickListener(null);
    tvRedPointView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
