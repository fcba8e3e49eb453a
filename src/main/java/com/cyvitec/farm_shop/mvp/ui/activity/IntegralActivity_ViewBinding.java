/*
 * Attaches an IntegralActivity to its layout: fifteen views go into the activity's fields, and six
 * of them also send clicks to the activity's integraEvent method. For each clickable view the
 * constructor does one required lookup, casts the view for the field, keeps the uncast view in a
 * field of this binding, and sets a debouncing listener. unbind first detaches the activity and
 * nulls its view fields, then uses the kept views to remove all six listeners. Because all six
 * share one handler, integraEvent receives the clicked view as its argument to know which was
 * tapped.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  public IntegralActivity target;

  /**
   * These six View fields hold the same objects as the matching activity fields but outlive
   * unbind's nulling of those, so the listeners can still be removed.
   */
  public View ivBackView;

  public View tvRightView;

  public View llIncomeView;

  public View llExpendView;

  public View ivLogoView;

  public View tvTimeView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if iv_back is missing, naming both
    // the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'integraEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each anonymous listener captures the constructor's target argument, so it keeps calling
    // integraEvent on the activity until removed in unbind, even after this.target is null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'integraEvent'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integralNum, "field 'tvIntegralNum'", TextView.class);
    target.tvIntegralDetail = Utils.findRequiredViewAsType(source, R.id.tv_integral_detail, "field 'tvIntegralDetail'", TextView.class);
    target.tabIncome = Utils.findRequiredViewAsType(source, R.id.tab_income, "field 'tabIncome'", TextView.class);
    // No type check is applied here, so any view at tab_income_line is accepted; the same holds
    // for tab_expend_line below.
    target.tabIncomeLine = Utils.findRequiredView(source, R.id.tab_income_line, "field 'tabIncomeLine'");
    // ll_income and ll_expend follow the same pattern as iv_back: one lookup, a LinearLayout cast
    // for the field, and the raw view kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'integraEvent'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    target.tabExpend = Utils.findRequiredViewAsType(source, R.id.tab_expend, "field 'tabExpend'", TextView.class);
    target.tabExpendLine = Utils.findRequiredView(source, R.id.tab_expend_line, "field 'tabExpendLine'");
    view = Utils.findRequiredView(source, R.id.ll_expend, "field 'llExpend' and method 'integraEvent'");
    target.llExpend = Utils.castView(view, R.id.ll_expend, "field 'llExpend'", LinearLayout.class);
    llExpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'integraEvent'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'integraEvent'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integraEvent(v);
      }
    });
    // The last three lookups bind views with no click handling, so unbind only nulls their fields.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // Without this check, a second call would fail with a NullPointerException on the null target
    // instead of this clearer message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvIntegralNum = null;
    target.tvIntegralDetail = null;
    target.tabIncome = null;
    target.tabIncomeLine = null;
    target.llIncome = null;
    target.tabExpend = null;
    target.tabExpendLine = null;
    target.llExpend = null;
    target.ivLogo = null;
    target.tvTime = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mStateLayout = null;

    // Listeners are removed through the kept views because the activity's own fields are already
    // null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llExpendView.setOnClickListener(null);
    llExpendView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
