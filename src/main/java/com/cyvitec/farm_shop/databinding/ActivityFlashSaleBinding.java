/*
 * Binds the flash sale layout: ConstraintLayout helpers (two Barriers and a Group), three images,
 * three texts, a ViewPager, and a RecyclerView inside a StateLayout. The inflate overloads inflate
 * the flash sale layout and hand the tree to bind. bind resolves thirteen children by id into one
 * holder with final fields. Several fields use ids with different names, so the field name alone
 * does not show which layout view it holds.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public final class ActivityFlashSaleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Barriers and the Group are ConstraintLayout helper objects: a barrier positions itself at the
   * edge of the views it references, and a group toggles their visibility together.
   */
  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final Group group;

  /**
   * bind fills firstImage from the imageView id, while secondImage and thirdImage come from
   * second_image and third_image.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Found under the secondContainer id, so this field is a child ConstraintLayout and not the
   * LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Looked up through flashRecyclerView rather than a recyclerView id, so other layouts'
   * recyclerView ids do not affect it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * thirdText comes from the plain text id, while firstText and secondText use first_text and
   * second_text.
   */
  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ViewPager viewPager;

  public ActivityFlashSaleBinding(@NonNull LinearLayout rootView, @NonNull Barrier firstBarrier,
      @NonNull Barrier secondBarrier, @NonNull Group group, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ConstraintLayout constraintLayout, @NonNull StateLayout stateLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.group = group;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.constraintLayout = constraintLayout;
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params during inflation while attachToParent is false; the addView
    // below runs only when the caller asks and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashSaleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The thirteen lookups run in field order, so the helpers are checked first; a layout
      // missing first_barrier is reported before any view that appears on screen.
      id = R.id.first_barrier;
      Barrier firstBarrier = rootView.findViewById(id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = R.id.second_barrier;
      Barrier secondBarrier = rootView.findViewById(id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // StateLayout is a widget from this app's own package, found like the others by the
      // state_layout id.
      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.flashRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass; any other root type throws
      // ClassCastException at this point.
      return new ActivityFlashSaleBinding((LinearLayout) rootView, firstBarrier, secondBarrier,
          group, firstImage, secondImage, thirdImage, constraintLayout, stateLayout, recyclerView,
          firstText, secondText, thirdText, viewPager);
    }
    // id holds the id of the lookup that failed, so the message names that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
