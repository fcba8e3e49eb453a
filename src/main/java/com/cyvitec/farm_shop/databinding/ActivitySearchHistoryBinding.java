/*
 * Exposes a ConstraintLayout root to ViewBinding callers; getRoot returns the public rootView
 * field, which stays null until assigned.
 */
package com.cyvitec.farm_shop.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySearchHistoryBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
