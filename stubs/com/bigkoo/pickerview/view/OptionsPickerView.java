package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView (not served): one to three linked option columns; the second
 * column lists the options under the first's choice, the third those under the second's. Built by
 * OptionsPickerBuilder.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             int textSizeSp, int textColorCenter) {
        super(context, layoutRes, customListener, textSizeSp, textColorCenter);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wheels.removeAllViews();
        wheel1 = newColumn();
        wheel2 = options2 != null ? newColumn() : null;
        wheel3 = options3 != null ? newColumn() : null;
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refreshLinked());
        if (wheel2 != null) wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> refreshLinked());
        fill(wheel1, options1);
        refreshLinked();
    }

    private void refreshLinked() {
        int i1 = selected(wheel1);
        if (wheel2 != null) fill(wheel2, i1 < options2.size() ? options2.get(i1) : null);
        if (wheel3 != null) {
            List<List<T>> under1 = i1 < options3.size() ? options3.get(i1) : null;
            int i2 = selected(wheel2);
            fill(wheel3, under1 != null && i2 < under1.size() ? under1.get(i2) : null);
        }
    }

    private static int selected(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int keep = wheel.getValue();
        // Items are labelled with String.valueOf here; Android-PickerView's wheels show
        // getPickerViewText() for items that implement IPickerViewData.
        String[] labels = new String[items == null || items.isEmpty() ? 1 : items.size()];
        if (items == null || items.isEmpty()) labels[0] = "";
        else for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(keep, labels.length - 1));
    }

    /** returnData(): hands the chosen indexes to the OnOptionsSelectListener. */
    public void returnData() {
        deliver(null);
    }

    @Override
    void deliver(View clickView) {
        if (listener != null) listener.onOptionsSelect(selected(wheel1), selected(wheel2), selected(wheel3), clickView);
    }
}
