/*
 * Gives this binding a RelativeLayout root; getRoot returns whatever the public rootView field
 * holds when it is called.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySearchPageNewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
