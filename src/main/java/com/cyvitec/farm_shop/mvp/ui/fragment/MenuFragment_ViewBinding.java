/*
 * Binds a MenuFragment's go-to-top button, refresh layout and list, and routes taps on the button
 * to the fragment's onViewClicked. unbind clears the fields and also detaches the click listener,
 * so the view no longer refers back to the fragment.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MenuFragment_ViewBinding implements Unbinder {
  public MenuFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment field is nulled separately.
   */
  public View goTopView;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131297030, "field 'iv_go_top' and method 'onViewClicked'");
    target.iv_go_top = Utils.castView(view, 2131297030, "field 'iv_go_top'", ImageView.class);
    goTopView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled. It
    // captures target, which is why the constructor parameter is final and why unbind must remove
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297437, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297204, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_go_top = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;

    // Without this, the button would keep the listener and, through it, the fragment reachable.
    goTopView.setOnClickListener(null);
    goTopView = null;
  }
}
