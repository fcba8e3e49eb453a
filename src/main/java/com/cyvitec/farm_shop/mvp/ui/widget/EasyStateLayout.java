package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.model.base.FullValue;

/**
 * The StateLayout variant some screens declare: the same empty/content switching, with
 * showSuccess and hideStatus as names for showing the content.
 */
public class EasyStateLayout extends StateLayout {

    public EasyStateLayout(Context context) {
        super(context);
    }

    public EasyStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showSuccess() {
        showContent();
    }

    /** The empty view with its picture, text and the smaller tip line below. */
    public void showEmpty(int imageRes, String text, String tip) {
        setEmptyItem(new FullValue(imageRes, text, tip));
        showEmpty();
    }

    /** Removes the state view shown by showStatus. */
    public void hideStatus() {
        showContent();
    }
}
