/*
 * Binds the card-binding screen's layout and exposes its labels, inputs, divider views,
 * sub-layouts and card details as typed fields. Callers can use either inflate overload, both of
 * which end in bind, or call bind on an existing tree. bind resolves twenty-five child views in a
 * fixed order and throws naming the first one missing. The root is cast once and stored twice, as
 * rootView and as rootLayout, so both fields refer to the same LinearLayout.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.EditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;

import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditText;

public final class ActivityBindCardBinding implements ViewBinding {
  /**
   * Once built by bind, this is the same object as rootLayout, so a change made through one field
   * shows through the other.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ClearEditText codeInput;

  @NonNull
  public final ClearEditText cardInput;

  @NonNull
  public final TextView areaText;

  /**
   * Plain View fields: bind checks only that some view with the ID exists, so any View subclass in
   * the layout satisfies them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout codeTarget;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Not looked up by ID; bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final LinearLayout llCardInfo;

  /**
   * Declared as EditText, so a subclass at this ID also passes the lookup, but the field exposes
   * only EditText methods.
   */
  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etCardPassword;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvAvailableAmount;

  @NonNull
  public final TextView tvParValue;

  @NonNull
  public final TextView tvExpirationDate;

  /**
   * Takes rootView and rootLayout as separate arguments and does not require them to match; bind
   * passes the same object for both.
   */
  public ActivityBindCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cardLabel,
      @NonNull TextView countLabel, @NonNull Button confirmButton, @NonNull TextView nameLabel,
      @NonNull TextView phoneLabel, @NonNull TextView titleLabel, @NonNull ClearEditText codeInput,
      @NonNull ClearEditText cardInput, @NonNull TextView areaText, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull LinearLayout codeTarget,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView cardIcon,
      @NonNull TextView bankText, @NonNull LinearLayout llCardInfo, @NonNull EditText etCardNo, @NonNull EditText etCardPassword, @NonNull LinearLayout llContent, @NonNull TextView tvCardNo, @NonNull TextView tvAvailableAmount, @NonNull TextView tvParValue, @NonNull TextView tvExpirationDate) {
    this.rootView = rootView;
    this.cardLabel = cardLabel;
    this.countLabel = countLabel;
    this.confirmButton = confirmButton;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.titleLabel = titleLabel;
    this.codeInput = codeInput;
    this.cardInput = cardInput;
    this.areaText = areaText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.codeTarget = codeTarget;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.cardIcon = cardIcon;
    this.bankText = bankText;
    this.llCardInfo = llCardInfo;
    this.etCardNo = etCardNo;
    this.etCardPassword = etCardPassword;
    this.llContent = llContent;
    this.tvCardNo = tvCardNo;
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvParValue = tvParValue;
    this.tvExpirationDate = tvExpirationDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, narrowed to LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back rather than parent. parent only supplies
    // layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(2131492896, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBindCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block, so the views after it are
      // never searched.
      id = 2131296419;
      TextView cardLabel = rootView.findViewById(id);
      if (cardLabel == null) {
        break missingId;
      }

      id = 2131296431;
      TextView countLabel = rootView.findViewById(id);
      if (countLabel == null) {
        break missingId;
      }

      id = 2131296457;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131296478;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = 2131296481;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = 2131296643;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131296669;
      ClearEditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131296672;
      ClearEditText cardInput = rootView.findViewById(id);
      if (cardInput == null) {
        break missingId;
      }

      id = 2131296676;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      // Resolved through butterknife.R rather than a numeric literal; a miss is still
      // reported by name like the others.
      id = butterknife.R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = 2131297032;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = butterknife.R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = 2131297037;
      LinearLayout codeTarget = rootView.findViewById(id);
      if (codeTarget == null) {
        break missingId;
      }

      id = 2131297038;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root view is also exposed as its own layout field
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The root cast just above runs midway: a root that is not a LinearLayout fails with
      // ClassCastException after the first fourteen lookups succeed and before the remaining
      // eleven run.
      id = 2131297470;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131297517;
      ImageView cardIcon = rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      id = 2131298105;
      TextView bankText = rootView.findViewById(id);
      if (bankText == null) {
        break missingId;
      }

      // The last seven views use R.id names and are as required as the earlier ones, so a layout
      // without any one of them cannot be bound.
      id = R.id.ll_card_info;
      LinearLayout llCardInfo = rootView.findViewById(id);
      if (llCardInfo == null) {
        break missingId;
      }

      id = R.id.et_card_no;
      EditText etCardNo = rootView.findViewById(id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_card_password;
      EditText etCardPassword = rootView.findViewById(id);
      if (etCardPassword == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_available_amount;
      TextView tvAvailableAmount = rootView.findViewById(id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.tv_par_value;
      TextView tvParValue = rootView.findViewById(id);
      if (tvParValue == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      // rootLayout is passed twice, first as rootView and again as rootLayout, so no second cast
      // is needed.
      return new ActivityBindCardBinding(rootLayout, cardLabel, countLabel, confirmButton,
          nameLabel, phoneLabel, titleLabel, codeInput, cardInput, areaText, line1, line2, line3,
          codeTarget, footerLayout, rootLayout, bottomLayout, cardIcon, bankText, llCardInfo, etCardNo, etCardPassword, llContent, tvCardNo, tvAvailableAmount, tvParValue, tvExpirationDate);
    }
    // Example: if every view through etCardNo is found but etCardPassword is absent, id holds
    // R.id.et_card_password and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
