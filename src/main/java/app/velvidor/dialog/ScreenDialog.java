package app.velvidor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Screen-aware {@link Dialog} base class.
 *
 * <p>Screen size detection is version-aware:
 * <ul>
 *   <li>API 33+ — {@link WindowMetrics} via {@link WindowManager#getCurrentWindowMetrics()}</li>
 *   <li>API 30–32 — {@link WindowManager#getDefaultDisplay()} + {@link Display#getRealSize(Point)}</li>
 *   <li>API &lt; 30 — {@link WindowManager#getDefaultDisplay()} + {@link Display#getRealMetrics(DisplayMetrics)}</li>
 * </ul>
 */
public class ScreenDialog extends Dialog {

    public ScreenDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns the screen dimensions in pixels as {@code [width, height]}.
     *
     * <p>Automatically selects the best API available on the current device.
     *
     * @param context Any context (Activity or Application).
     * @return Integer array {@code [widthPx, heightPx]}.
     */
    public int[] getScreenSize(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // On API 33+ these are the current window's bounds, which can be smaller than the display
        // in multi-window mode; the older paths return the full real display size, including
        // system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return getCurrentSize(wm);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getRealSize(wm);
        } else {
            return getMetricsSize(wm);
        }
    }

    /**
     * Only call this on API 30+; getScreenSize does the version check.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public final int[] getRealSize(@NonNull WindowManager wm) {
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return new int[]{point.x, point.y};
    }

    /**
     * Needs API 33+; callers must check the version as getScreenSize does.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public final int[] getCurrentSize(@NonNull WindowManager wm) {
        WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
        return new int[]{
                windowMetrics.getBounds().width(),
                windowMetrics.getBounds().height()
        };
    }

    /**
     * Has no API annotation, so it can serve every level below 30. Like getRealSize, it reports
     * the real display size in the current rotation.
     */
    public final int[] getMetricsSize(@NonNull WindowManager wm) {
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
