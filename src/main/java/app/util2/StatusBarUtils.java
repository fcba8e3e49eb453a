package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, see-through bar and icon colour of an activity's window. The alpha
 * arguments (0-255) darken the colour by that much black; 0 keeps it as given.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** The system status bar height in pixels (the framework's status_bar_height dimension). */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void setColor(Activity activity, int color, int alpha) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /** Same as setColor(activity, color), with the arguments the other way round. */
    public static void setStatusBarColor(int color, Activity activity) {
        setColor(activity, color, 0);
    }

    /** Same as setLightMode. */
    public static void setStatusBarLightMode(Activity activity) {
        setLightMode(activity);
    }

    /** Dark status bar icons, for light bar colours. */
    public static void setLightMode(Activity activity) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons, for dark or see-through bar colours. */
    public static void setDarkStatusBar(Activity activity) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The content is laid out under the bar, which shows black at the given alpha. */
    public static void setTranslucent(Activity activity, int alpha) {
        if (activity == null) return;
        layOutUnderBar(activity);
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    /** setTranslucent with alpha 0. */
    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, 0);
    }

    /** The content is laid out under a fully transparent bar. */
    public static void setTransparentStatusBar(Activity activity) {
        setTranslucent(activity, 0);
    }

    /** Screens whose header reaches under the bar (the header leaves room for it). */
    public static void initStatusBar(Activity activity) {
        setTransparentStatusBar(activity);
    }

    private static void layOutUnderBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) return color;
        float keep = 1 - Math.min(alpha, 255) / 255f;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
