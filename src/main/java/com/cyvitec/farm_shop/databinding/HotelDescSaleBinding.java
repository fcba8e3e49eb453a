/*
 * Keeps a RelativeLayout root in a public field and hands it back from getRoot, as ViewBinding
 * requires.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HotelDescSaleBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
