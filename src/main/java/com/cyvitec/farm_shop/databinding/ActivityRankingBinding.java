/*
 * Binds the ranking layout's header images, list, refresh container, state container and text
 * views to final fields. inflate creates R.layout.activity_ranking and passes the root to bind.
 * bind first casts the root to ConstraintLayout, then looks up nine descendant ids in order and
 * throws NullPointerException naming the first absent one. Several fields are bound to ids that
 * differ from their own names, so the field-to-id mapping in bind, not the field names, decides
 * which view each field holds.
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

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a child: bind sets it to the root view itself, so it and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout wrapperLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view with id top_image, as looked up in bind.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EasyStateLayout stateLayout;

  /**
   * Holds the view with id rank_text, while rankText below holds description_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final View dividerView;

  public ActivityRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout wrapperLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView backImage, @NonNull ImageView shareImage, @NonNull ImageView moreImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EasyStateLayout stateLayout, @NonNull TextView titleText,
      @NonNull TextView rankText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.wrapperLayout = wrapperLayout;
    this.contentLayout = contentLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleText = titleText;
    this.rankText = rankText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    int id;
    // Casting before the labeled block means a root of another class fails with ClassCastException
    // before any id is checked.
    ConstraintLayout wrapperLayout = (ConstraintLayout) rootView;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = (ImageView) rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = (ImageView) rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      // The cast fails with ClassCastException if the view with id state_layout is not an
      // EasyStateLayout.
      EasyStateLayout stateLayout = (EasyStateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView rankText = (TextView) rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Plain View lookup, so a widget of any type with the divider_view id satisfies it.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // rootView and wrapperLayout receive the same object; this second cast cannot fail because
      // the same cast already succeeded above.
      return new ActivityRankingBinding((ConstraintLayout) rootView, wrapperLayout, contentLayout,
          backImage, shareImage, moreImage, recyclerView, refreshLayout, stateLayout, titleText,
          rankText, dividerView);
    }
    // Only a break reaches this; id still holds the failed lookup, for example R.id.share_image
    // when content_layout and top_image exist but share_image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
