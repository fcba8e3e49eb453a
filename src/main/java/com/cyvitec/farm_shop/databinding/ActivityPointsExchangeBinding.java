/*
 * Binds the views of the points-exchange layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either uses inflate, which inflates
 * R.layout.activity_points_exchange and hands the root to bind, or calls bind directly on a tree
 * already inflated from that layout. bind looks up each required id in a fixed order and passes
 * all sixteen child views, plus the root, to the constructor. The first id not found aborts with a
 * NullPointerException naming that resource. Fields are assigned once and never reassigned, so one
 * instance stays tied to one inflated tree.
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

import com.lonn.core.view.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;

public final class ActivityPointsExchangeBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it, and bind obtains it by casting the view it was
   * given rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvPointsDetail;

  @NonNull
  public final View topLayout;

  /**
   * Only stores the references and checks nothing, so callers other than bind must pass non-null
   * views taken from the same tree.
   */
  public ActivityPointsExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView topImage,
      @NonNull ImageView bottomImage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView pointsText,
      @NonNull TextView priceText, @NonNull TextView exchangeText,
      @NonNull TextView descriptionText, @NonNull ImageView ivBack, @NonNull TextView tvRule, @NonNull TextView tvPointsDetail, @NonNull View topLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pointsText = pointsText;
    this.priceText = priceText;
    this.exchangeText = exchangeText;
    this.descriptionText = descriptionText;
    this.ivBack = ivBack;
    this.tvRule = tvRule;
    this.tvPointsDetail = tvPointsDetail;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a window or group.
   */
  @NonNull
  public static ActivityPointsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent, which is what
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_points_exchange, parent, false);
    // When attachToParent is true, parent must be non-null; with null, addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and must contain every required id; otherwise this throws
   * ClassCastException or NullPointerException respectively.
   */
  @NonNull
  public static ActivityPointsExchangeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error path can report exactly
    // which one was missing.
    int id;
    // Labeled block used as a forward jump: any null lookup breaks out to the throw below and
    // skips construction, so the return inside is the only normal exit.
    missingId: {
      id = R.id.content_layout;
      // findViewById searches rootView and its descendants; ids are checked in this order, so if
      // both content_layout and top_image are missing, only content_layout is reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = (ImageView) rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ImageView bottomImage = (ImageView) rootView.findViewById(id);
      if (bottomImage == null) {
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
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextView pointsText = (TextView) rootView.findViewById(id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.exchange_text;
      TextView exchangeText = (TextView) rootView.findViewById(id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // These later lookups rely on the generic return type of findViewById instead of an explicit
      // cast; a view of the wrong class still fails with ClassCastException at the assignment.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_points_detail;
      TextView tvPointsDetail = rootView.findViewById(id);
      if (tvPointsDetail == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // Bound as a plain View, so a widget of any type with the top_layout id satisfies it.
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a non-ConstraintLayout
      // root with a missing child reports the missing id rather than a cast failure.
      return new ActivityPointsExchangeBinding((ConstraintLayout) rootView, contentLayout, topImage,
          bottomImage, recyclerView, refreshLayout, stateLayout, titleText, subtitleText,
          pointsText, priceText, exchangeText, descriptionText, ivBack, tvRule, tvPointsDetail, topLayout);
    }
    // Reached only through a break; id still holds the failed lookup, which getResourceName turns
    // into a full name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
