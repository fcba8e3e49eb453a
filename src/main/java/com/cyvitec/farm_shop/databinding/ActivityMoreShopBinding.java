/*
 * Inflates the activity_more_shop layout, or wraps one already inflated, and keeps typed
 * references to its LinearLayout root, a nested GroupingTitleBinding, a RecyclerView and a
 * CommonTitleBar. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityMoreShopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is not the included view itself but a binding that GroupingTitleBinding.bind builds
   * over it, so the included layout's children are reached through this object.
   */
  @NonNull
  public final GroupingTitleBinding groupingTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  public ActivityMoreShopBinding(@NonNull LinearLayout rootView,
      @NonNull GroupingTitleBinding groupingTitle, @NonNull RecyclerView recyclerView,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.groupingTitle = groupingTitle;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_more_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreShopBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still holding the id just tried, so
    // the code after the block reports the first absent view. A full pass returns and never
    // reaches that code.
    missingId: {
      id = R.id.grouping_title;
      View groupingTitle = rootView.findViewById(id);
      if (groupingTitle == null) {
        break missingId;
      }
      GroupingTitleBinding binding_groupingTitle = GroupingTitleBinding.bind(groupingTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The inflated or passed-in root must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityMoreShopBinding((LinearLayout) rootView, binding_groupingTitle,
          recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
