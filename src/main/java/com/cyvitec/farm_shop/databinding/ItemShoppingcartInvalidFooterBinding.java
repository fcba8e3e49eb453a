/*
 * Implements ViewBinding by handing back, from getRoot, the ConstraintLayout currently held in the
 * public, reassignable rootView field.
 */
package com.cyvitec.farm_shop.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemShoppingcartInvalidFooterBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }
}
