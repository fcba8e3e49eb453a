/*
 * Wraps the add-address screen's inflated layout so callers get each required widget as a typed,
 * non-null field instead of looking views up themselves. Callers can use either inflate method,
 * both of which end in bind, or pass an already inflated tree straight to bind. bind searches for
 * every child view in a fixed order and stops at the first one that is absent. It returns a
 * binding only when all twenty-four child views were found and the root is a LinearLayout.
 */
package com.cyvitec.farm_shop.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cyvitec.farm_shop.R;

import com.suke.widget.SwitchButton;
import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * The top-level view of the layout. getRoot hands back this same object, and bind fills it by
   * casting the view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ClearEditText detailInput;

  @NonNull
  public final ClearEditText nameInput;

  @NonNull
  public final ClearEditText phoneInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout regionLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ConstraintLayout editContent;

  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final SwitchButton defaultSwitch;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView defaultLabel;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final TextView tagLabel;

  /**
   * These five are declared as TextView, so code using the fields sees only TextView methods and
   * needs a cast to reach a subclass's methods.
   */
  @NonNull
  public final TextView rbTitleMan;

  @NonNull
  public final TextView rbTitleWoman;

  @NonNull
  public final TextView rbTagHome;

  @NonNull
  public final TextView rbTagCompany;

  @NonNull
  public final TextView rbTagSchool;

  @NonNull
  public final TextView tvAddressBase;

  /**
   * Only assigns fields and does no lookups or null checks of its own. Whether the views belong to
   * one tree depends on the caller, as it does in bind.
   */
  public ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull ClearEditText detailInput, @NonNull ClearEditText nameInput,
      @NonNull ClearEditText phoneInput, @NonNull ImageView searchIcon,
      @NonNull LinearLayout regionLayout, @NonNull LinearLayout tagLayout,
      @NonNull ConstraintLayout editContent, @NonNull RelativeLayout defaultLayout,
      @NonNull SwitchButton defaultSwitch, @NonNull CommonTitleBar titleBar,
      @NonNull TextView defaultLabel, @NonNull TextView detailLabel, @NonNull TextView nameLabel,
      @NonNull TextView phoneLabel, @NonNull TextView regionLabel, @NonNull TextView saveLabel,
      @NonNull TextView tagLabel, @NonNull TextView rbTitleMan, @NonNull TextView rbTitleWoman, @NonNull TextView rbTagHome, @NonNull TextView rbTagCompany, @NonNull TextView rbTagSchool, @NonNull TextView tvAddressBase) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.detailInput = detailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.searchIcon = searchIcon;
    this.regionLayout = regionLayout;
    this.tagLayout = tagLayout;
    this.editContent = editContent;
    this.defaultLayout = defaultLayout;
    this.defaultSwitch = defaultSwitch;
    this.titleBar = titleBar;
    this.defaultLabel = defaultLabel;
    this.detailLabel = detailLabel;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.regionLabel = regionLabel;
    this.saveLabel = saveLabel;
    this.tagLabel = tagLabel;
    this.rbTitleMan = rbTitleMan;
    this.rbTitleWoman = rbTitleWoman;
    this.rbTagHome = rbTagHome;
    this.rbTagCompany = rbTagCompany;
    this.rbTagSchool = rbTagSchool;
    this.tvAddressBase = tvAddressBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The inflater still uses parent to build the
    // root's LayoutParams, and it returns the layout's own root rather than parent, which bind
    // needs.
    View root = inflater.inflate(2131492892, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which the error message uses.
    int id;
    // Labeled block: each failed lookup jumps to the code just after it, and only a complete set
    // of views reaches the return inside.
    missingId: {
      id = 2131296457;
      // findViewById searches rootView and its descendants. If two views share this ID, only the
      // first one it meets is returned.
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131296649;
      ClearEditText detailInput = rootView.findViewById(id);
      if (detailInput == null) {
        break missingId;
      }

      id = 2131296659;
      ClearEditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131296662;
      ClearEditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131296851;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131297109;
      LinearLayout regionLayout = rootView.findViewById(id);
      if (regionLayout == null) {
        break missingId;
      }

      id = 2131297117;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131297411;
      ConstraintLayout editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = 2131297466;
      RelativeLayout defaultLayout = rootView.findViewById(id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = 2131297601;
      SwitchButton defaultSwitch = rootView.findViewById(id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = 2131297647;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131297855;
      TextView defaultLabel = rootView.findViewById(id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = 2131297868;
      TextView detailLabel = rootView.findViewById(id);
      if (detailLabel == null) {
        break missingId;
      }

      id = 2131298051;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = 2131298055;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = 2131298057;
      TextView regionLabel = rootView.findViewById(id);
      if (regionLabel == null) {
        break missingId;
      }

      id = 2131298162;
      TextView saveLabel = rootView.findViewById(id);
      if (saveLabel == null) {
        break missingId;
      }

      id = 2131298095;
      TextView tagLabel = rootView.findViewById(id);
      if (tagLabel == null) {
        break missingId;
      }

      // From here the IDs come from the R class; the null checks and the error path are the same
      // as above.
      id = R.id.rb_title_man;
      TextView rbTitleMan = rootView.findViewById(id);
      if (rbTitleMan == null) {
        break missingId;
      }

      id = R.id.rb_title_woman;
      TextView rbTitleWoman = rootView.findViewById(id);
      if (rbTitleWoman == null) {
        break missingId;
      }

      id = R.id.rb_tag_home;
      TextView rbTagHome = rootView.findViewById(id);
      if (rbTagHome == null) {
        break missingId;
      }

      id = R.id.rb_tag_company;
      TextView rbTagCompany = rootView.findViewById(id);
      if (rbTagCompany == null) {
        break missingId;
      }

      id = R.id.rb_tag_school;
      TextView rbTagSchool = rootView.findViewById(id);
      if (rbTagSchool == null) {
        break missingId;
      }

      id = R.id.tv_address_base;
      TextView tvAddressBase = rootView.findViewById(id);
      if (tvAddressBase == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The cast then throws
      // ClassCastException if the given root is not a LinearLayout.
      return new ActivityAddAddressBinding((LinearLayout) rootView, confirmButton, detailInput,
          nameInput, phoneInput, searchIcon, regionLayout, tagLayout, editContent, defaultLayout,
          defaultSwitch, titleBar, defaultLabel, detailLabel, nameLabel, phoneLabel, regionLabel,
          saveLabel, tagLabel, rbTitleMan, rbTitleWoman, rbTagHome, rbTagCompany, rbTagSchool, tvAddressBase);
    }
    // Example: if the confirm button and the detail input are found but the name input is absent,
    // id still holds the value set just before the name input lookup, so the message names that
    // resource and not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException carrying the resource name. getResourceName
    // itself throws Resources.NotFoundException if these resources do not know the ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
