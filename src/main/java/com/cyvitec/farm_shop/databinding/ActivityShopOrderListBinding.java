/*
 * Binds R.layout.activity_shop_order_list to typed fields for its LinearLayout root, a
 * RecyclerView and a title bar. bind looks up the two children in turn and builds the object only
 * when both exist. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityShopOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final CommonTitleBar titleBar;

  public ActivityShopOrderListBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView orderList, @NonNull CommonTitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.orderList = orderList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShopOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // orderList is checked first, so when both views are absent the message names order_list,
      // not title_bar.
      id = R.id.order_list;
      RecyclerView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // No adapter or layout manager is set on orderList here; the binding only hands over the
      // reference.
      return new ActivityShopOrderListBinding((LinearLayout) rootView, orderList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
