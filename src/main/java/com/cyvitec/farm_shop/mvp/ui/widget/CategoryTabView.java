package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The tab row of the category screen's layout (fragment_category). Its callers (the category
 * bindings) only look it up, so it is a plain horizontal container for the tabs.
 */
public class CategoryTabView extends LinearLayout {

    public CategoryTabView(Context context) {
        this(context, null);
    }

    public CategoryTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
