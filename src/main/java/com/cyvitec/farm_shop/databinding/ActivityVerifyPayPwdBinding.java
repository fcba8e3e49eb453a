/*
 * Resolves the views of R.layout.activity_verify_pay_pwd into final fields. Both inflate overloads
 * funnel into bind, which looks up nine children by ID in order and passes them, with the root, to
 * the constructor. A missing view stops the lookups and is reported by name in a
 * NullPointerException. Three fields are named differently from their IDs: contentLayout comes
 * from form_layout, navigationBar from title_bar and modifyPwdLabel from vhp_label_modify.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.PasswordInputView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binding for R.layout.activity_verify_pay_pwd. It exposes the password input, content layout,
 * navigation bar, four texts, the error text and the modify-password label under a RelativeLayout root.
 */
public final class ActivityVerifyPayPwdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as the project's PasswordInputView; the view with R.id.password_input must be that
   * class, or bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final PasswordInputView passwordInput;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CommonTitleBar navigationBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView modifyPwdLabel;

  /**
   * Stores each argument unchanged. The four numbered TextViews, errorText and modifyPwdLabel
   * share a type, so their order here must match the call in bind or fields get the wrong views.
   */
  public ActivityVerifyPayPwdBinding(@NonNull RelativeLayout rootLayout,
      @NonNull PasswordInputView passwordInput, @NonNull RelativeLayout contentLayout,
      @NonNull CommonTitleBar navigationBar, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView errorText,
      @NonNull TextView modifyPwdLabel) {
    this.rootLayout = rootLayout;
    this.passwordInput = passwordInput;
    this.contentLayout = contentLayout;
    this.navigationBar = navigationBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.errorText = errorText;
    this.modifyPwdLabel = modifyPwdLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVerifyPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The explicit addView below attaches the root and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPayPwdBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break carries the missing view's ID out of the block to
    // the exception below.
    missingId: {
      id = R.id.password_input;
      PasswordInputView passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      // The ID form_layout fills the field contentLayout, so searching for only one of the two
      // names finds only one side of the pairing.
      id = R.id.form_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The same R.id.title_bar is used by other bindings; the lookup is limited to rootView's
      // subtree, so only this layout's bar is found.
      id = R.id.title_bar;
      CommonTitleBar navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.pay_pwd_first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.pay_pwd_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.pay_pwd_third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.pay_pwd_fourth_text;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      // errorText is only found here; nothing in this binding sets its text or visibility.
      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.vhp_label_modify;
      TextView modifyPwdLabel = rootView.findViewById(id);
      if (modifyPwdLabel == null) {
        break missingId;
      }

      // contentLayout and rootView are both RelativeLayout. The root cast fails if the layout root
      // changes type.
      return new ActivityVerifyPayPwdBinding((RelativeLayout) rootView, passwordInput, contentLayout,
          navigationBar, firstText, secondText, thirdText, fourthText, errorText, modifyPwdLabel);
    }
    // Builds the message from the resource name of the failed ID, for example
    // "<package>:id/error_text" when the error text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
