/*
 * Binds the address-search layout: a LinearLayout root holding a title bar, a RecyclerView list
 * and an included search box. bind looks these up in order and stops at the first one missing. The
 * included box is wrapped in its own binding object, so callers reach its widgets through
 * includeSearchBox rather than through this class.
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

public final class ActivityAddressSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a View; the included layout's children are reached through it.
   */
  @NonNull
  public final IncludeAddressSearchBinding includeSearchBox;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final CommonTitleBar titleBar;

  public ActivityAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAddressSearchBinding includeSearchBox, @NonNull RecyclerView addressList,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.includeSearchBox = includeSearchBox;
    this.addressList = addressList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. It is required when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296803;
      View includeSearchBox = rootView.findViewById(id);
      if (includeSearchBox == null) {
        break missingId;
      }
      // The included root is handed to IncludeAddressSearchBinding.bind before the list and title
      // bar are looked up, so any exception from that call comes first.
      IncludeAddressSearchBinding binding_includeSearchBox = IncludeAddressSearchBinding.bind(includeSearchBox);

      id = 2131297178;
      RecyclerView addressList = rootView.findViewById(id);
      if (addressList == null) {
        break missingId;
      }

      id = 2131297191;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAddressSearchBinding((LinearLayout) rootView, binding_includeSearchBox,
          addressList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
