/*
 * Holds a public ConstraintLayout as this ViewBinding's root; getRoot returns the field as stored,
 * without any view lookup.
 */
package com.cyvitec.farm_shop.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogTitleMessageBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
