/*
 * Columns here are plain Android NumberPickers rather than the library's own drawn wheels, and the
 * builder passes no divider colour, line spacing or centre-label setting to this view, so those
 * settings never take effect.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView (not served): date/time columns (year, month, day, hour, minute,
 * second; the type flags pick which are shown) kept inside the range. Built by TimePickerBuilder.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final NumberPicker[] columns = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          boolean[] type, Calendar startDate, Calendar endDate, Calendar date, int textSizeSp, int textColorCenter) {
        super(context, layoutRes, customListener, textSizeSp, textColorCenter);
        this.listener = listener;
        start = startDate != null ? (Calendar) startDate.clone() : new Calendar.Builder().setDate(1900, 0, 1).build();
        end = endDate != null ? (Calendar) endDate.clone() : new Calendar.Builder().setDate(2100, 11, 31).setTimeOfDay(23, 59, 59).build();
        selected = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        selected.set(Calendar.MILLISECOND, 0);
        clamp();
        for (int i = 0; i < 6; i++) {
            columns[i] = newColumn();
            columns[i].setVisibility(type == null || (i < type.length && type[i]) ? View.VISIBLE : View.GONE);
            final int field = FIELDS[i];
            columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                int day = selected.get(Calendar.DAY_OF_MONTH);
                if (field != Calendar.DAY_OF_MONTH) selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                if (field != Calendar.DAY_OF_MONTH) {
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                clamp();
                refresh();
            });
        }
        refresh();
    }

    private void clamp() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    /** Sets each column's bounds from the range and the columns before it, then its value. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = atStart ? start.get(field) + offset : selected.getActualMinimum(field) + offset;
            int max = atEnd ? end.get(field) + offset : selected.getActualMaximum(field) + offset;
            if (field == Calendar.YEAR) {
                min = start.get(field);
                max = end.get(field);
            }
            int value = selected.get(field) + offset;
            NumberPicker column = columns[i];
            column.setMinValue(Math.min(min, max));
            column.setMaxValue(max);
            column.setValue(value);
            atStart &= value == min;
            atEnd &= value == max;
        }
    }

    /** returnData(): hands the chosen date to the OnTimeSelectListener. */
    public void returnData() {
        deliver(null);
    }

    @Override
    void deliver(View clickView) {
        if (listener != null) listener.onTimeSelect(selected.getTime(), clickView);
    }
}
