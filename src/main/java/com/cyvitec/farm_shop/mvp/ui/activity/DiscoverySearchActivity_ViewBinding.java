/*
 * Binds the discovery search screen into DiscoverySearchActivity: a refresh layout, a list, the
 * search field, the history area and six clickable views. All six clicks go to one searchEvent
 * method. The constructor assigns typed fields and installs debounced listeners, keeping every
 * clickable view in its own field. unbind nulls the target's fields and then detaches each
 * listener, and throws if run twice.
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

import com.example.library.AutoFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditText;

public class DiscoverySearchActivity_ViewBinding implements Unbinder {
  public DiscoverySearchActivity target;

  public View viewIvBack;

  public View viewTvSearch;

  /**
   * The four remaining clickable views are bound only by raw numeric id, with no field on the
   * activity. These fields are the only references unbind has to them.
   */
  public View searchEventView;

  public View secondSearchEventView;

  public View thirdSearchEventView;

  public View fourthSearchEventView;

  /**
   * Runs on the UI thread. Any absent id or mistyped view throws IllegalStateException here, with
   * the description string in the message.
   */
  @UiThread
  public DiscoverySearchActivity_ViewBinding(final DiscoverySearchActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", AutoFlowLayout.class);
    // Back and search buttons are found once untyped, cast for the target's field, and kept
    // untyped for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // All six listeners call searchEvent with the tapped view, so searchEvent must branch on v's
    // id. Debouncing drops a tap that arrives while the previous one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'searchEvent'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Id-only binding; a missing view reports only the method name searchEvent.
    view = Utils.findRequiredView(source, 2131297770, "method 'searchEvent'");
    searchEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297121, "method 'searchEvent'");
    secondSearchEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297123, "method 'searchEvent'");
    thirdSearchEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297122, "method 'searchEvent'");
    fourthSearchEventView = view;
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
    // Copies target, then clears this.target before any nulling. A second unbind hits the null
    // check and throws.
    DiscoverySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields bound onto the target are nulled here. The four id-only views exist
    // only in this class's own fields.
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.edtSearch = null;
    target.llHistory = null;
    target.flowLayout = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.llTop = null;

    // Every listener captures the target, so each is set to null before its reference is dropped.
    // Otherwise these views would keep the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    searchEventView.setOnClickListener(null);
    searchEventView = null;
    secondSearchEventView.setOnClickListener(null);
    secondSearchEventView = null;
    thirdSearchEventView.setOnClickListener(null);
    thirdSearchEventView = null;
    fourthSearchEventView.setOnClickListener(null);
    fourthSearchEventView = null;
  }
}
