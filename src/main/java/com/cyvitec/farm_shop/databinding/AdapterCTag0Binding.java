/*
 * Exposes a single TextView as the ViewBinding root; getRoot returns the public rootView field,
 * which this class never inflates or assigns.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterCTag0Binding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
