package base.app.ui.view.style;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Draws view backgrounds from colour strings.
 */
public final class ViewStyleHelper {
    private ViewStyleHelper() {
    }

    /**
     * Gives the view a rounded rectangle filled with fillColor and outlined with strokeColor.
     * Colours are "#RGB", "#RRGGBB" or "#AARRGGBB" strings; radius and stroke width are in dp.
     */
    public static void setRoundBackground(View view, String fillColor, float radiusDp, String strokeColor, float strokeWidthDp) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radiusDp * density);
        drawable.setColor(parseColor(fillColor));
        drawable.setStroke(Math.max(1, Math.round(strokeWidthDp * density)), parseColor(strokeColor));
        view.setBackground(drawable);
    }

    /** Color.parseColor that also takes the short form "#RGB". */
    public static int parseColor(String color) {
        if (color.length() == 4 && color.charAt(0) == '#') {
            color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2)
                    + color.charAt(3) + color.charAt(3);
        }
        return Color.parseColor(color);
    }
}
