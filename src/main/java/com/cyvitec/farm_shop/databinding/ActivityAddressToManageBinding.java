/*
 * Binds the address-management layout, exposing its RecyclerView and title bar under a
 * LinearLayout root. Both inflate methods end in bind. bind looks up the list first and the title
 * bar second, and throws naming the first of the two that is absent.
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

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityAddressToManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final CommonTitleBar titleBar;

  public ActivityAddressToManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressList, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressToManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressToManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attaching is asked
    // for, the next lines do it, and they need a non-null parent.
    View root = inflater.inflate(2131492894, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressToManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297178;
      RecyclerView addressList = rootView.findViewById(id);
      if (addressList == null) {
        break missingId;
      }

      id = 2131297647;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityAddressToManageBinding((LinearLayout) rootView, addressList, titleBar);
    }
    // id names whichever lookup failed. For example, if only the list was found, id holds the
    // title bar's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
