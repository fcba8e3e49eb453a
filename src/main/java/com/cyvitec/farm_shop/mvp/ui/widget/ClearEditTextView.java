/*
 * Shows a clear icon in the right compound-drawable slot and empties the field when a touch is
 * released over it. The constructors call setupClearIcon once to load and size the icon and
 * register the view as its own focus listener and text watcher. Focus changes and text edits then
 * show or hide the icon, and onTouchEvent hit-tests against its intrinsic size.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cyvitec.farm_shop.R;

/**
 * EditText that shows a clear icon on the right while it has focus and text.
 **/
public class ClearEditTextView extends EditText implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearIcon;

    public ClearEditTextView(Context context) {
        this(context, null);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupClearIcon();
    }

    private void setClearIcon(boolean show) {
        // Only the right slot (index 2) changes; the left, top and bottom drawables are read back
        // and kept.
        Drawable icon = show ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], icon, getCompoundDrawables()[3]);
    }

    public final void setupClearIcon() {
        clearIcon = getResources().getDrawable(R.mipmap.icon_clear_eview_input);
        // setCompoundDrawables draws with the drawable's current bounds, so they must be set here.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIcon(false);
        // A later outside call to setOnFocusChangeListener would replace this listener and stop
        // the focus toggling.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIcon(getText().length() > 0);
        } else {
            setClearIcon(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clear the text when the touch is released over the clear icon
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit area is the icon width left of the right padding: with width 300, padding 10
            // and icon 40, X must fall between 250 and 290.
            boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            // This assumes the icon is vertically centred: with height 100 and icon 40, Y must
            // fall between 30 and 70.
            boolean topCheckPass = event.getY() > (getHeight() - clearIcon.getIntrinsicHeight()) / 2;
            boolean bottomCheckPass = event.getY() < (getHeight() + clearIcon.getIntrinsicHeight()) / 2;
            boolean vrt4 = topCheckPass && bottomCheckPass;
            if (touchable && vrt4){
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Empty text hides the icon, so clearing through the icon also removes it.
        setClearIcon(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
