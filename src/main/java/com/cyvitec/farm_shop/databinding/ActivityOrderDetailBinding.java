/*
 * Holds typed references to the views of the activity_order_detail layout, whose root is a
 * LinearLayout. inflate builds the layout and passes it to bind, which looks up ten child views by
 * id in a fixed order. The binding is constructed only when all ten are found; otherwise bind
 * throws NullPointerException naming the first missing id. The constructor also fills three extra
 * fields from arguments it already received, so each view has two names that always refer to the
 * same object.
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
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;
import com.cyvitec.farm_shop.mvp.ui.widget.WrapRecyclerView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.detail_layout, not from an id that matches the field name.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView thumbImage;

  /**
   * Also exposed as backButton; both fields hold this one ImageView.
   */
  @NonNull
  public final ImageView arrowImage;

  /**
   * Bound from R.id.recycler_view; recyclerView below holds the same object.
   */
  @NonNull
  public final WrapRecyclerView goodsList;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView orderNumberText;

  /**
   * Also exposed as titleText, so setting text through either field changes the one TextView.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView orderCodeCopyText;

  @NonNull
  public final ImageView statusDetailIcon;

  @NonNull
  public final ImageView deliveryManIcon;

  /** The same views under the names OrderMapDetailActivity, the older detail screen, reads. */
  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backButton;

  public ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView thumbImage,
      @NonNull ImageView arrowImage, @NonNull WrapRecyclerView goodsList,
      @NonNull StateLayout stateLayout, @NonNull TextView orderNumberText,
      @NonNull TextView statusText, @NonNull TextView orderCodeCopyText,
      @NonNull ImageView statusDetailIcon, @NonNull ImageView deliveryManIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.thumbImage = thumbImage;
    this.arrowImage = arrowImage;
    this.goodsList = goodsList;
    this.stateLayout = stateLayout;
    this.orderNumberText = orderNumberText;
    this.statusText = statusText;
    this.orderCodeCopyText = orderCodeCopyText;
    this.statusDetailIcon = statusDetailIcon;
    this.deliveryManIcon = deliveryManIcon;
    // These three assignments reuse arguments instead of taking new parameters, so recyclerView,
    // titleText and backButton can never differ from goodsList, statusText and arrowImage.
    this.recyclerView = goodsList;
    this.titleText = statusText;
    this.backButton = arrowImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to addView below, while a non-null parent still supplies
    // layout params. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent. For
      // example, if both thumb_image and delivery_man_icon are missing, the break at thumb_image
      // fires first, so only that id is named.
      id = R.id.detail_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView goodsList = rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.order_number_text;
      TextView orderNumberText = rootView.findViewById(id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.order_code_copy_text;
      TextView orderCodeCopyText = rootView.findViewById(id);
      if (orderCodeCopyText == null) {
        break missingId;
      }

      id = R.id.status_detail_icon;
      ImageView statusDetailIcon = rootView.findViewById(id);
      if (statusDetailIcon == null) {
        break missingId;
      }

      id = R.id.delivery_man_icon;
      ImageView deliveryManIcon = rootView.findViewById(id);
      if (deliveryManIcon == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The cast still needs the inflated root
      // to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, contentLayout, thumbImage,
          arrowImage, goodsList, stateLayout, orderNumberText, statusText, orderCodeCopyText,
          statusDetailIcon, deliveryManIcon);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing status_text
    // yields a message ending in id/status_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
