package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView (not served): called with the inflated custom layout of a
 * picker. The tree implements it under the R8 name a(View) (customLayout).
 */
public interface CustomListener {
    void a(View v);
}
