/*
 * Wraps a layout whose root is a LinearLayout and exposes a back button, an inner
 * ConstraintLayout, a ClearEditText, a PullLoadMoreRecyclerView, a title bar, a text view and a
 * divider as final fields. inflate creates the tree and passes its root to bind. bind finds the
 * seven children by id in order and builds the object only if none is missing; otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public final class ActivityLocationAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ClearEditText searchEditText;

  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final View dividerView;

  public ActivityLocationAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout layout,
      @NonNull ClearEditText searchEditText, @NonNull PullLoadMoreRecyclerView recyclerView,
      @NonNull CommonTitleBar titleBar, @NonNull TextView addressText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.layout = layout;
    this.searchEditText = searchEditText;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.addressText = addressText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachToParent is honoured by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(2131492923, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so the exception names the first child absent in lookup
    // order. With both the search field and the address text missing, for example, the search
    // field is reported.
    missingId: {
      id = 2131296474;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296542;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296845;
      ClearEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = 2131297177;
      // The declared type is the PullLoadMoreRecyclerView wrapper, so a plain RecyclerView
      // carrying this id would throw ClassCastException on assignment.
      PullLoadMoreRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297647;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131298108;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131298240;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // Casts the root only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityLocationAddressBinding((LinearLayout) rootView, backButton, layout,
          searchEditText, recyclerView, titleBar, addressText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
