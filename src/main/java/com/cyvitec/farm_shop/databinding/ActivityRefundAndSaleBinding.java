/*
 * Binds the refund-and-sale layout's tab indicator, pager and title bar to final fields. inflate
 * creates R.layout.activity_refund_and_sale and hands the root to bind. bind looks up
 * tabIndicator, refundViewPager and titleBar, in that order, and throws NullPointerException
 * naming the first id absent. The root must be a LinearLayout.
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

public final class ActivityRefundAndSaleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabPageIndicator tabIndicator;

  /**
   * Holds the view with id refundViewPager, not an id named viewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CommonTitleBar titleBar;

  public ActivityRefundAndSaleBinding(@NonNull LinearLayout rootView,
      @NonNull TabPageIndicator tabIndicator, @NonNull ViewPager viewPager,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundAndSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundAndSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned for bind; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_refund_and_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundAndSaleBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below, so later ids are not checked once
    // one is missing.
    missingId: {
      id = R.id.tabIndicator;
      TabPageIndicator tabIndicator = (TabPageIndicator) rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.refundViewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast waits until all three lookups succeed, so a missing id is reported
      // before a wrong root class.
      return new ActivityRefundAndSaleBinding((LinearLayout) rootView, tabIndicator, viewPager,
          titleBar);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
