package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name under which layouts and bindings use ClearEditTextView: an EditText with a clear icon
 * while it has text.
 */
public class ClearEditText extends ClearEditTextView {
    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
