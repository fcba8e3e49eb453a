/*
 * Implements ViewBinding with one public, non-final LinearLayout field, and getRoot returns
 * whatever that field holds when called.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchAllBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
