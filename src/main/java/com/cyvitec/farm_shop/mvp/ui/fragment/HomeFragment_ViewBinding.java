/*
 * Finds the home screen's views in an inflated layout and stores them in a HomeFragment's fields,
 * then clears those fields again when unbind is called. The constructor binds every view in one
 * pass and fails at once if any view is missing or has the wrong type. It must run after the
 * layout is inflated and before the fragment reads these fields. unbind undoes the binding exactly
 * once.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.mvp.ui.widget.HomeTabView;
import com.cyvitec.farm_shop.mvp.ui.widget.LazyViewPager;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  public HomeFragment target;

  /**
   * source must be the root of the inflated layout, because each lookup searches only its subtree.
   * ButterKnife throws an IllegalStateException naming the quoted field when a view is absent or
   * cannot be cast, so a layout edit that drops or retypes any of these twenty views fails here.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, 2131297209, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297210, "field 'mStateLayout'", StateLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, 2131297478, "field 'rlBg'", RelativeLayout.class);
    target.ll_home = Utils.findRequiredViewAsType(source, 2131296752, "field 'll_home'", LinearLayout.class);
    target.iv_topImage = Utils.findRequiredViewAsType(source, 2131296751, "field 'iv_topImage'", ImageView.class);
    target.ivFloatingImage1 = Utils.findRequiredViewAsType(source, 2131296938, "field 'ivFloatingImage1'", ImageView.class);
    target.ivFloatingClose1 = Utils.findRequiredViewAsType(source, 2131296937, "field 'ivFloatingClose1'", ImageView.class);
    target.gpFloatingGroup1 = Utils.findRequiredViewAsType(source, 2131296784, "field 'gpFloatingGroup1'", Group.class);
    target.ivFloatingImage2 = Utils.findRequiredViewAsType(source, 2131296939, "field 'ivFloatingImage2'", ImageView.class);
    target.llTopFloating = Utils.findRequiredViewAsType(source, 2131296753, "field 'llTopFloating'", LinearLayout.class);
    target.floatSearchTextBanner = Utils.findRequiredViewAsType(source, 2131296727, "field 'floatSearchTextBanner'", Banner.class);
    target.floatTvSearch = Utils.findRequiredViewAsType(source, 2131296728, "field 'floatTvSearch'", TextView.class);
    target.vFull = Utils.findRequiredViewAsType(source, 2131298128, "field 'vFull'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, 2131296460, "field 'appBarLayout'", AppBarLayout.class);
    target.tv_shopName3 = Utils.findRequiredViewAsType(source, 2131298088, "field 'tv_shopName3'", TextView.class);
    target.mTabViewLayout = Utils.findRequiredViewAsType(source, 2131297286, "field 'mTabViewLayout'", ConstraintLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, 2131297284, "field 'mTabView'", HomeTabView.class);
    target.mTabViewArrow = Utils.findRequiredViewAsType(source, 2131297285, "field 'mTabViewArrow'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131297287, "field 'mViewPager'", LazyViewPager.class);
    // This id comes from the picture library's R class rather than a literal, so the view with
    // that id in this layout must be a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing this.target before the fields makes a second call find null and throw, so unbind
    // works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty fields lets the old views be garbage collected when the fragment's view
    // is destroyed, even if the fragment object lives on.
    target.mSmartRefreshLayout = null;
    target.mStateLayout = null;
    target.rlBg = null;
    target.ll_home = null;
    target.iv_topImage = null;
    target.ivFloatingImage1 = null;
    target.ivFloatingClose1 = null;
    target.gpFloatingGroup1 = null;
    target.ivFloatingImage2 = null;
    target.llTopFloating = null;
    target.floatSearchTextBanner = null;
    target.floatTvSearch = null;
    target.vFull = null;
    target.appBarLayout = null;
    target.tv_shopName3 = null;
    target.mTabViewLayout = null;
    target.mTabView = null;
    target.mTabViewArrow = null;
    target.mViewPager = null;
    target.toolbar = null;
  }
}
