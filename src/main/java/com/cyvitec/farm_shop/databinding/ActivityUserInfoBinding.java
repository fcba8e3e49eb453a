/*
 * Binds R.layout.activity_user_info to one field per required view: a ConstraintLayout root plus
 * 33 children found by ID. The children include six ConstraintLayout rows, four icons, ten
 * numbered texts, a circular avatar image, four containers typed as View, and texts for sex, area,
 * birthday, phone and creation time. Either inflate overload ends in bind, which checks the
 * children one by one and calls the constructor only once all 33 are found. The constructor's
 * parameters match bind's arguments position by position. Adding a view therefore means adding a
 * field, a parameter, an assignment, a lookup and an argument in matching places.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.CircleImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The root itself, taken by cast in bind rather than found by ID, and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final ConstraintLayout sixthLayout;

  /**
   * Typed as the project's CircleImageView, so the view with R.id.avatar_image must be that
   * widget; any other class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  /**
   * These four fields are typed only as View, so the views with the vhp_user_info_ IDs can be any
   * widget class without a cast failing; a caller that needs layout-specific methods must cast
   * them itself.
   */
  @NonNull
  public final View avatarLayout;

  @NonNull
  public final View sexLayout;

  @NonNull
  public final View areaLayout;

  @NonNull
  public final View birthdayLayout;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final ImageView birthdayArrow;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView createTimeText;

  /**
   * Takes the root followed by the 33 children in the order bind finds them, and stores each
   * argument unchanged. Many parameters share a type, such as the TextViews, so swapping two
   * arguments still compiles and silently binds the wrong view to a field.
   */
  public ActivityUserInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
      @NonNull ConstraintLayout fifthLayout, @NonNull ConstraintLayout sixthLayout,
      @NonNull CircleImageView avatarImage, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull LinearLayout listLayout, @NonNull CommonTitleBar titleBar,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText,
      @NonNull TextView tenthText, @NonNull View avatarLayout, @NonNull View sexLayout, @NonNull View areaLayout, @NonNull View birthdayLayout, @NonNull TextView sexText, @NonNull TextView areaText, @NonNull TextView birthdayText, @NonNull ImageView birthdayArrow, @NonNull TextView phoneText, @NonNull TextView createTimeText) {
    this.rootLayout = rootLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.avatarImage = avatarImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.listLayout = listLayout;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.avatarLayout = avatarLayout;
    this.sexLayout = sexLayout;
    this.areaLayout = areaLayout;
    this.birthdayLayout = birthdayLayout;
    this.sexText = sexText;
    this.areaText = areaText;
    this.birthdayText = birthdayText;
    this.birthdayArrow = birthdayArrow;
    this.phoneText = phoneText;
    this.createTimeText = createTimeText;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's own
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach; the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the next line adds the root
    // to parent, which then must not be null.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so when a findViewById returns null the break leaves id on that
    // view's ID. Example: if user_info_third_layout is absent, the first two lookups succeed, id
    // holds R.id.user_info_third_layout, and the message names it; later views are never checked.
    missingId: {
      id = R.id.user_info_first_layout;
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.user_info_second_layout;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.user_info_third_layout;
      ConstraintLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.user_info_fourth_layout;
      ConstraintLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.user_info_fifth_layout;
      ConstraintLayout fifthLayout = rootView.findViewById(id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.user_info_sixth_layout;
      ConstraintLayout sixthLayout = rootView.findViewById(id);
      if (sixthLayout == null) {
        break missingId;
      }

      // The IDs switch here from the user_info_ prefix to unprefixed names; each ID is paired with
      // its field only by position in this block.
      id = R.id.avatar_image;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      ImageView fourthIcon = rootView.findViewById(id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      // This layout's bar is found by R.id.user_info_title_bar, while other bindings look up
      // R.id.title_bar, so renaming one does not affect the others.
      id = R.id.user_info_title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_info_first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.user_info_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.user_info_third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.user_info_fourth_text;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.user_info_fifth_text;
      TextView fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.user_info_sixth_text;
      TextView sixthText = rootView.findViewById(id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.user_info_seventh_text;
      TextView seventhText = rootView.findViewById(id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.user_info_eighth_text;
      TextView eighthText = rootView.findViewById(id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.user_info_ninth_text;
      TextView ninthText = rootView.findViewById(id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.user_info_tenth_text;
      TextView tenthText = rootView.findViewById(id);
      if (tenthText == null) {
        break missingId;
      }

      // The vhp_user_info_ IDs go into View-typed locals, so these lookups check only that the
      // view is present, never its class.
      id = R.id.vhp_user_info_avatar;
      View avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.vhp_user_info_sex;
      View sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.vhp_user_info_area;
      View areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.vhp_user_info_birthday;
      View birthdayLayout = rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.sex_text;
      TextView sexText = rootView.findViewById(id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.area_text;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.birthday_text;
      TextView birthdayText = rootView.findViewById(id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.birthday_arrow;
      ImageView birthdayArrow = rootView.findViewById(id);
      if (birthdayArrow == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.create_time_text;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      // The cast of rootView is the only type check on the root. A layout whose top element is not
      // a ConstraintLayout fails here with ClassCastException, after all 33 lookups have already
      // passed.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, firstLayout, secondLayout,
          thirdLayout, fourthLayout, fifthLayout, sixthLayout, avatarImage, firstIcon, secondIcon,
          thirdIcon, fourthIcon, listLayout, titleBar, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, avatarLayout, sexLayout, areaLayout, birthdayLayout, sexText, areaText, birthdayText, birthdayArrow, phoneText, createTimeText);
    }
    // Reached only by a break; getResourceName maps id back to a name such as
    // "<package>:id/phone_text" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
