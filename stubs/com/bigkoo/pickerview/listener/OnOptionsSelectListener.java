package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView (not served): receives the chosen option indexes. The tree
 * implements it under the R8 name a(...) (onOptionsSelect).
 */
public interface OnOptionsSelectListener {
    void a(int options1, int options2, int options3, View v);
}
