/*
 * Turns dp values into whole pixels by multiplying by a display density and rounding to the
 * nearest integer, and reads screen and status bar sizes from a context's resources.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp-to-pixel helpers. The context-free conversions use the system display
 * metrics.
 */
public class ScreenUtils2 {

    /**
     * Backs the context-free conversions, so they need no Context.
     */
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    /**
     * At density 2.75, 3 dp gives 8.25, rounded to 8; 5 dp gives 13.75, rounded to 14.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * metrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPxFloat(float dp) {
        return Math.round(dp * metrics().density);
    }

    public static int roundDp(float dp) {
        return Math.round(dp * metrics().density);
    }

    /**
     * An identifier of 0 means the dimension was not found, giving 0 pixels.
     */
    public static int getStatusBarSize(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
