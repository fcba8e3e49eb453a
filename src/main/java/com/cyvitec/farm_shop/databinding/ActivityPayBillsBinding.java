/*
 * Wraps the activity_pay_bills layout: a LinearLayout root containing an included layout, a
 * CommonTitleBar and a total TextView. bind finds the include by R.id.include_layout and hands
 * that view to FragmentCardListPagerBinding.bind, so the nested binding is built from the included
 * subtree. It then looks up title_bar and total_text, and any missing id ends in
 * NullPointerException naming it.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityPayBillsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built from the view found under R.id.include_layout; the
   * included views are reached through it.
   */
  @NonNull
  public final FragmentCardListPagerBinding cardListPager;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView totalText;

  public ActivityPayBillsBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentCardListPagerBinding cardListPager, @NonNull CommonTitleBar titleBar,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.cardListPager = cardListPager;
    this.titleBar = titleBar;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent provide layout params without attaching; addView
    // attaches only when asked. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_layout;
      View cardListPager = rootView.findViewById(id);
      if (cardListPager == null) {
        break missingId;
      }
      // The nested bind runs before title_bar and total_text are checked, so any exception it
      // throws propagates before those two ids are examined.
      FragmentCardListPagerBinding binding_cardListPager = FragmentCardListPagerBinding.bind(cardListPager);

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after every lookup has passed.
      return new ActivityPayBillsBinding((LinearLayout) rootView, binding_cardListPager, titleBar,
          totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
