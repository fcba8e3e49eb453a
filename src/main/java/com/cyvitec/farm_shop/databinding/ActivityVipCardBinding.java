/*
 * Binds the VIP card screen's layout to eleven typed view fields: inflate loads activity_vip_card
 * and passes the root to bind, which looks up each child by id in a fixed order and builds the
 * binding only if every lookup succeeds. The first id that finds no view stops the search and
 * becomes a NullPointerException whose message names that id's resource name. getRoot then returns
 * the root ConstraintLayout for use as the screen's content view.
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
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;

public final class ActivityVipCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final View backView;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView refreshLabel;

  /**
   * Stores the views exactly as passed, with no checks of its own; bind guarantees non-null
   * arguments by returning early on the first failed lookup.
   */
  public ActivityVipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull ImageView avatarView,
      @NonNull RelativeLayout footerLayout, @NonNull TextView priceView, @NonNull View backView,
      @NonNull ImageView qrCodeImage, @NonNull View loadingView, @NonNull TextView refreshLabel) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.titleView = titleView;
    this.iconView = iconView;
    this.avatarView = avatarView;
    this.footerLayout = footerLayout;
    this.priceView = priceView;
    this.backView = backView;
    this.qrCodeImage = qrCodeImage;
    this.loadingView = loadingView;
    this.refreshLabel = refreshLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view; the add is then done by hand, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported below.
    int id;
    // Each step sets id before its lookup, so on a break id still holds the failing one; if both
    // titleView and priceView were absent, titleView's id is the one reported because it is
    // checked first.
    missingId: {
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The iconView field is filled from the backImage id, so renaming either one alone leaves
      // the other unchanged.
      id = R.id.backImage;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.vhp_navigation_layout_back;
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = rootView.findViewById(id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.vhp_label_refresh_qrcode;
      TextView refreshLabel = rootView.findViewById(id);
      if (refreshLabel == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even after every child was found.
      return new ActivityVipCardBinding((ConstraintLayout) rootView, relativeLayout, titleView,
          iconView, avatarView, footerLayout, priceView, backView, qrCodeImage, loadingView,
          refreshLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form, which gives a readable
    // message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
