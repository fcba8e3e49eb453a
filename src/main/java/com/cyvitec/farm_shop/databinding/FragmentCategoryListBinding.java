/*
 * Binds a screen with a LinearLayout root that holds an ImageView, a ListView, a RecyclerView, a
 * SmartRefreshLayout, a StateLayout and a StickyHeaderLayout. inflate creates the tree from a
 * layout resource and passes it to bind. bind looks up the six children by ID in order and returns
 * a binding only when all of them exist. Otherwise it throws a NullPointerException with the
 * resource name of the first missing ID. These six IDs are the same numbers that
 * FragmentCategoryBinding uses for iconImage, categoryList, recyclerView, refreshLayout,
 * stateLayout and stickyHeader.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public final class FragmentCategoryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StickyHeaderLayout stickyHeader;

  public FragmentCategoryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ListView listView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull StickyHeaderLayout stickyHeader) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.listView = listView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.stickyHeader = stickyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, parent must be non-null for addView to
    // succeed.
    View root = inflater.inflate(2131493104, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out to the error path; for example, if the ListView ID is absent, id
    // still holds that value when the message is built.
    missingId: {
      id = 2131296906;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297169;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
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
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = 2131297186;
      StickyHeaderLayout stickyHeader = rootView.findViewById(id);
      if (stickyHeader == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException once
      // all six lookups have passed.
      return new FragmentCategoryListBinding((LinearLayout) rootView, imageView, listView,
          recyclerView, refreshLayout, stateLayout, stickyHeader);
    }
    // The numeric ID is turned into its resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
