/*
 * Holds only a public, non-final ConstraintLayout rootView returned by getRoot; there is no
 * inflate or bind, so rootView is set by direct assignment.
 */
package com.cyvitec.farm_shop.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityHomeSplbBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
