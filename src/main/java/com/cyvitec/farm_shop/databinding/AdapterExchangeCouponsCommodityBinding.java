/*
 * Exposes a ConstraintLayout as a ViewBinding root; getRoot returns the public rootView field
 * exactly as it stands, since nothing in this class inflates or sets it.
 */
package com.cyvitec.farm_shop.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterExchangeCouponsCommodityBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
