/*
 * Binds a screen with a RelativeLayout root and typed children: images, texts, two plain Views, a
 * ListView, a RecyclerView, a refresh layout, a state layout, a sticky header, a tab view and two
 * nested RelativeLayouts. inflate creates the tree from a layout resource and hands it to bind.
 * bind resolves fifteen children by ID in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException carrying that ID's resource name. The root is not looked up but
 * cast, and that same object fills both rootView and rootLayout.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.mvp.ui.widget.CategoryTabView;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView labelText;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries this ID; separator is
   * handled the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View separator;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StickyHeaderLayout stickyHeader;

  @NonNull
  public final CategoryTabView tabView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each reference as given, with no null checks; bind is where missing views are detected
   * before this runs.
   */
  public FragmentCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomImage,
      @NonNull TextView labelText, @NonNull View divider, @NonNull ImageView iconImage,
      @NonNull ImageView topImage, @NonNull View separator, @NonNull ListView categoryList,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull StickyHeaderLayout stickyHeader,
      @NonNull CategoryTabView tabView, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout bodyLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.labelText = labelText;
    this.divider = divider;
    this.iconImage = iconImage;
    this.topImage = topImage;
    this.separator = separator;
    this.categoryList = categoryList;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.stickyHeader = stickyHeader;
    this.tabView = tabView;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(2131493103, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order, so when several IDs are absent the error names the
    // earliest one; for example, a missing labelText is reported even if titleText is also
    // missing.
    missingId: {
      id = 2131296710;
      ImageView bottomImage = rootView.findViewById(id);
      if (bottomImage == null) {
        break missingId;
      }

      id = 2131296713;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131296714;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296906;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296925;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = 2131297030;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = 2131297169;
      ListView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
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

      id = 2131297190;
      CategoryTabView tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      // The root is cast rather than found by ID; a root that is not a RelativeLayout throws
      // ClassCastException here, and only after the first twelve lookups succeed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = 2131297457;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131297462;
      RelativeLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131298185;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootLayout is passed twice: once as rootView and once as the rootLayout field.
      return new FragmentCategoryBinding(rootLayout, bottomImage, labelText, divider, iconImage,
          topImage, separator, categoryList, recyclerView, refreshLayout, stateLayout,
          stickyHeader, tabView, rootLayout, headerLayout, bodyLayout, titleText);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message;
    // this call throws Resources.NotFoundException itself if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
