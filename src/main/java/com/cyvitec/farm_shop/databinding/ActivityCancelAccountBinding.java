/*
 * Binds the account-cancellation layout, whose root is a FrameLayout rather than a LinearLayout.
 * It exposes the layout's two buttons, input field, image, content and action sections, title bar,
 * text views, success section and phone text. Callers use one of the inflate overloads or call
 * bind on an existing tree. bind resolves thirteen children in a fixed order, throws naming the
 * first one absent, and only then casts the root to FrameLayout.
 */
package com.cyvitec.farm_shop.databinding;

import com.cyvitec.farm_shop.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityCancelAccountBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns a FrameLayout and bind requires the root to be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ClearEditText inputEdit;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout mActionLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView mContentOne;

  @NonNull
  public final TextView mContentTwo;

  @NonNull
  public final TextView mInputHint;

  @NonNull
  public final TextView mTextView;

  /**
   * llSuccess and contentLayout are both required children, so any layout passed to bind must
   * contain both.
   */
  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvPhone;

  /**
   * Assigns each argument to the field of the same name; no lookups or checks happen here.
   */
  public ActivityCancelAccountBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull ClearEditText inputEdit, @NonNull ImageView imageView2,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout mActionLayout,
      @NonNull CommonTitleBar titleBar, @NonNull TextView mContentOne,
      @NonNull TextView mContentTwo, @NonNull TextView mInputHint, @NonNull TextView mTextView, @NonNull LinearLayout llSuccess, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.inputEdit = inputEdit;
    this.imageView2 = imageView2;
    this.contentLayout = contentLayout;
    this.mActionLayout = mActionLayout;
    this.titleBar = titleBar;
    this.mContentOne = mContentOne;
    this.mContentTwo = mContentTwo;
    this.mInputHint = mInputHint;
    this.mTextView = mTextView;
    this.llSuccess = llSuccess;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, comes back. Attaching is done
    // next and needs a non-null parent.
    View root = inflater.inflate(2131492897, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a bind that fails leaves the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the error after the block can name it.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id matches the view that came
      // back null.
      id = 2131296457;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131296463;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131296668;
      ClearEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = 2131296779;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297111;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297456;
      RelativeLayout mActionLayout = rootView.findViewById(id);
      if (mActionLayout == null) {
        break missingId;
      }

      id = 2131297647;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131297736;
      TextView mContentOne = rootView.findViewById(id);
      if (mContentOne == null) {
        break missingId;
      }

      id = 2131298127;
      TextView mContentTwo = rootView.findViewById(id);
      if (mContentTwo == null) {
        break missingId;
      }

      id = 2131297865;
      TextView mInputHint = rootView.findViewById(id);
      if (mInputHint == null) {
        break missingId;
      }

      id = 2131298136;
      TextView mTextView = rootView.findViewById(id);
      if (mTextView == null) {
        break missingId;
      }

      // The last two lookups use R.id names; they fail and report in the same way as the numeric
      // ones.
      id = R.id.ll_success;
      LinearLayout llSuccess = rootView.findViewById(id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityCancelAccountBinding((FrameLayout) rootView, cancelButton, confirmButton,
          inputEdit, imageView2, contentLayout, mActionLayout, titleBar, mContentOne, mContentTwo,
          mInputHint, mTextView, llSuccess, tvPhone);
    }
    // Example: if every view through mTextView exists but llSuccess does not, id holds
    // R.id.ll_success and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
