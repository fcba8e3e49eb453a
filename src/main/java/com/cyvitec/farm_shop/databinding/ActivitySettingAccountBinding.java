/*
 * Binds an account-settings layout's LinearLayout root, three item rows, a title bar and five text
 * views to final fields. inflate builds the tree from a layout resource id and hands it to bind.
 * bind looks up each view in a fixed order and either returns a complete instance or throws at the
 * first view it cannot find. Literal ids and named R.id constants are checked the same way.
 */
package com.cyvitec.farm_shop.databinding;

import com.cyvitec.farm_shop.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySettingAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemOne;

  @NonNull
  public final LinearLayout itemTwo;

  @NonNull
  public final LinearLayout itemThree;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * This text view is found by a literal id. The four text views after it are found by named R.id
   * constants.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvSetPayPassword;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvPayPasswordTitle;

  /**
   * The arguments are positional, and five of them are TextViews. Their order must match the call
   * in bind, or fields silently refer to the wrong views.
   */
  public ActivitySettingAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemOne, @NonNull LinearLayout itemTwo,
      @NonNull LinearLayout itemThree, @NonNull CommonTitleBar titleBar,
      @NonNull TextView textView, @NonNull TextView tvForgetPassword, @NonNull TextView tvSetPayPassword, @NonNull TextView tvCancelAccount, @NonNull TextView tvPayPasswordTitle) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.titleBar = titleBar;
    this.textView = textView;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSetPayPassword = tvSetPayPassword;
    this.tvCancelAccount = tvCancelAccount;
    this.tvPayPasswordTitle = tvPayPasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent only supplies layout params, and
    // attaching is done afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(2131492960, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A null lookup anywhere in this block breaks straight to the throw, and the return below runs
    // only when all nine child views were found.
    missingId: {
      id = 2131297048;
      LinearLayout itemOne = rootView.findViewById(id);
      if (itemOne == null) {
        break missingId;
      }

      id = 2131297083;
      LinearLayout itemTwo = rootView.findViewById(id);
      if (itemTwo == null) {
        break missingId;
      }

      id = 2131297085;
      LinearLayout itemThree = rootView.findViewById(id);
      if (itemThree == null) {
        break missingId;
      }

      id = 2131297647;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131297980;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // For example, if the forget-password view is missing, the block is left here. The three
      // text lookups after it never run, and the message names this id.
      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_set_pay_password;
      TextView tvSetPayPassword = rootView.findViewById(id);
      if (tvSetPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = rootView.findViewById(id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      // This is the last lookup, so it only runs when every earlier view was found.
      id = R.id.tv_pay_password_title;
      TextView tvPayPasswordTitle = rootView.findViewById(id);
      if (tvPayPasswordTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have already succeeded.
      return new ActivitySettingAccountBinding((LinearLayout) rootView, itemOne, itemTwo,
          itemThree, titleBar, textView, tvForgetPassword, tvSetPayPassword, tvCancelAccount, tvPayPasswordTitle);
    }
    // The saved numeric id is converted to its resource name for the exception text, so the
    // message reads as a name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
