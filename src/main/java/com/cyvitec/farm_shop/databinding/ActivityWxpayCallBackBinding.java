/*
 * Exposes a RelativeLayout as a ViewBinding root; getRoot hands back the public rootView field as
 * it stands, since this class neither inflates nor assigns it.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWxpayCallBackBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
