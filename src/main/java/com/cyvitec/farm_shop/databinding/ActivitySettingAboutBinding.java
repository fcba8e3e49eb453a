/*
 * Binds a settings "about" layout's LinearLayout root, three item rows, a title bar and two
 * agreement text views. inflate builds the tree from a layout resource id and calls bind. bind
 * checks every view in a fixed order and either returns a complete binding or throws at the first
 * view it cannot find.
 */
package com.cyvitec.farm_shop.databinding;

import com.cyvitec.farm_shop.R;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySettingAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three item rows are typed LinearLayout, so the view at each id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout itemOne;

  @NonNull
  public final LinearLayout itemTwo;

  @NonNull
  public final LinearLayout itemThree;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvPrivacyAgreement;

  /**
   * The arguments are stored unchecked. The two TextView parameters share a type, so swapping them
   * compiles but exchanges the fields.
   */
  public ActivitySettingAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemOne, @NonNull LinearLayout itemTwo,
      @NonNull LinearLayout itemThree, @NonNull CommonTitleBar titleBar, @NonNull TextView tvServiceAgreement, @NonNull TextView tvPrivacyAgreement) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.titleBar = titleBar;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added by hand, and parent
    // must be non-null.
    View root = inflater.inflate(2131492959, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break from any lookup jumps past the return to the throw, and id then holds the first
    // missing view's id.
    missingId: {
      id = 2131297075;
      LinearLayout itemOne = rootView.findViewById(id);
      if (itemOne == null) {
        break missingId;
      }

      id = 2131297098;
      LinearLayout itemTwo = rootView.findViewById(id);
      if (itemTwo == null) {
        break missingId;
      }

      id = 2131297104;
      LinearLayout itemThree = rootView.findViewById(id);
      if (itemThree == null) {
        break missingId;
      }

      // This title bar id is the same value the other bindings in this package look up for their
      // title bars.
      id = 2131297647;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // These two lookups use named R.id constants instead of literal numbers and follow the same
      // failure path.
      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = rootView.findViewById(id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the root is a LinearLayout.
      return new ActivitySettingAboutBinding((LinearLayout) rootView, itemOne, itemTwo, itemThree,
          titleBar, tvServiceAgreement, tvPrivacyAgreement);
    }
    // Only the first missing view is named. For example, if both agreement views are absent, the
    // message names the service agreement view, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
