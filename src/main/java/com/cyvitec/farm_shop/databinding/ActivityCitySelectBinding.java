/*
 * Wraps the views of the activity_city_select layout: a relative layout, a letter list widget, a
 * sticky-header list and a title bar under a linear layout root. Callers use an inflate overload
 * or call bind on an existing tree. bind resolves each child by id and returns only once all four
 * are found; otherwise it throws a NullPointerException carrying the missing view's resource name.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.MyLetterListView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityCitySelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout22;

  @NonNull
  public final MyLetterListView myLetterListView;

  @NonNull
  public final StickyListHeadersListView listView;

  @NonNull
  public final CommonTitleBar titleBar;

  public ActivityCitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeLayout22, @NonNull MyLetterListView myLetterListView,
      @NonNull StickyListHeadersListView listView, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.relativeLayout22 = relativeLayout22;
    this.myLetterListView = myLetterListView;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand afterwards, so bind receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids are not looked up in ascending order, since this one is checked before the smaller
      // value below; the error reports whichever missing view comes first in this sequence.
      id = 2131296508;
      RelativeLayout relativeLayout22 = rootView.findViewById(id);
      if (relativeLayout22 == null) {
        break missingId;
      }

      id = 2131296507;
      MyLetterListView myLetterListView = rootView.findViewById(id);
      if (myLetterListView == null) {
        break missingId;
      }

      id = 2131297187;
      StickyListHeadersListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The title bar is looked up last, so a layout missing both it and the list reports the
      // list.
      id = 2131297191;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCitySelectBinding((LinearLayout) rootView, relativeLayout22,
          myLetterListView, listView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
