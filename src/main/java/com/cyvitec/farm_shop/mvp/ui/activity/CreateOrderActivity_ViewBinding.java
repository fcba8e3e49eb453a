/*
 * Binds the order-creation layout into CreateOrderActivity's view fields and sends clicks from ten
 * views to its one createEvent method. The constructor looks up every view in the source tree,
 * assigns typed references onto the target, and installs debounced click listeners. It also keeps
 * its own reference to each clickable view, so unbind can detach those listeners after the
 * target's fields are gone. Call unbind at most once after construction: it nulls the target's
 * view fields and drops the listeners, and a second call throws.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null and uses that null to detect
   * a repeated unbind.
   */
  public CreateOrderActivity target;

  /**
   * Each view* field holds a clickable view apart from the target's own field. unbind can then
   * clear that view's listener even though it has already nulled the target's fields.
   */
  public View viewLlAddressNull;

  public View viewClSelectAddress;

  public View viewRlIntoShop;

  public View viewLlTime;

  public View viewClCoupons;

  public View viewRlJiFenTop;

  public View viewClRemark;

  public View viewTvConfirm;

  /**
   * Clickable views bound only by raw numeric id, with no matching field on the activity. These
   * two fields are their only reference here.
   */
  public View createEventView;

  public View secondCreateEventView;

  /**
   * Call on the UI thread with a source whose tree holds every id below. findRequiredView throws
   * IllegalStateException, quoting the description string, when an id is absent. castView throws
   * when the view has a different class. A layout change that drops or retypes one of these views
   * therefore fails here, not later at use.
   */
  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    // Scratch holder, reassigned before each clickable lookup. The anonymous listeners capture
    // target, not view, so reusing it is harmless.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // A view that needs both a field and a click handler is found once, untyped. castView then
    // narrows it for the target's field, and the untyped reference goes into the matching view*
    // field.
    view = Utils.findRequiredView(source, R.id.ll_address_null, "field 'llAddressNull' and method 'createEvent'");
    target.llAddressNull = Utils.castView(view, R.id.ll_address_null, "field 'llAddressNull'", LinearLayout.class);
    viewLlAddressNull = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // A quick double tap therefore reaches createEvent once. All ten listeners call the same
    // method with the tapped view, so createEvent must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_select_address, "field 'clSelectAddress' and method 'createEvent'");
    target.clSelectAddress = Utils.castView(view, R.id.cl_select_address, "field 'clSelectAddress'", ConstraintLayout.class);
    viewClSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    // Display-only views get a typed lookup and no listener. This class keeps no copy of them, so
    // unbind only nulls them on the target.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvAddressMax = Utils.findRequiredViewAsType(source, R.id.tv_address_max, "field 'tvAddressMax'", TextView.class);
    target.tvAddressMix = Utils.findRequiredViewAsType(source, R.id.tv_address_mix, "field 'tvAddressMix'", TextView.class);
    target.tvNameAddPhone = Utils.findRequiredViewAsType(source, R.id.tv_name_add_phone, "field 'tvNameAddPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_into_shop, "field 'rlIntoShop' and method 'createEvent'");
    target.rlIntoShop = Utils.castView(view, R.id.rl_into_shop, "field 'rlIntoShop'", RelativeLayout.class);
    viewRlIntoShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.tvShopAndName = Utils.findRequiredViewAsType(source, R.id.tv_shop_and_name, "field 'tvShopAndName'", TextView.class);
    target.tvShopAndAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_and_address, "field 'tvShopAndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'createEvent'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tvOrderSendTime'", TextView.class);
    target.llBtnOvertTime = Utils.findRequiredViewAsType(source, R.id.ll_btn_overt_time, "field 'llBtnOvertTime'", LinearLayout.class);
    target.tvBtnOvertTime = Utils.findRequiredViewAsType(source, R.id.tv_btn_overt_time, "field 'tvBtnOvertTime'", TextView.class);
    target.ivBtnHelp = Utils.findRequiredViewAsType(source, R.id.iv_btn_help, "field 'ivBtnHelp'", ImageView.class);
    target.llTight = Utils.findRequiredViewAsType(source, R.id.ll_tight, "field 'llTight'", LinearLayout.class);
    target.tvTightMsg = Utils.findRequiredViewAsType(source, R.id.tv_tight_msg, "field 'tvTightMsg'", TextView.class);
    target.rvCommodities = Utils.findRequiredViewAsType(source, R.id.rv_commodities, "field 'rvCommodities'", RecyclerView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.clFreight = Utils.findRequiredViewAsType(source, R.id.cl_freight, "field 'clFreight'", ConstraintLayout.class);
    target.tvFreightTips = Utils.findRequiredViewAsType(source, R.id.tv_freight_tips, "field 'tvFreightTips'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvOldFreight = Utils.findRequiredViewAsType(source, R.id.tv_old_freight, "field 'tvOldFreight'", TextView.class);
    target.ivFreightArrows = Utils.findRequiredViewAsType(source, R.id.iv_freight_arrows, "field 'ivFreightArrows'", ImageView.class);
    target.rlPacking = Utils.findRequiredViewAsType(source, R.id.rl_packing, "field 'rlPacking'", RelativeLayout.class);
    target.tvPacking = Utils.findRequiredViewAsType(source, R.id.tv_packing, "field 'tvPacking'", TextView.class);
    target.ivPackingDesc = Utils.findRequiredViewAsType(source, R.id.iv_packing_desc, "field 'ivPackingDesc'", ImageView.class);
    target.rlCouponsAction = Utils.findRequiredViewAsType(source, R.id.rl_coupons_action, "field 'rlCouponsAction'", RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // Same field-plus-click pattern as the address views. The untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.cl_coupons, "field 'clCoupons' and method 'createEvent'");
    target.clCoupons = Utils.castView(view, R.id.cl_coupons, "field 'clCoupons'", ConstraintLayout.class);
    viewClCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.tvCouponsTag = Utils.findRequiredViewAsType(source, R.id.tv_coupons_tag, "field 'tvCouponsTag'", TextView.class);
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    target.ivCouponsArrows = Utils.findRequiredViewAsType(source, R.id.iv_coupons_arrows, "field 'ivCouponsArrows'", ImageView.class);
    // Tapping this row also goes to createEvent. The checkbox and amount views bound just after it
    // are display-only here.
    view = Utils.findRequiredView(source, R.id.rl_jiFen_top, "field 'rlJiFenTop' and method 'createEvent'");
    target.rlJiFenTop = Utils.castView(view, R.id.rl_jiFen_top, "field 'rlJiFenTop'", RelativeLayout.class);
    viewRlJiFenTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.cbIntegral = Utils.findRequiredViewAsType(source, R.id.cb_integral, "field 'cbIntegral'", CheckBox.class);
    target.llJiFen = Utils.findRequiredViewAsType(source, R.id.ll_jiFen, "field 'llJiFen'", LinearLayout.class);
    target.tvPointsInput = Utils.findRequiredViewAsType(source, R.id.tv_points_input, "field 'tvPointsInput'", TextView.class);
    target.tvJiFenPrice = Utils.findRequiredViewAsType(source, R.id.tv_jiFen_price, "field 'tvJiFenPrice'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.mRecyclerViewPay = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPay, "field 'mRecyclerViewPay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_remark, "field 'clRemark' and method 'createEvent'");
    target.clRemark = Utils.castView(view, R.id.cl_remark, "field 'clRemark'", ConstraintLayout.class);
    viewClRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.clShortageTips = Utils.findRequiredViewAsType(source, R.id.cl_shortage_tips, "field 'clShortageTips'", ConstraintLayout.class);
    target.tvShortageTips = Utils.findRequiredViewAsType(source, R.id.tv_shortage_tips, "field 'tvShortageTips'", TextView.class);
    // The confirm button shares createEvent and the same debounce as every other clickable view in
    // this screen.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'createEvent'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    // No field is bound for this id, so the description names only the method. A missing view
    // reports just createEvent in its exception.
    view = Utils.findRequiredView(source, 2131297452, "method 'createEvent'");
    createEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297107, "method 'createEvent'");
    secondCreateEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local, then this.target is cleared before any other work. A repeat
    // call hits the null check and throws instead of nulling twice.
    CreateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null. Code in the activity that reads them after
    // unbind gets a NullPointerException.
    target.titlebar = null;
    target.llAddressNull = null;
    target.clSelectAddress = null;
    target.tvLabel = null;
    target.tvAddressMax = null;
    target.tvAddressMix = null;
    target.tvNameAddPhone = null;
    target.rlIntoShop = null;
    target.tvShopAndName = null;
    target.tvShopAndAddress = null;
    target.llTime = null;
    target.tvOrderSendTime = null;
    target.llBtnOvertTime = null;
    target.tvBtnOvertTime = null;
    target.ivBtnHelp = null;
    target.llTight = null;
    target.tvTightMsg = null;
    target.rvCommodities = null;
    target.tvShopNum = null;
    target.tvPrice = null;
    target.clFreight = null;
    target.tvFreightTips = null;
    target.tvFreight = null;
    target.tvOldFreight = null;
    target.ivFreightArrows = null;
    target.rlPacking = null;
    target.tvPacking = null;
    target.ivPackingDesc = null;
    target.rlCouponsAction = null;
    target.tvDiscount = null;
    target.clCoupons = null;
    target.tvCouponsTag = null;
    target.tvCoupons = null;
    target.ivCouponsArrows = null;
    target.rlJiFenTop = null;
    target.tvIntegralNum = null;
    target.cbIntegral = null;
    target.llJiFen = null;
    target.tvPointsInput = null;
    target.tvJiFenPrice = null;
    target.tvTotalAmount = null;
    target.mRecyclerViewPay = null;
    target.clRemark = null;
    target.tvRemark = null;
    target.clShortageTips = null;
    target.tvShortageTips = null;
    target.tvConfirm = null;

    // Each listener's anonymous class holds the target. Setting listeners to null removes the path
    // from these views back to the activity before the references are dropped.
    viewLlAddressNull.setOnClickListener(null);
    viewLlAddressNull = null;
    viewClSelectAddress.setOnClickListener(null);
    viewClSelectAddress = null;
    viewRlIntoShop.setOnClickListener(null);
    viewRlIntoShop = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewClCoupons.setOnClickListener(null);
    viewClCoupons = null;
    viewRlJiFenTop.setOnClickListener(null);
    viewRlJiFenTop = null;
    viewClRemark.setOnClickListener(null);
    viewClRemark = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    createEventView.setOnClickListener(null);
    createEventView = null;
    secondCreateEventView.setOnClickListener(null);
    secondCreateEventView = null;
  }
}
