/*
 * Binds DiscoveryFragment's nine view fields from the source view and wires six clickable views to
 * target.onViewClicked through debouncing listeners. Three of those clickable views are the tab
 * layouts rl_tab_classic, rl_tab_d and rl_tab_new, which get listeners but no fragment field. Each
 * clickable view is kept in a field of this binding so unbind can remove its listener after
 * nulling the fragment's fields.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.LazyViewPager;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  public DiscoveryFragment target;

  /**
   * This field and the five below hold the six clickable views untyped. They exist only so unbind
   * can clear their listeners.
   */
  public View ivCollectionView;

  public View llSearchView;

  public View ivBlackView;

  /**
   * The three tab views appear only here, since the fragment has no fields for them.
   */
  public View rlTabClassicView;

  public View rlTabDView;

  public View rlTabNewView;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    // mViewPager must be a LazyViewPager. findRequiredViewAsType throws if vPager is missing or
    // has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'mViewPager'", LazyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onViewClicked'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    ivCollectionView = view;
    // Every listener in this binding forwards to the same onViewClicked, passing the clicked View
    // so the handler can tell the six sources apart. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_food = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'tv_food'", TextView.class);
    // food_line and step_line are bound as plain Views, with no cast, because only a View type is
    // asked for.
    target.food_line = Utils.findRequiredView(source, R.id.food_line, "field 'food_line'");
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.step_line = Utils.findRequiredView(source, R.id.step_line, "field 'step_line'");
    // The id iv_balck is bound to the field iv_balck, while the binding keeps the view as
    // ivBlackView.
    view = Utils.findRequiredView(source, R.id.iv_balck, "field 'iv_balck' and method 'onViewClicked'");
    target.iv_balck = Utils.castView(view, R.id.iv_balck, "field 'iv_balck'", ImageView.class);
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vFull = Utils.findRequiredViewAsType(source, R.id.v_full, "field 'vFull'", TextView.class);
    // The tab layouts are required views that have no fragment field, so they are found but never
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_tab_classic, "method 'onViewClicked'");
    rlTabClassicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_d, "method 'onViewClicked'");
    rlTabDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_new, "method 'onViewClicked'");
    rlTabNewView = view;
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
    DiscoveryFragment target = this.target;
    // The null check makes a second unbind throw rather than clear an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.iv_collection = null;
    target.ll_search = null;
    target.tv_food = null;
    target.food_line = null;
    target.tv_step = null;
    target.step_line = null;
    target.iv_balck = null;
    target.vFull = null;

    // After the fragment's fields are nulled, each of the six stored views loses its listener,
    // releasing the listeners' hold on the fragment.
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    rlTabClassicView.setOnClickListener(null);
    rlTabClassicView = null;
    rlTabDView.setOnClickListener(null);
    rlTabDView = null;
    rlTabNewView.setOnClickListener(null);
    rlTabNewView = null;
  }
}
