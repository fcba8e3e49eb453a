/*
 * Wraps a layout whose root is a RelativeLayout and exposes two check boxes, three edit fields, an
 * inner RelativeLayout, a title bar, four text views and a divider view as final fields. inflate
 * creates the view tree and hands its root to bind. bind looks up the twelve children by id in a
 * fixed order and builds the object only when all are found; otherwise it throws with the first
 * missing id's resource name.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityInvoiceProduceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxFirst;

  @NonNull
  public final CheckBox checkBoxSecond;

  @NonNull
  public final EditText editFirst;

  @NonNull
  public final EditText editSecond;

  @NonNull
  public final EditText editThird;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * Typed as plain View, so whatever view carries this id satisfies the lookup; it is the last one
   * checked in bind.
   */
  @NonNull
  public final View dividerView;

  public ActivityInvoiceProduceBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxFirst, @NonNull CheckBox checkBoxSecond,
      @NonNull EditText editFirst, @NonNull EditText editSecond, @NonNull EditText editThird,
      @NonNull RelativeLayout contentLayout, @NonNull CommonTitleBar titleBar,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth, @NonNull View dividerView) {
    this.rootView = rootView;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.editThird = editThird;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceProduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceProduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent contributes only layout params, then adds the root
    // by hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131492922, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceProduceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves id at the failing child. If both the
    // second check box and the divider are absent, for example, the second check box is named,
    // because it is the second lookup and the chain stops before reaching the divider.
    missingId: {
      id = 2131296483;
      CheckBox checkBoxFirst = rootView.findViewById(id);
      if (checkBoxFirst == null) {
        break missingId;
      }

      id = 2131296486;
      CheckBox checkBoxSecond = rootView.findViewById(id);
      if (checkBoxSecond == null) {
        break missingId;
      }

      id = 2131296639;
      EditText editFirst = rootView.findViewById(id);
      if (editFirst == null) {
        break missingId;
      }

      id = 2131296640;
      EditText editSecond = rootView.findViewById(id);
      if (editSecond == null) {
        break missingId;
      }

      id = 2131296642;
      EditText editThird = rootView.findViewById(id);
      if (editThird == null) {
        break missingId;
      }

      id = 2131297462;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297647;
      // The same id value identifies the title bar in the invoice-info and location-address
      // bindings, so the view carrying it in this layout must also be a CommonTitleBar.
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131297718;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131297835;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131297888;
      TextView textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131298068;
      TextView textFourth = rootView.findViewById(id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131298206;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new ActivityInvoiceProduceBinding((RelativeLayout) rootView, checkBoxFirst,
          checkBoxSecond, editFirst, editSecond, editThird, contentLayout, titleBar, textFirst,
          textSecond, textThird, textFourth, dividerView);
    }
    // getResourceName converts the failing id into its resource name, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
