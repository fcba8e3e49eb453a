/*
 * Binds CategoryFragment's twelve view fields from the source view and sends clicks on iv_image
 * and iv_open to target.onViewClicked through debouncing listeners. The two clickable views are
 * also kept in this binding's own fields. That way unbind can remove their listeners after it has
 * nulled the fragment's fields. A second unbind throws.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.CategoryTabView;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  public CategoryFragment target;

  /**
   * Holds the iv_image view untyped so unbind can detach its listener without depending on the
   * fragment's field.
   */
  public View ivImageView;

  public View ivOpenView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.leftList = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'leftList'", ListView.class);
    // The view is fetched untyped first because it serves two purposes: castView types it for the
    // field, and the raw reference receives the listener. castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after an accepted one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // iv_image and iv_open share this one handler. The clicked View is passed along so the
        // handler can tell them apart.
        target.onViewClicked(v);
      }
    });
    target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", CategoryTabView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mStateLayout is looked up by a literal numeric id rather than an R constant.
    // CategoryListFragment_ViewBinding uses the same literal for its mStateLayout.
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
    target.vFull = Utils.findRequiredViewAsType(source, R.id.v_full, "field 'vFull'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.rl_root = null;
    target.stickyLayout = null;
    target.recyclerView = null;
    target.leftList = null;
    target.iv_image = null;
    target.rl_tab = null;
    target.mTabView = null;
    target.iv_open = null;
    target.mStateLayout = null;
    target.vFull = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment. This only
    // runs once the target fields are cleared.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
  }
}
