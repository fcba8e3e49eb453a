/*
 * Gives typed access to the activity_pick_up_stores layout, whose root is a ConstraintLayout. The
 * layout includes a search field, a ConstraintLayout Group, a map icon, a store RecyclerView, a
 * SmartRefreshLayout, an EasyStateLayout, a title bar, a bottom RelativeLayout and eight info
 * TextViews. inflate builds the layout and calls bind, which checks sixteen ids in a fixed order.
 * bind returns the binding only if every id resolves, and otherwise throws NullPointerException
 * naming the first id that is missing.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.farm_shop.mvp.ui.widget.EasyStateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityPickUpStoresBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers constraint-specific API without a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClearEditTextView searchInput;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references;
   * it does not contain them as children.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView mapIcon;

  /**
   * Bound from R.id.recycler_view, the same id name other layouts use for their lists.
   */
  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EasyStateLayout stateLayout;

  /**
   * Bound from R.id.top_title_bar, not title_bar as in the order-home and pay-bills layouts.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * The eight infoText fields map one-to-one onto info_text_1 through info_text_8, in that order.
   */
  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final TextView infoText7;

  @NonNull
  public final TextView infoText8;

  public ActivityPickUpStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditTextView searchInput, @NonNull Group emptyGroup,
      @NonNull ImageView mapIcon, @NonNull RecyclerView storeList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EasyStateLayout stateLayout,
      @NonNull CommonTitleBar titleBar, @NonNull RelativeLayout bottomBar,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull TextView infoText3,
      @NonNull TextView infoText4, @NonNull TextView infoText5, @NonNull TextView infoText6,
      @NonNull TextView infoText7, @NonNull TextView infoText8) {
    // Stores each argument as given, with no aliases and no checks. Non-null holds only because
    // bind passes views it has already tested.
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.emptyGroup = emptyGroup;
    this.mapIcon = mapIcon;
    this.storeList = storeList;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.bottomBar = bottomBar;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.infoText8 = infoText8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false lets a non-null parent supply layout params without attaching; addView
    // attaches on request. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pick_up_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpStoresBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.search_input;
      ClearEditTextView searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.map_icon;
      ImageView mapIcon = rootView.findViewById(id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView storeList = rootView.findViewById(id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      EasyStateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.top_title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // The eight text lookups run in numeric order, so when several are absent the lowest number
      // is reported. For example, if 3 and 7 are both missing, the message names info_text_3.
      id = R.id.info_text_1;
      TextView infoText1 = rootView.findViewById(id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.info_text_2;
      TextView infoText2 = rootView.findViewById(id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.info_text_3;
      TextView infoText3 = rootView.findViewById(id);
      if (infoText3 == null) {
        break missingId;
      }

      id = R.id.info_text_4;
      TextView infoText4 = rootView.findViewById(id);
      if (infoText4 == null) {
        break missingId;
      }

      id = R.id.info_text_5;
      TextView infoText5 = rootView.findViewById(id);
      if (infoText5 == null) {
        break missingId;
      }

      id = R.id.info_text_6;
      TextView infoText6 = rootView.findViewById(id);
      if (infoText6 == null) {
        break missingId;
      }

      id = R.id.info_text_7;
      TextView infoText7 = rootView.findViewById(id);
      if (infoText7 == null) {
        break missingId;
      }

      id = R.id.info_text_8;
      TextView infoText8 = rootView.findViewById(id);
      if (infoText8 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. A root that is not a ConstraintLayout still
      // throws ClassCastException at this cast.
      return new ActivityPickUpStoresBinding((ConstraintLayout) rootView, searchInput, emptyGroup,
          mapIcon, storeList, refreshLayout, stateLayout, titleBar, bottomBar, infoText1, infoText2,
          infoText3, infoText4, infoText5, infoText6, infoText7, infoText8);
    }
    // id holds the last value assigned before the break, which is the id of the view that failed.
    // getResourceName expands it to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
