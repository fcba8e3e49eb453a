/*
 * Holds a TextView as this binding's root view and returns it from getRoot, as ViewBinding
 * requires.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetLetterSelectBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
