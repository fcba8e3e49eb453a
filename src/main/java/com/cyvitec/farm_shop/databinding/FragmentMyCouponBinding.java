/*
 * Wraps the fragment_my_coupon layout and keeps direct references to its coupon RecyclerView,
 * SmartRefreshLayout and EasyStateLayout. inflate builds the view tree from the layout and passes
 * it to bind. bind looks each child up once and stops at the first id it cannot find. A binding is
 * returned only when every lookup succeeded, and from then on it is just a set of final references
 * that getRoot exposes through the root ConstraintLayout.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.EasyStateLayout;

public final class FragmentMyCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EasyStateLayout stateLayout;

  /**
   * Only stores references and checks nothing, so a caller other than bind must supply non-null
   * views itself.
   */
  public FragmentMyCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView couponList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EasyStateLayout stateLayout) {
    this.rootView = rootView;
    this.couponList = couponList;
    this.layout = layout;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // attaching. Attaching happens only through the flag below, and then parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView couponList = rootView.findViewById(id);
      if (couponList == null) {
        // Jumps past the return to the error path, with id still holding the id whose lookup
        // returned null.
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      EasyStateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      return new FragmentMyCouponBinding((ConstraintLayout) rootView, layout, couponList,
          refreshLayout, stateLayout);
    }
    // Reached only through a break. The failed id is turned into its resource name for the
    // message, so if only stateLayout is absent the name for R.id.stateLayout is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
