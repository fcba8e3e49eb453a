/*
 * Holds only a public, non-final LinearLayout rootView that getRoot returns; it has no inflate or
 * bind, so rootView is set by direct assignment.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFlashListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
