/*
 * Implements ViewBinding by handing back whatever LinearLayout is stored in its public,
 * reassignable rootView field.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCreateOrderOldBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
