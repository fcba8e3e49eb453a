/*
 * Binds the frequently purchased layout, whose ConstraintLayout root holds two nested
 * ConstraintLayouts, an image, a text, a divider, an EasyStateLayout and two RecyclerViews, one of
 * them inside a SmartRefreshLayout. inflate creates the tree from the frequently purchased layout
 * and calls bind. bind finds nine children in declared order and keeps them in final fields.
 * Callers configure both lists and the state view through these fields after one lookup pass.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.EasyStateLayout;

public final class ActivityFrequentlyPurchasedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as EasyStateLayout, a widget from this app's package, and found under the state_layout
   * id; if a layout holds another type under that id, the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final EasyStateLayout stateLayout;

  /**
   * A separate list from recyclerView, found under second_recyclerView, so the two lists can be
   * given different adapters.
   */
  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView text;

  /**
   * Declared as a plain View and filled from the divider_line id; the field name and the id
   * differ.
   */
  @NonNull
  public final View divider;

  public ActivityFrequentlyPurchasedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EasyStateLayout stateLayout,
      @NonNull RecyclerView secondRecyclerView, @NonNull TextView text, @NonNull View divider) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.secondRecyclerView = secondRecyclerView;
    this.text = text;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrequentlyPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrequentlyPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false makes the inflater create matching layout params;
    // adding the view happens only below, where a null parent would throw.
    View root = inflater.inflate(R.layout.activity_frequently_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrequentlyPurchasedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checking starts with firstLayout and secondLayout; if both are missing, the error names
      // firstLayout, because the block exits on the first null.
      id = R.id.firstLayout;
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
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

      id = R.id.state_layout;
      EasyStateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      // The second list's id uses an underscore, second_recyclerView, unlike recyclerView above; a
      // layout that changes either id breaks the matching lookup.
      id = R.id.second_recyclerView;
      RecyclerView secondRecyclerView = rootView.findViewById(id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed; a root of
      // another type fails here with ClassCastException.
      return new ActivityFrequentlyPurchasedBinding((ConstraintLayout) rootView, firstLayout,
          secondLayout, imageView, recyclerView, refreshLayout, stateLayout, secondRecyclerView,
          text, divider);
    }
    // Because each step assigns id before its lookup, the name resolved here is always that of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
