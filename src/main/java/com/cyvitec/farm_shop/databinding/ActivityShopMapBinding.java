/*
 * Binds the views of R.layout.activity_shop_map, which include a Baidu MapView, two icons and
 * three texts under a ConstraintLayout root. Both inflate overloads delegate to bind. bind finds
 * eight children by ID in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. The map view is only referenced here, and no method in this
 * class forwards lifecycle calls to it.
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
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityShopMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public ActivityShopMapBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout mapContainer, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull MapView mapView, @NonNull CommonTitleBar titleBar,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootLayout = rootLayout;
    this.mapContainer = mapContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.mapView = mapView;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShopMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens in the next step
    // when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_container;
      ConstraintLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.map_view;
      // findViewById's generic result is cast at this assignment, so a view with R.id.map_view
      // that is not a MapView fails with ClassCastException, not with the missing-ID exception.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // The field names drop the shop_map_ prefix of these IDs; each ID is paired with its field
      // only by position in this block.
      id = R.id.shop_map_title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.shop_map_first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.shop_map_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.shop_map_third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must itself be a
      // ConstraintLayout, separate from the mapContainer child.
      return new ActivityShopMapBinding((ConstraintLayout) rootView, mapContainer, leftIcon,
          rightIcon, mapView, titleBar, firstText, secondText, thirdText);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
