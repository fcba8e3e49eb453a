/*
 * Implements ViewBinding by returning, from getRoot, the FrameLayout currently held in the public,
 * non-final rootView field.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLabelStyleBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    public @NonNull
    FrameLayout getRoot() {
        return rootView;
    }
}
