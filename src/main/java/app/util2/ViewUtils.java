package app.util2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

/**
 * View background helpers.
 */
public class ViewUtils {

    /**
     * Gives the view a rectangle background in the "#RRGGBB" (or "#AARRGGBB") colour with the
     * eight corner radii in GradientDrawable order (top-left, top-right, bottom-right, bottom-left,
     * x and y for each). An empty colour leaves the fill transparent.
     */
    public static void applyCornerRadii(View view, String color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (!TextUtils.isEmpty(color)) {
            drawable.setColor(Color.parseColor(color));
        }
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }
}
