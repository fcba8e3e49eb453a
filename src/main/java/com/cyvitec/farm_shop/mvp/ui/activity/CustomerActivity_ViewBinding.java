/*
 * Binds the customer-service screen's views into CustomerActivity and routes taps on two views to
 * its cusEvent method. The constructor fills typed fields on the target and installs debounced
 * listeners. It keeps the two clickable views itself so unbind can detach them. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CustomerActivity_ViewBinding implements Unbinder {
  public CustomerActivity target;

  public View viewRlOnlineAi;

  /**
   * Clickable view known only by raw numeric id, with no activity field. This field is its only
   * reference, and unbind uses it.
   */
  public View cusEventView;

  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // Found untyped once, then cast to RelativeLayout for the field. The untyped reference is kept
    // in viewRlOnlineAi for unbind.
    view = Utils.findRequiredView(source, R.id.rl_online_ai, "field 'rlOnlineAi' and method 'cusEvent'");
    target.rlOnlineAi = Utils.castView(view, R.id.rl_online_ai, "field 'rlOnlineAi'", RelativeLayout.class);
    viewRlOnlineAi = view;
    // Both listeners call cusEvent with the tapped view, so cusEvent tells them apart by id. The
    // debounce drops a repeat tap that arrives while the previous one is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cusEvent(v);
      }
    });
    target.tvOnlineAiTime = Utils.findRequiredViewAsType(source, R.id.tv_online_ai_time, "field 'tvOnlineAiTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131297451, "method 'cusEvent'");
    cusEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cusEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared first, so a second unbind fails at the null check rather than running
    // again.
    CustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rlOnlineAi = null;
    target.tvOnlineAiTime = null;
    target.tvTime = null;
    target.mRecyclerView = null;

    // Listeners are removed because each captures the target. Leaving them would keep the activity
    // reachable from these views.
    viewRlOnlineAi.setOnClickListener(null);
    viewRlOnlineAi = null;
    cusEventView.setOnClickListener(null);
    cusEventView = null;
  }
}
