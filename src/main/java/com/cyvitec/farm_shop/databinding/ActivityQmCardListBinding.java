/*
 * Binds the card-list layout's tab strip, pager and title bar to final fields. inflate builds
 * R.layout.activity_qm_card_list and delegates to bind, which finds tabLayout, viewPager and
 * titleBar, in that order, under the root. bind throws NullPointerException naming the first id
 * not found. The root must be a LinearLayout and is exposed through getRoot.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityQmCardListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CommonTitleBar titleBar;

  public ActivityQmCardListBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQmCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQmCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, is returned; parent is then
    // added to by hand and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qm_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQmCardListBinding bind(@NonNull View rootView) {
    int id;
    // If tabLayout is missing, the break skips viewPager and titleBar entirely, so only the first
    // absent id is ever reported.
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed; a root of any other class
      // throws ClassCastException here.
      return new ActivityQmCardListBinding((LinearLayout) rootView, tabLayout, viewPager, titleBar);
    }
    // id holds the lookup that returned null, and its resource name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
