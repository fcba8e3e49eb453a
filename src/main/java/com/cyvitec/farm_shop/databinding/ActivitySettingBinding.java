/*
 * Holds typed references to the views of R.layout.activity_setting so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated view to bind. Both paths end in bind, which resolves ten
 * child views by ID and passes them, with the root, to the constructor. Every field is final and
 * set once, so an instance is a fixed snapshot of one view tree.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root itself, taken by cast in bind rather than found by ID; getRoot returns it, so the
   * root of activity_setting must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final LinearLayout sixthLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public ActivitySettingBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull LinearLayout fifthLayout, @NonNull LinearLayout sixthLayout,
      @NonNull CommonTitleBar titleBar, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootLayout = rootLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached; the caller
    // must place getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params while the root stays the returned
    // view, so attaching is done explicitly below; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup leave with one break. id is assigned before each
    // findViewById, so after a break it still holds the ID that was not found. Lookups run in the
    // order listed, so only the first missing view is reported.
    missingId: {
      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      LinearLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.fifth_layout;
      LinearLayout fifthLayout = rootView.findViewById(id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.sixth_layout;
      LinearLayout sixthLayout = rootView.findViewById(id);
      if (sixthLayout == null) {
        break missingId;
      }

      // R.id.title_bar is also looked up by other bindings; findViewById searches only rootView
      // and its descendants, so the shared ID never picks up a view from another tree.
      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException instead of
      // the NullPointerException below.
      return new ActivitySettingBinding((LinearLayout) rootView, firstLayout, secondLayout,
          thirdLayout, fourthLayout, fifthLayout, sixthLayout, titleBar, firstText, secondText,
          thirdText);
    }
    // getResourceName turns the int ID into a readable name such as "<package>:id/first_layout"
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
