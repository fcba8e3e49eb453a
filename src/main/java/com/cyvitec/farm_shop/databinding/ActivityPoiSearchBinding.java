/*
 * Gives typed access to the activity_poi_search layout, whose LinearLayout root holds many views.
 * These include search and content ConstraintLayouts, an included address-search layout, locate
 * and zoom icons, a Baidu MapView, a POI RecyclerView, a title bar, a CoordinatorLayout, cancel
 * and confirm texts, and a relocate button with its text. bind resolves thirteen ids in a fixed
 * order and turns the include into a nested IncludeAddressSearchBinding as soon as it is found.
 * The binding is returned only if every id resolves; otherwise NullPointerException names the
 * first missing one.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityPoiSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding built from the view found under R.id.include_layout; the included views are
   * reached through it.
   */
  @NonNull
  public final IncludeAddressSearchBinding addressSearch;

  @NonNull
  public final ImageView locateIcon;

  @NonNull
  public final ImageView zoomIcon;

  /**
   * Only looked up here; nothing in this class calls into the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView poiList;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View relocateButton;

  @NonNull
  public final TextView relocateText;

  public ActivityPoiSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout searchLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull IncludeAddressSearchBinding addressSearch, @NonNull ImageView locateIcon,
      @NonNull ImageView zoomIcon, @NonNull MapView mapView, @NonNull RecyclerView poiList,
      @NonNull CommonTitleBar titleBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull View relocateButton, @NonNull TextView relocateText) {
    // Stores each argument as given; non-null holds only because bind has tested every view before
    // calling this.
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.contentLayout = contentLayout;
    this.addressSearch = addressSearch;
    this.locateIcon = locateIcon;
    this.zoomIcon = zoomIcon;
    this.mapView = mapView;
    this.poiList = poiList;
    this.titleBar = titleBar;
    this.coordinatorLayout = coordinatorLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.relocateButton = relocateButton;
    this.relocateText = relocateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false lets a non-null parent supply layout params; addView attaches only when
    // asked. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_poi_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoiSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.search_layout;
      ConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View addressSearch = rootView.findViewById(id);
      if (addressSearch == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found and before locate_icon is checked,
      // so any exception it throws propagates ahead of the later lookups.
      IncludeAddressSearchBinding binding_addressSearch = IncludeAddressSearchBinding.bind(addressSearch);

      id = R.id.locate_icon;
      ImageView locateIcon = rootView.findViewById(id);
      if (locateIcon == null) {
        break missingId;
      }

      id = R.id.zoom_icon;
      ImageView zoomIcon = rootView.findViewById(id);
      if (zoomIcon == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView poiList = rootView.findViewById(id);
      if (poiList == null) {
        break missingId;
      }

      // Bound from R.id.top_title_bar, the same id the pick-up-stores layout uses for its title
      // bar.
      id = R.id.top_title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // These last two ids use camel case, unlike the snake-case ids above. The R.id names follow
      // the layout exactly, so the lookup must use the same spelling.
      id = R.id.relocateButton;
      View relocateButton = rootView.findViewById(id);
      if (relocateButton == null) {
        break missingId;
      }

      id = R.id.relocateText;
      TextView relocateText = rootView.findViewById(id);
      if (relocateText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // after all thirteen lookups have passed.
      return new ActivityPoiSearchBinding((LinearLayout) rootView, searchLayout, contentLayout,
          binding_addressSearch, locateIcon, zoomIcon, mapView, poiList, titleBar, coordinatorLayout,
          cancelText, confirmText, relocateButton, relocateText);
    }
    // Example: if map_view is absent, id still holds R.id.map_view when the break fires. The
    // message names map_view, and the eight ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
