/*
 * Implements ViewBinding by returning, from getRoot, the RelativeLayout held in the public,
 * non-final rootView field.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemIconBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    public @NonNull
    RelativeLayout getRoot() {
        return rootView;
    }
}
