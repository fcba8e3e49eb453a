/*
 * Binds SearchPageActivity's search page (two lists, a refresh layout, a ViewPager2, a tab strip,
 * a rule-tab row and an app bar) onto its fields. Clicks from four views (back, search text,
 * search bar container and cart) go to searchEvent. Lookups go through the passed source view, so
 * the content view must already be inflated and the call must be made on the UI thread. The
 * clickable views are also held here so unbind can remove their listeners after clearing the
 * activity's fields; unbind throws if it runs a second time.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.mvp.ui.tablayout.TabLayoutScroll;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public class SearchPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which marks the bindings as cleared.
   */
  public SearchPageActivity target;

  /**
   * The four view fields exist because unbind nulls target.ivBack and the others before it
   * detaches the listeners, so it needs references of its own.
   */
  public View ivBackView;

  public View tvSearchView;

  public View llSearchView;

  public View flCartView;

  @UiThread
  public SearchPageActivity_ViewBinding(final SearchPageActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type here throws at once with the quoted field name, not at the
    // first click.
    view = Utils.findRequiredView(source, 2131296914, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, 2131296914, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.tvLine = Utils.findRequiredView(source, 2131297839, "field 'tvLine'");
    view = Utils.findRequiredView(source, 2131297942, "field 'tvSearch' and method 'searchEvent'");
    target.tvSearch = Utils.castView(view, 2131297942, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // tvSearch and llSearch both call searchEvent, so tapping the text or its surrounding
    // container reaches the same handler, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297117, "field 'llSearch' and method 'searchEvent'");
    target.llSearch = Utils.castView(view, 2131297117, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, 2131297741, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, 2131296715, "field 'flCart' and method 'searchEvent'");
    target.flCart = Utils.castView(view, 2131296715, "field 'flCart'", FrameLayout.class);
    flCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    // mRecyclerView and mRecyclerViewTop have different ids but the same type, so swapping the ids
    // in the layout would still bind without error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297424, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, 2131297433, "field 'mRecyclerViewTop'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297436, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, 2131296834, "field 'imgTop'", ImageView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, 2131298172, "field 'viewPager2'", ViewPager2.class);
    target.tabLayoutScroll = Utils.findRequiredViewAsType(source, 2131297622, "field 'tabLayoutScroll'", TabLayoutScroll.class);
    target.llRuleTab = Utils.findRequiredViewAsType(source, 2131297116, "field 'llRuleTab'", LinearLayout.class);
    // appBarLayout comes from the Material library's AppBarLayout; any other type at this id
    // throws at bind time.
    target.appBarLayout = Utils.findRequiredViewAsType(source, 2131296459, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPageActivity target = this.target;
    // A second unbind fails here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLine = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.tvCartNum = null;
    target.flCart = null;
    target.mRecyclerView = null;
    target.mRecyclerViewTop = null;
    target.refreshLayout = null;
    target.imgTop = null;
    target.mStateLayout = null;
    target.viewPager2 = null;
    target.tabLayoutScroll = null;
    target.llRuleTab = null;
    target.appBarLayout = null;

    // Listeners are removed last, using the references kept above, since the matching target
    // fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
  }
}
