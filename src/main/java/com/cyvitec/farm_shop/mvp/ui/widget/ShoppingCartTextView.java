package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The add-to-cart label of a commodity card. CommodityCartHelper tells it apart from other count
 * views: below the minimum order it shows "+n件起购" rather than "+n".
 */
public class ShoppingCartTextView extends AppCompatTextView {
    public ShoppingCartTextView(Context context) {
        super(context);
    }

    public ShoppingCartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingCartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
