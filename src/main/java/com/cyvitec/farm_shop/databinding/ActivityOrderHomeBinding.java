/*
 * Gives typed access to the activity_order_home layout: a LinearLayout root holding a
 * TabPageIndicator, a ViewPager and a CommonTitleBar. inflate creates the layout and delegates to
 * bind. bind finds the three children by id in the order tab_indicator, content_pager, title_bar
 * and builds the binding, or throws NullPointerException naming the first id it could not find.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.TabPageIndicator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityOrderHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabPageIndicator tabIndicator;

  /**
   * Bound from R.id.content_pager. Nothing here links it to tabIndicator, so any connection
   * between the two is made by the caller.
   */
  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final CommonTitleBar titleBar;

  public ActivityOrderHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TabPageIndicator tabIndicator, @NonNull ViewPager contentPager,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.contentPager = contentPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater only borrows layout params from a non-null parent;
    // addView does the attaching. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_indicator;
      TabPageIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.content_pager;
      ViewPager contentPager = rootView.findViewById(id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast needs the root to be a
      // LinearLayout.
      return new ActivityOrderHomeBinding((LinearLayout) rootView, tabIndicator, contentPager,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
