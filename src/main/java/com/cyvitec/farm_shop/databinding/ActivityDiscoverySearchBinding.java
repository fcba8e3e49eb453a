/*
 * Gives typed access to the search screen's views: a ClearEditText input, an AutoFlowLayout, two
 * LinearLayout containers with their TextViews, an image, a divider, and a RecyclerView inside a
 * SmartRefreshLayout. inflate creates the tree from the search layout and calls bind. bind finds
 * eleven children by id in a fixed order and stops at the first missing one. The returned holder
 * has final fields, so a caller keeps one instance for as long as the inflated view lives.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.library.AutoFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditText;

public final class ActivityDiscoverySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearEditText searchInput;

  /**
   * Bound to the searchFrameLayout id, not to a frame_layout id, so a layout that renames the view
   * must change the lookup in bind.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the AutoFlowLayout library widget, which wraps its child views onto new rows as they
   * fill the width.
   */
  @NonNull
  public final AutoFlowLayout autoFlowLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * firstContainer and secondContainer are separate LinearLayouts found by their own ids, and each
   * is matched with a TextView below.
   */
  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ActivityDiscoverySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText searchInput, @NonNull FrameLayout frameLayout,
      @NonNull AutoFlowLayout autoFlowLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View divider, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.frameLayout = frameLayout;
    this.autoFlowLayout = autoFlowLayout;
    this.imageView = imageView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching it keeps layout params correct; attaching happens
    // only through addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_discovery_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverySearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Eleven lookups follow in field order; with both searchInput and divider absent, only
      // searchInput is reported because the block exits at the first miss.
      id = R.id.searchInput;
      ClearEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchFrameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.autoFlowLayout;
      AutoFlowLayout autoFlowLayout = rootView.findViewById(id);
      if (autoFlowLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      LinearLayout firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      LinearLayout secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is declared as a plain View, so any view type under the divider id is accepted
      // without a cast check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds; a non-LinearLayout root passes
      // all eleven checks and then fails with ClassCastException.
      return new ActivityDiscoverySearchBinding((LinearLayout) rootView, searchInput, frameLayout,
          autoFlowLayout, imageView, firstContainer, secondContainer, recyclerView, refreshLayout,
          divider, firstText, secondText);
    }
    // id holds the id of the lookup that failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
