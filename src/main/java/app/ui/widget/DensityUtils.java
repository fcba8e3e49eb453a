package app.ui.widget;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {

    /**
     * 将 dp 值转换为像素值，基于默认的基准宽度 360。
     * @param context 上下文
     * @param dp dp 值
     * @return 转换后的像素值
     */
    public static int dpToPx(Context context, float dp) {
        // Scales dp by the shorter screen side measured against a 360 dp base. For example, at
        // density 3 a 1080 px side gives 10 dp → 30 px, and a 1440 px side gives 40 px.
        return dpToPxWithBase(context, dp, 360);
    }

    /**
     * 将 dp 值转换为像素值，基于给定的基准宽度。
     * @param context 上下文
     * @param dp dp 值
     * @param baseWidth 基准宽度
     * @return 转换后的像素值
     */
    private static int dpToPxWithBase(Context context, float dp, float baseWidth) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        float density = metrics.density;
        // Using the shorter side keeps the result the same in portrait and landscape.
        float baseSize = (screenHeight > screenWidth) ? screenWidth : screenHeight;
        baseSize = baseSize / density;
        // Adding 0.5 before the int cast rounds positive results to nearest. Negative values are
        // not rounded this way.
        return (int) (dp * baseSize / baseWidth * density + 0.5f);
    }
}
