/*
 * Binds the order evaluation layout, with its three RatingBars, a comment EditText, a
 * TagFlowLayout for selectable tags, a RecyclerView, a title bar and two TextViews. The inflate
 * overloads turn the evaluation layout into a view tree and pass it to bind. bind resolves all
 * nine children in declared order into final fields and reports the first one it cannot find. A
 * caller reads the ratings and text from these fields instead of calling findViewById again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.RatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityEvaluationOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three rating bars are told apart only by their ids, ratingBarFirst through ratingBarThird;
   * swapping those ids in the layout swaps which field each bar fills.
   */
  @NonNull
  public final RatingBar ratingBarFirst;

  @NonNull
  public final RatingBar ratingBarSecond;

  @NonNull
  public final RatingBar ratingBarThird;

  @NonNull
  public final EditText editText;

  /**
   * TagFlowLayout is a library view that arranges tag items in wrapping rows.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Filled from the orderFirstText id, and secondText from orderSecondText, so these fields do not
   * follow the firstText and secondText ids used by other layouts.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ActivityEvaluationOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBarFirst, @NonNull RatingBar ratingBarSecond,
      @NonNull RatingBar ratingBarThird, @NonNull EditText editText,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull RecyclerView recyclerView,
      @NonNull CommonTitleBar titleBar, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.ratingBarFirst = ratingBarFirst;
    this.ratingBarSecond = ratingBarSecond;
    this.ratingBarThird = ratingBarThird;
    this.editText = editText;
    this.tagFlowLayout = tagFlowLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params; with attachToParent true, the view
    // is added by hand below, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_evaluation_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups begin with the rating bars; if ratingBarSecond is missing, the message names it
      // and the remaining seven views are never searched.
      id = R.id.ratingBarFirst;
      RatingBar ratingBarFirst = rootView.findViewById(id);
      if (ratingBarFirst == null) {
        break missingId;
      }

      id = R.id.ratingBarSecond;
      RatingBar ratingBarSecond = rootView.findViewById(id);
      if (ratingBarSecond == null) {
        break missingId;
      }

      id = R.id.ratingBarThird;
      RatingBar ratingBarThird = rootView.findViewById(id);
      if (ratingBarThird == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The order-prefixed id is checked here, so a layout that only declares a plain firstText id
      // still fails at this step.
      id = R.id.orderFirstText;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.orderSecondText;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a root of another
      // type throws ClassCastException here, not the missing-view error.
      return new ActivityEvaluationOrderBinding((LinearLayout) rootView, ratingBarFirst,
          ratingBarSecond, ratingBarThird, editText, tagFlowLayout, recyclerView, titleBar,
          firstText, secondText);
    }
    // getResourceName resolves the id of the failed step into its full resource name, and that
    // name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
