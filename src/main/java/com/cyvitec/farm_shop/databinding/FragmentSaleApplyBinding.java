/*
 * Wraps the fragment_sale_apply layout: a LinearLayout root with a RecyclerView for the sale list,
 * a SmartRefreshLayout and a StateLayout. inflate creates the tree and passes it to bind, which
 * also works on an existing view. bind looks up the three children in a fixed order and throws a
 * NullPointerException for the first id that is absent. Any binding it returns therefore has all
 * four final fields set.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public final class FragmentSaleApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.recyclerView, an id whose name differs from this field's.
   */
  @NonNull
  public final RecyclerView saleList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Performs no checks; the null checks happen in bind before this is called.
   */
  public FragmentSaleApplyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView saleList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.saleList = saleList;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The flag below adds it to parent, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sale_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The lookup order fixes which id is named when several are missing: the earliest failure.
      id = R.id.recyclerView;
      RecyclerView saleList = rootView.findViewById(id);
      if (saleList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentSaleApplyBinding((LinearLayout) rootView, saleList, refreshLayout,
          stateLayout);
    }
    // Only reached via break. id still holds the failed lookup, for example R.id.refreshLayout
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
