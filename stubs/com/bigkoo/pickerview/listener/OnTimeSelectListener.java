package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView (not served): receives the chosen date. The tree implements it
 * under the R8 name a(Date, View) (onTimeSelect).
 */
public interface OnTimeSelectListener {
    void a(Date date, View v);
}
