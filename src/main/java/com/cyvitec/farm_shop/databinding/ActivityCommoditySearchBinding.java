/*
 * Binds the activity_commodity_search layout and exposes its views twice, once under positional
 * names and once under the names the activity reads. bind looks up eighteen children in a fixed
 * order and throws with the resource name of the first one missing. The constructor then stores
 * each view and copies the same references into the alias fields, so pairs such as firstImageView
 * and ivMineBack point to one object. refreshLayout, stateLayout and fourthDivider have no alias.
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
import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

/**
 * Every field, positional or alias, is final and marked non-null, because bind refuses to
 * construct the binding while any view is missing.
 */
public final class ActivityCommoditySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ClearEditTextView clearEditTextView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  /** The same views under the names CommoditySearchActivity reads. */
  @NonNull
  public final ImageView ivMineBack, ivShoppingCart, ivPriceSort;

  /**
   * llSortRecommend, llSortSales and llSortPrice are firstLayout, secondLayout and thirdLayout in
   * that order, as the constructor assigns them.
   */
  @NonNull
  public final ConstraintLayout llSortRecommend, llSortSales, llSortPrice;

  @NonNull
  public final ClearEditTextView etSearchInput;

  @NonNull
  public final RecyclerView rvCommodityGrid;

  /**
   * tvShoppingCartAmount is firstTextView, and the three sort labels are the second to fourth text
   * views.
   */
  @NonNull
  public final TextView tvShoppingCartAmount, tvSortRecommend, tvSortSales, tvSortPrice;

  /**
   * Only the first three dividers get sort-line names; fourthDivider is reachable solely under its
   * positional name.
   */
  @NonNull
  public final View viewSortRecommendLine, viewSortSalesLine, viewSortPriceLine;

  /**
   * Arguments follow the lookup order in bind; the alias names are not parameters but are derived
   * from them at the end of the constructor.
   */
  public ActivityCommoditySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull ClearEditTextView clearEditTextView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull View fourthDivider) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.clearEditTextView = clearEditTextView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    // Aliasing assigns references, not copies, so changing text or visibility through either name
    // affects the same on-screen view.
    this.ivMineBack = firstImageView;
    this.ivShoppingCart = secondImageView;
    this.ivPriceSort = thirdImageView;
    this.llSortRecommend = firstLayout;
    this.llSortSales = secondLayout;
    this.llSortPrice = thirdLayout;
    this.etSearchInput = clearEditTextView;
    this.rvCommodityGrid = recyclerView;
    this.tvShoppingCartAmount = firstTextView;
    this.tvSortRecommend = secondTextView;
    this.tvSortSales = thirdTextView;
    this.tvSortPrice = fourthTextView;
    this.viewSortRecommendLine = firstDivider;
    this.viewSortSalesLine = secondDivider;
    this.viewSortPriceLine = thirdDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommoditySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommoditySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind receives the layout's own root; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_commodity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommoditySearchBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // As in the other bindings, id is set before every lookup; with the first and third sort
      // layouts both absent, the first one is reported.
      id = 2131296549;
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131296551;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131296552;
      ConstraintLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131296665;
      ClearEditTextView clearEditTextView = rootView.findViewById(id);
      if (clearEditTextView == null) {
        break missingId;
      }

      // This value and several below also appear in ActivityCommodityBinding; lookups search only
      // the given root's tree, so each binding resolves its own view objects.
      id = 2131296862;
      ImageView firstImageView = rootView.findViewById(id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131296957;
      ImageView secondImageView = rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131296967;
      ImageView thirdImageView = rootView.findViewById(id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = 2131297178;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297184;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297185;
      // A view with this id but another class would make the assignment throw ClassCastException
      // rather than reach the missing-view message.
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = 2131298020;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131298038;
      TextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131298042;
      TextView thirdTextView = rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131298045;
      TextView fourthTextView = rootView.findViewById(id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131298222;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131298224;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131298226;
      View thirdDivider = rootView.findViewById(id);
      if (thirdDivider == null) {
        break missingId;
      }

      // fourthDivider is looked up and required like the others even though no alias points at it,
      // so removing it from the layout breaks binding.
      id = 2131298229;
      View fourthDivider = rootView.findViewById(id);
      if (fourthDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the result carries both sets of names
      // over the eighteen looked-up children.
      return new ActivityCommoditySearchBinding((ConstraintLayout) rootView, firstLayout,
          secondLayout, thirdLayout, clearEditTextView, firstImageView, secondImageView,
          thirdImageView, recyclerView, refreshLayout, stateLayout, firstTextView, secondTextView,
          thirdTextView, fourthTextView, firstDivider, secondDivider, thirdDivider, fourthDivider);
    }
    // Only a break reaches here, with id holding the failed lookup; the exception keeps any
    // incomplete binding from being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
