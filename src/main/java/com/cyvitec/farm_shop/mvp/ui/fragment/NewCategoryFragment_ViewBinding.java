/*
 * Binds the category screen's search banner, tab view, pager, cart icon, cart count and root
 * layout to a NewCategoryFragment. It wires two views to the fragment's shared onViewClicked
 * handler: the back button and a second view that has no field. Both views are kept in this
 * binding so unbind can detach their listeners after clearing the fields. Since one handler serves
 * both views, onViewClicked has to tell them apart by the clicked view.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.mvp.ui.widget.CategoryOneTabView;
import com.cyvitec.farm_shop.mvp.ui.widget.LazyViewPager;
import com.youth.banner.Banner;

public class NewCategoryFragment_ViewBinding implements Unbinder {
  public NewCategoryFragment target;

  /**
   * Holds the view bound only for its click handler; the fragment has no field for it.
   */
  public View clickView;

  /**
   * Holds the back button separately from target.ivBack, because unbind nulls that field before it
   * removes the listener.
   */
  public View backView;

  @UiThread
  public NewCategoryFragment_ViewBinding(final NewCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.searchTextBanner = Utils.findRequiredViewAsType(source, 2131297539, "field 'searchTextBanner'", Banner.class);
    target.vFull = Utils.findRequiredViewAsType(source, 2131298128, "field 'vFull'", TextView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, 2131296900, "field 'mTabView'", CategoryOneTabView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131297347, "field 'mViewPager'", LazyViewPager.class);
    // findRequiredView fetches the view untyped first, so the same instance can be cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, 2131296914, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, 2131296914, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShoppingCart = Utils.findRequiredViewAsType(source, 2131297013, "field 'ivShoppingCart'", ImageView.class);
    target.tvShoppingCartNum = Utils.findRequiredViewAsType(source, 2131297338, "field 'tvShoppingCartNum'", TextView.class);
    target.fragment_category_rl_root = Utils.findRequiredViewAsType(source, 2131296742, "field 'fragment_category_rl_root'", ConstraintLayout.class);
    // This lookup binds a method only, and still throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, 2131296596, "method 'onViewClicked'");
    clickView = view;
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
    NewCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextBanner = null;
    target.vFull = null;
    target.mTabView = null;
    target.mViewPager = null;
    target.ivBack = null;
    target.ivShoppingCart = null;
    target.tvShoppingCartNum = null;
    target.fragment_category_rl_root = null;

    // Both listeners capture the fragment; removing them drops the views' references to it.
    backView.setOnClickListener(null);
    backView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
