package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView (not served): called with the inflated custom layout of a
 * picker.
 */
public interface CustomListener {
    void customLayout(View v);
}
