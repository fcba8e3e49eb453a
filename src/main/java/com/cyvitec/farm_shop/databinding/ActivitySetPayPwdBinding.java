/*
 * Binds a pay-password setup layout's LinearLayout root and nineteen child views, including
 * buttons, input fields, dividers, a title bar and hint texts, to final fields. inflate builds the
 * tree from a layout resource id and passes it to bind. bind looks up every view in a fixed order
 * and either returns a complete instance or throws at the first missing one. The lookups mix
 * literal numeric ids with named R.id constants, and both kinds take the same break path.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.EditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;

import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySetPayPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * ClearEditText fields need a view of that exact type or a subclass. The EditText fields further
   * down accept any EditText, including a ClearEditText.
   */
  @NonNull
  public final ClearEditText firstInput;

  @NonNull
  public final ClearEditText secondInput;

  @NonNull
  public final ClearEditText thirdInput;

  /**
   * The dividers are declared as plain View, so their lookups succeed for any view type with the
   * matching id.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final EditText etPayPwd;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final Button btnGetConfirmCode;

  @NonNull
  public final TextView tvPwdMismatch;

  @NonNull
  public final TextView tvPwdHint;

  @NonNull
  public final TextView tvPwdHintDesc;

  @NonNull
  public final TextView tvPhoneHint;

  /**
   * All nineteen child arguments are positional, and many share a type. A reordering that does not
   * follow bind's call therefore compiles but wires the wrong views to fields.
   */
  public ActivitySetPayPwdBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ClearEditText firstInput,
      @NonNull ClearEditText secondInput, @NonNull ClearEditText thirdInput,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull CommonTitleBar titleBar,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull EditText etPayPwd, @NonNull EditText etConfirmPwd, @NonNull EditText etVerifyCode, @NonNull TextView tvSubmit, @NonNull Button btnGetConfirmCode, @NonNull TextView tvPwdMismatch, @NonNull TextView tvPwdHint, @NonNull TextView tvPwdHintDesc, @NonNull TextView tvPhoneHint) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.etPayPwd = etPayPwd;
    this.etConfirmPwd = etConfirmPwd;
    this.etVerifyCode = etVerifyCode;
    this.tvSubmit = tvSubmit;
    this.btnGetConfirmCode = btnGetConfirmCode;
    this.tvPwdMismatch = tvPwdMismatch;
    this.tvPwdHint = tvPwdHint;
    this.tvPwdHintDesc = tvPwdHintDesc;
    this.tvPhoneHint = tvPhoneHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the root is added to the parent by hand only when
    // attachToParent is true. In that case, parent must be non-null.
    View root = inflater.inflate(2131492957, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPayPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The block ends at the first null lookup. For example, if the secondInput view is missing,
    // thirdInput and every lookup after it are skipped, and id still holds secondInput's value for
    // the message.
    missingId: {
      id = 2131296457;
      Button firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131296463;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131296654;
      ClearEditText firstInput = rootView.findViewById(id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131296655;
      ClearEditText secondInput = rootView.findViewById(id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131296656;
      ClearEditText thirdInput = rootView.findViewById(id);
      if (thirdInput == null) {
        break missingId;
      }

      // This id comes from the butterknife library's R class instead of the app's. The lookup
      // finds a view only if the layout uses that same int value.
      id = butterknife.R.id.line1;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131297032;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131297647;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131297955;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298001;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // From here on, the ids are named R.id constants. Each lookup after this point still depends
      // on all earlier lookups succeeding.
      id = R.id.et_pay_pwd;
      EditText etPayPwd = rootView.findViewById(id);
      if (etPayPwd == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = rootView.findViewById(id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.btn_get_confirm_code;
      // The view with this id must be a Button or a subclass, or the implicit cast from
      // findViewById throws ClassCastException.
      Button btnGetConfirmCode = rootView.findViewById(id);
      if (btnGetConfirmCode == null) {
        break missingId;
      }

      id = R.id.tv_pwd_mismatch;
      TextView tvPwdMismatch = rootView.findViewById(id);
      if (tvPwdMismatch == null) {
        break missingId;
      }

      id = R.id.tv_pwd_hint;
      TextView tvPwdHint = rootView.findViewById(id);
      if (tvPwdHint == null) {
        break missingId;
      }

      id = R.id.tv_pwd_hint_desc;
      TextView tvPwdHintDesc = rootView.findViewById(id);
      if (tvPwdHintDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = rootView.findViewById(id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Argument order here is the only thing that
      // matches each found view to its field.
      return new ActivitySetPayPwdBinding((LinearLayout) rootView, firstButton, secondButton,
          firstInput, secondInput, thirdInput, firstDivider, secondDivider, titleBar, firstText,
          secondText, etPayPwd, etConfirmPwd, etVerifyCode, tvSubmit, btnGetConfirmCode, tvPwdMismatch, tvPwdHint, tvPwdHintDesc, tvPhoneHint);
    }
    // The numeric id is turned into its full resource name so the exception reports a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
