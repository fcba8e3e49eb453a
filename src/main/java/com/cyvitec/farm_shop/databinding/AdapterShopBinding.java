/*
 * Keeps a public, reassignable RelativeLayout root. getRoot returns whatever value was last stored
 * in rootView.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterShopBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
