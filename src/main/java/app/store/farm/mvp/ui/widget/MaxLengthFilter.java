package app.store.farm.mvp.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps a text field at maxLength characters in all, and any one insertion (typing or paste) at
 * maxInsert characters; what goes past either limit is cut off.
 */
public class MaxLengthFilter implements InputFilter {
    public final InputFilter.LengthFilter total;
    public final int maxInsert;

    public MaxLengthFilter(int maxLength, int maxInsert) {
        this.total = new InputFilter.LengthFilter(maxLength);
        this.maxInsert = maxInsert;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (end - start > maxInsert) {
            end = start + maxInsert;
            source = source.subSequence(start, end);
            start = 0;
            end = source.length();
            CharSequence capped = total.filter(source, start, end, dest, dstart, dend);
            return capped == null ? source : capped;
        }
        return total.filter(source, start, end, dest, dstart, dend);
    }
}
