/*
 * Exposes the TextView held in the public, reassignable rootView field as the binding root via
 * getRoot.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCommodityTitleBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override
    public @NonNull
    TextView getRoot() {
        return rootView;
    }
}
