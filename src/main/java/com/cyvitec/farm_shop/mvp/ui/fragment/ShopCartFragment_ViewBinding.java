/*
 * Binds ShopCartFragment's layout to its fields and its click handling. The constructor looks up
 * each view by id under the given root, casts it to the declared type and stores it on the
 * fragment. For twelve views it also installs a debouncing listener that forwards to the
 * fragment's single onViewClicked method. It keeps references to those twelve clickable views so
 * that unbind can later detach their listeners. The constructor must run first; unbind then clears
 * every field and listener and works only once.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it, and unbind relies on
   * its null state to detect a second call.
   */
  public ShopCartFragment target;

  /**
   * Kept only so unbind can remove the click listener from iv_select_all. Every View field below
   * follows the same pattern for its own view.
   */
  public View ivSelectAllView;

  public View tvGetCouponsView;

  public View tvDeleteView;

  public View popRootView;

  public View popCouponsView;

  public View popCouponsIvCloseView;

  public View popFreightView;

  public View popFreightIvCloseView;

  /**
   * This view and the next three have no matching field on the fragment. They are bound only for
   * their click listener, so this reference is the only one the binding holds for each.
   */
  public View tvSettlementTipsView;

  public View tvDeleteTipsView;

  public View clDiscountDetailsView;

  public View popDiscountCloseView;

  /**
   * Must run on the main thread. Every lookup is required: if an id is absent from source, or a
   * view is not of the requested class, the library throws with the quoted description (e.g. field
   * 'clTitle'). A layout change that drops or retypes any of these views therefore fails here at
   * bind time, not later as a null field.
   */
  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    // One holder reused for each clickable view, so the same instance can be cast into the
    // fragment field, cached in this binding and given a listener.
    View view;
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // Clickable views use findRequiredView plus castView instead of findRequiredViewAsType,
    // because the uncast View also has to be kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after a previous one, so a rapid double tap reaches onViewClicked once. The anonymous
    // class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call this one method with the clicked view, so that view is the
        // only thing telling the sources apart.
        target.onViewClicked(v);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvFreightTips = Utils.findRequiredViewAsType(source, R.id.tv_freight_tips, "field 'tvFreightTips'", TextView.class);
    target.tvSubtractPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtract_price_title, "field 'tvSubtractPriceTitle'", TextView.class);
    target.tvSubtractPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtract_price, "field 'tvSubtractPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_coupons, "field 'tvGetCoupons' and method 'onViewClicked'");
    target.tvGetCoupons = Utils.castView(view, R.id.tv_get_coupons, "field 'tvGetCoupons'", TextView.class);
    tvGetCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'tvTitleTips'", TextView.class);
    target.gpSubtractPrice = Utils.findRequiredViewAsType(source, R.id.gp_subtract_price, "field 'gpSubtractPrice'", Group.class);
    target.gpDiscountDetails = Utils.findRequiredViewAsType(source, R.id.gp_discount_details, "field 'gpDiscountDetails'", Group.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    // pop_root is both stored on the fragment and clickable. By contrast, pop_discount and
    // pop_discount_recyclerView just below are stored without a listener.
    view = Utils.findRequiredView(source, R.id.pop_root, "field 'popRoot' and method 'onViewClicked'");
    target.popRoot = Utils.castView(view, R.id.pop_root, "field 'popRoot'", ConstraintLayout.class);
    popRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.popDiscount = Utils.findRequiredViewAsType(source, R.id.pop_discount, "field 'popDiscount'", ConstraintLayout.class);
    target.popDiscountRecyclerView = Utils.findRequiredViewAsType(source, R.id.pop_discount_recyclerView, "field 'popDiscountRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pop_coupons, "field 'popCoupons' and method 'onViewClicked'");
    target.popCoupons = Utils.castView(view, R.id.pop_coupons, "field 'popCoupons'", ConstraintLayout.class);
    popCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.popCouponsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pop_coupons_recyclerView, "field 'popCouponsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pop_coupons_iv_close, "field 'popCouponsIvClose' and method 'onViewClicked'");
    target.popCouponsIvClose = Utils.castView(view, R.id.pop_coupons_iv_close, "field 'popCouponsIvClose'", ImageView.class);
    popCouponsIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.popCouponsTvTips = Utils.findRequiredViewAsType(source, R.id.pop_coupons_tv_tips, "field 'popCouponsTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_freight, "field 'popFreight' and method 'onViewClicked'");
    target.popFreight = Utils.castView(view, R.id.pop_freight, "field 'popFreight'", ConstraintLayout.class);
    popFreightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_freight_iv_close, "field 'popFreightIvClose' and method 'onViewClicked'");
    target.popFreightIvClose = Utils.castView(view, R.id.pop_freight_iv_close, "field 'popFreightIvClose'", ImageView.class);
    popFreightIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.popFreightTvBaseAmount = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_base_amount, "field 'popFreightTvBaseAmount'", TextView.class);
    target.popFreightTvOldFreight = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_old_freight, "field 'popFreightTvOldFreight'", TextView.class);
    target.popFreightTvAmountTips = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_amount_tips, "field 'popFreightTvAmountTips'", TextView.class);
    target.popFreightTvOverweight = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_overweight, "field 'popFreightTvOverweight'", TextView.class);
    target.popFreightTvOverweightTips = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_overweight_tips, "field 'popFreightTvOverweightTips'", TextView.class);
    target.popFreightTvTotal = Utils.findRequiredViewAsType(source, R.id.pop_freight_tv_total, "field 'popFreightTvTotal'", TextView.class);
    target.popFreightGpOverweight = Utils.findRequiredViewAsType(source, R.id.pop_freight_gp_overweight, "field 'popFreightGpOverweight'", Group.class);
    // From here on the description names only the method, because these four views are never
    // assigned to a fragment field. A missing id still throws.
    view = Utils.findRequiredView(source, R.id.tv_settlement_tips, "method 'onViewClicked'");
    tvSettlementTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_tips, "method 'onViewClicked'");
    tvDeleteTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_discount_details, "method 'onViewClicked'");
    clDiscountDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_discount_close, "method 'onViewClicked'");
    popDiscountCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the binding. A second call throws IllegalStateException because target is already null.
   * The local copy lets the fragment's fields be cleared after this.target has been set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the detached view tree. Fragment
    // code that reads these fields after unbind sees null.
    target.clTitle = null;
    target.mRecyclerView = null;
    target.ivSelectAll = null;
    target.tvTotalAmount = null;
    target.tvFreightTips = null;
    target.tvSubtractPriceTitle = null;
    target.tvSubtractPrice = null;
    target.tvGetCoupons = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.clBottom = null;
    target.mStateLayout = null;
    target.mSmartRefreshLayout = null;
    target.tvTitleTips = null;
    target.gpSubtractPrice = null;
    target.gpDiscountDetails = null;
    target.tvSettlement = null;
    target.popRoot = null;
    target.popDiscount = null;
    target.popDiscountRecyclerView = null;
    target.popCoupons = null;
    target.popCouponsRecyclerView = null;
    target.popCouponsIvClose = null;
    target.popCouponsTvTips = null;
    target.popFreight = null;
    target.popFreightIvClose = null;
    target.popFreightTvBaseAmount = null;
    target.popFreightTvOldFreight = null;
    target.popFreightTvAmountTips = null;
    target.popFreightTvOverweight = null;
    target.popFreightTvOverweightTips = null;
    target.popFreightTvTotal = null;
    target.popFreightGpOverweight = null;

    // Each listener captured the fragment, so removing it breaks the view-to-fragment reference,
    // and the cached View is then dropped as well. These caches are the reason the clickable views
    // were stored in this class.
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    tvGetCouponsView.setOnClickListener(null);
    tvGetCouponsView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    popRootView.setOnClickListener(null);
    popRootView = null;
    popCouponsView.setOnClickListener(null);
    popCouponsView = null;
    popCouponsIvCloseView.setOnClickListener(null);
    popCouponsIvCloseView = null;
    popFreightView.setOnClickListener(null);
    popFreightView = null;
    popFreightIvCloseView.setOnClickListener(null);
    popFreightIvCloseView = null;
    tvSettlementTipsView.setOnClickListener(null);
    tvSettlementTipsView = null;
    tvDeleteTipsView.setOnClickListener(null);
    tvDeleteTipsView = null;
    clDiscountDetailsView.setOnClickListener(null);
    clDiscountDetailsView = null;
    popDiscountCloseView.setOnClickListener(null);
    popDiscountCloseView = null;
  }
}
