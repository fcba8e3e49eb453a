/*
 * Holds a public LinearLayout as this ViewBinding's root; getRoot returns the field as stored,
 * inflating nothing.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
