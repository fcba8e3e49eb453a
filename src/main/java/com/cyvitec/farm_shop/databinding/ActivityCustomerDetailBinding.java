/*
 * Binds three required views, a title bar and two text views, beneath a LinearLayout root,
 * following the same inflate-then-bind path as the other bindings in this package. If any of the
 * three is absent, bind throws an exception naming its id.
 */
package com.cyvitec.farm_shop.databinding;

import com.cyvitec.farm_shop.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityCustomerDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvContent;

  public ActivityCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar title, @NonNull TextView tvOrderCount, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.title = title;
    this.tvOrderCount = tvOrderCount;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(2131492909, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The first null lookup breaks out to the throw, and the later ids are never searched.
    missingId: {
      id = 2131297647;
      CommonTitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131297739;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      // The only id here taken from an R.id constant; it is checked the same way as the literal
      // ids.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Built only when all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new ActivityCustomerDetailBinding((LinearLayout) rootView, title, tvOrderCount, tvContent);
    }
    // If tvContent is absent, id still holds R.id.tv_content, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
