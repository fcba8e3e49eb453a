/*
 * Exposes the LinearLayout stored in the public, reassignable rootView field as the binding root
 * via getRoot.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    public @NonNull
    LinearLayout getRoot() {
        return rootView;
    }
}
