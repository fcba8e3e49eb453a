package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView (not served): builds a TimePickerView. One caller uses the R8
 * names of the setters (given on each), another the plain names setRangeDate / setType / setDate /
 * build; both are declared. Divider colour, line spacing and the centre-label flag are kept but not
 * drawn: the stand-in's columns are plain NumberPickers.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar startDate;
    private Calendar endDate;
    private Calendar date;
    private int textSizeSp;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor;
    private float lineSpacingMultiplier;
    private boolean centerLabel;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setLayoutRes(layout, customListener) */
    public TimePickerBuilder e(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** setRangDate(start, end) */
    public TimePickerBuilder h(Calendar startDate, Calendar endDate) {
        return setRangeDate(startDate, endDate);
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** setDate(date) */
    public TimePickerBuilder c(Calendar date) {
        return setDate(date);
    }

    /** setType: which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** setType(flags) */
    public TimePickerBuilder j(boolean[] type) {
        return setType(type);
    }

    /** setLineSpacingMultiplier(multiplier) */
    public TimePickerBuilder f(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** setDividerColor(color) */
    public TimePickerBuilder d(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /** setTextColorCenter(color) */
    public TimePickerBuilder i(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** setContentTextSize(sp) */
    public TimePickerBuilder b(int textSizeContent) {
        this.textSizeSp = textSizeContent;
        return this;
    }

    /** isCenterLabel(flag) */
    public TimePickerBuilder g(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, layoutRes, customListener, type, startDate, endDate, date, textSizeSp, textColorCenter);
    }

    /** build() */
    public TimePickerView a() {
        return build();
    }
}
