/*
 * Wraps the fragment_new_category layout: a header, image and text views, a CategoryOneTabView
 * with a LazyViewPager, and a Banner, all kept as final fields for the caller to use. inflate
 * creates the tree and hands it to bind. bind checks fifteen child ids in a fixed order and throws
 * a NullPointerException naming the first one absent. A returned binding therefore has every field
 * set, and getRoot returns the same ConstraintLayout that is also stored in layout.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.CategoryOneTabView;
import com.cyvitec.farm_shop.mvp.ui.widget.LazyViewPager;
import com.youth.banner.Banner;

public final class FragmentNewCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * Typed as a plain View, so bind accepts whatever widget carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final CategoryOneTabView categoryTabs;

  @NonNull
  public final LazyViewPager viewPager;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final View bottomDivider;

  /**
   * Assigns references only and runs no checks, so bind is where the non-null guarantee comes
   * from.
   */
  public FragmentNewCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout layout,
      @NonNull ImageView firstImage, @NonNull ConstraintLayout secondLayout,
      @NonNull View divider, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull CategoryOneTabView categoryTabs,
      @NonNull LazyViewPager viewPager, @NonNull ConstraintLayout thirdLayout,
      @NonNull Banner banner, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.layout = layout;
    this.firstImage = firstImage;
    this.secondLayout = secondLayout;
    this.divider = divider;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.categoryTabs = categoryTabs;
    this.viewPager = viewPager;
    this.thirdLayout = thirdLayout;
    this.banner = banner;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching the view. attachToParent then adds
    // it explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The lookups here use literal integer ids rather than R.id fields. Each must equal the id
      // on the view in the inflated tree, otherwise findViewById returns null and the block breaks
      // out with that value in id.
      id = 2131296532;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // The cast comes after the header lookup, so a missing header is reported by id even when
      // the root has the wrong type. Once past that point, a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131296709;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296712;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131296714;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296862;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131296947;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131296957;
      ImageView fourthImage = rootView.findViewById(id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131297190;
      // The tab view and the pager are only located here. Any link between them is left to the
      // code that uses this binding.
      CategoryOneTabView categoryTabs = rootView.findViewById(id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = 2131297193;
      LazyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131297471;
      ConstraintLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131297526;
      // Order matters for error reporting: when several views are missing, only the earliest
      // lookup in this sequence is named.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = 2131298021;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298165;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298185;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131298215;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // layout is passed both as rootView and as layout, so both fields hold the root.
      return new FragmentNewCategoryBinding(layout, headerLayout, layout, firstImage,
          secondLayout, divider, secondImage, thirdImage, fourthImage, categoryTabs, viewPager,
          thirdLayout, banner, firstText, secondText, thirdText, bottomDivider);
    }
    // Reached only through a break, with id holding the last value assigned, which is the one
    // whose lookup failed. For example, if firstImage is found but secondLayout is not, id is
    // 2131296712 here and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
