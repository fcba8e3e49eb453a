/*
 * Small static helpers for the Android UI: an emptiness test that also treats the literal text
 * "null" as empty, dp and sp to pixel conversion through the display metrics, clipboard copy with
 * a toast, and two-digit number formatting.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cyvitec.farm_shop.app.App;

public class AppUtils {

    // null、空串以及字符串 "null" 都视为空
    public static boolean isEmptyString(String str) {
        return null == str || str.length() == 0 || "null".equals(str);
    }

    public static int dpToPx(Context context, final float dpValue) {
        if (dpValue <= 0) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
    public static float spToPx(Context context, final float spValue) {
        if (spValue <= 0) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Unlike dpToPx this result is not rounded, and scaledDensity includes the user's font
        // scale.
        return (spValue * scale);
    }

    /**
     * Set text to clipboard
     *
     * @param text the text will be set to clipboard
     */
    @SuppressWarnings("deprecation")
    public static void copyToClipboard(String text) {
        if (!isEmptyString(text)) {
            Context mContext = App.getInstance();
            ClipboardManager clipboard = (ClipboardManager) mContext
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text.trim());

            // The primary clip set here carries the untrimmed text.
            ClipData clipData = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clipData);
            ToastUtils.show("复制成功!");
        }
    }

    /**
     * 高于99的，除以10返回
     *
     * @param num
     * @return
     */
    public static String formatCappedNumber(int num) {
        // Examples: 150 gives "15", 7 gives "07", 42 gives "42".
        if (num > 99) {
            return String.valueOf(num / 10);
        } else if (num <= 9) {
            return "0" + num;
        } else {
            return String.valueOf(num);
        }
    }

    public static String padTwoDigits(int timeValue) {
        return timeValue < 10 ? "0" + timeValue : String.valueOf(timeValue);
    }

}
