/*
 * Binds the text input, title bar and text view of layout activity_remark into typed final fields.
 * inflate always ends in bind, which checks the three children in order, throws with the first
 * missing id's resource name, and otherwise builds the binding around the root, which must be a
 * LinearLayout.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityRemarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText remarkEditInput;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvFinish;

  public ActivityRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText remarkEditInput, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.remarkEditInput = remarkEditInput;
    this.titleBar = titleBar;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only supplies LayoutParams and attaching is done by addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemarkBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // A break keeps id at the failing lookup: a missing title bar leaves id at the second value,
    // and the throw names that resource.
    missingId: {
      id = 2131296638;
      EditText remarkEditInput = rootView.findViewById(id);
      if (remarkEditInput == null) {
        break missingId;
      }

      id = 2131297647;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131297884;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityRemarkBinding((LinearLayout) rootView, remarkEditInput, titleBar,
          tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
