/*
 * Binds CategoryListFragment's six view fields from the source view. Clicks on iv_image go to
 * target.onViewClicked through a debouncing listener. The clickable view is kept in ivImageView so
 * unbind can remove its listener after nulling the fragment's fields. Like the other bindings, a
 * second unbind throws.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public class CategoryListFragment_ViewBinding implements Unbinder {
  public CategoryListFragment target;

  /**
   * Untyped reference to iv_image, kept only so unbind can clear its click listener.
   */
  public View ivImageView;

  @UiThread
  public CategoryListFragment_ViewBinding(final CategoryListFragment target, View source) {
    this.target = target;

    View view;
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.leftList = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'leftList'", ListView.class);
    // Fetching the view untyped, then casting, lets the one view serve both as the typed iv_image
    // field and as the listener holder. castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageView = view;
    // Debouncing drops rapid repeat taps, so one quick double tap produces a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same literal numeric id as CategoryFragment_ViewBinding uses for its mStateLayout.
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickyLayout = null;
    target.recyclerView = null;
    target.leftList = null;
    target.iv_image = null;
    target.mStateLayout = null;
    target.refreshLayout = null;

    // Clearing the listener releases the anonymous listener's hold on the fragment.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
  }
}
