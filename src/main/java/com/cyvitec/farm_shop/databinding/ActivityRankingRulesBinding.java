/*
 * Binds the ranking-rules screen's image, scroll container and title bar to final fields. inflate
 * creates R.layout.activity_ranking_rules and passes the root to bind. bind casts the root to
 * ConstraintLayout, then finds rule_image, scroll_view and title_bar, in that order. It throws
 * NullPointerException naming the first one absent.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityRankingRulesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to it instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout wrapperLayout;

  @NonNull
  public final ImageView ruleImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonTitleBar titleBar;

  public ActivityRankingRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout wrapperLayout, @NonNull ImageView ruleImage,
      @NonNull NestedScrollView scrollView, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.wrapperLayout = wrapperLayout;
    this.ruleImage = ruleImage;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ranking_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingRulesBinding bind(@NonNull View rootView) {
    int id;
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException and no id is checked.
    ConstraintLayout wrapperLayout = (ConstraintLayout) rootView;
    missingId: {
      id = R.id.rule_image;
      ImageView ruleImage = (ImageView) rootView.findViewById(id);
      if (ruleImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView and wrapperLayout get the same object.
      return new ActivityRankingRulesBinding((ConstraintLayout) rootView, wrapperLayout, ruleImage,
          scrollView, titleBar);
    }
    // id is the last lookup assigned, the one that returned null, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
