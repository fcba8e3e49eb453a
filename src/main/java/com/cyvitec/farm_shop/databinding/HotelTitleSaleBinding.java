/*
 * Keeps a LinearLayout root in a public field and hands it back from getRoot, as ViewBinding
 * requires.
 */
package com.cyvitec.farm_shop.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HotelTitleSaleBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
