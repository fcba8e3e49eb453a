/*
 * Binds an inflated layout whose root is a LinearLayout that must contain a content_layout child.
 * bind looks up that child and builds the binding, or fails with the missing view's resource name.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;

public final class SearchCentreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final LinearLayout contentLayout;

  public SearchCentreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewLayout,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.viewLayout = viewLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCentreBinding bind(@NonNull View rootView) {
    // The root itself serves as viewLayout, so rootView and viewLayout are the same object; a root
    // of any other type fails here with ClassCastException.
    LinearLayout viewLayout = (LinearLayout) rootView;

    // Breaks out to the error below when the required view is missing.
    int id;
    missingId: {
      // id is set before the lookup so the throw after the block can name the view that was not
      // found.
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      return new SearchCentreBinding((LinearLayout) rootView, viewLayout, contentLayout);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
