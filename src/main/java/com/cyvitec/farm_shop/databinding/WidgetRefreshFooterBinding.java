/*
 * Stores a ConstraintLayout as this binding's root view and returns it from getRoot for the
 * ViewBinding contract.
 */
package com.cyvitec.farm_shop.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetRefreshFooterBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
