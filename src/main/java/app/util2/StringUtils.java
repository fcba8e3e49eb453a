package app.util2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Text checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** A plain decimal number such as "12" or "1.50" (no sign, no exponent). */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d+(\\.\\d+)?");
    }

    /** "name phone" on one line, e.g. the receiver of a pick-up address. */
    public static void setNameAndPhone(TextView textView, String name, String phone) {
        textView.setText((name == null ? "" : name) + " " + (phone == null ? "" : phone));
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** False for null, "" and text of whitespace only. */
    public static boolean isNotBlank(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    // TextView setters (cart and user screens); they pass on to TextViewUtils.

    public static void setHintText(TextView textView, String text) {
        TextViewUtils.setTextIfValid(textView, text);
    }

    /** 1 to 99 shows the number, above 99 "99+", 0 or less hides the badge. */
    public static void setBadgeCount(TextView textView, int count) {
        TextViewUtils.setBadgeCount(textView, count);
    }

    /** Same as setBadgeCount (home header counter). */
    public static void setCountText(TextView textView, int count) {
        TextViewUtils.setBadgeCount(textView, count);
    }

    public static void setPriceText(TextView textView, String priceText) {
        TextViewUtils.setPriceText(textView, priceText);
    }

    /** The original price, struck through. */
    public static void setOriginPriceText(TextView textView, String priceText) {
        TextViewUtils.setStrikeThroughText(textView, priceText);
    }

    /** Price, and the original price struck through when it is above the price. */
    public static void setPriceAndOriginPrice(TextView priceView, TextView originPriceView, String price, String originPrice) {
        TextViewUtils.setPriceWithOriginalText(priceView, originPriceView, price, originPrice);
    }

    /** Valid text is shown; otherwise the view is cleared, and hidden when hideWhenEmpty is true. */
    public static void setTextVisible(TextView textView, String text, boolean hideWhenEmpty) {
        TextViewUtils.setTextOrEmpty(textView, text, hideWhenEmpty);
    }

    public static void setAmountText(TextView textView, String amount) {
        TextViewUtils.setTextIfValid(textView, amount);
    }

    /**
     * The former freight fee, struck through, shown only when it is given and differs from the
     * fee now charged; otherwise the view is hidden.
     */
    public static void showOldFreightFee(TextView textView, String oldFee, String fee) {
        if (textView == null) return;
        if (TextViewUtils.isValid(oldFee) && !oldFee.equals(fee)) {
            textView.setVisibility(View.VISIBLE);
            TextViewUtils.setStrikeThroughText(textView, "¥" + oldFee);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    // Other names the browse and search screens use for the setters above.

    public static boolean isValid(String text) {
        return TextViewUtils.isValid(text);
    }

    public static void setBadgeText(TextView textView, int count) {
        TextViewUtils.setBadgeCount(textView, count);
    }

    public static void setBadge(TextView textView, int count) {
        TextViewUtils.setBadgeCount(textView, count);
    }

    public static void setCartCount(TextView textView, int count) {
        TextViewUtils.setBadgeCount(textView, count);
    }

    public static void setText(TextView textView, String text) {
        TextViewUtils.setText(textView, text);
    }

    public static void setText(TextView textView, int count) {
        TextViewUtils.setBadgeCount(textView, count);
    }

    public static void setStrikeThroughText(TextView textView, String text) {
        TextViewUtils.setStrikeThroughText(textView, text);
    }

    public static void setStrikeThrough(TextView textView, String text) {
        TextViewUtils.setStrikeThroughText(textView, text);
    }

    public static void setOriginalPriceText(TextView textView, String priceText) {
        TextViewUtils.setStrikeThroughText(textView, priceText);
    }

    public static void setText(TextView textView, String text, boolean hideWhenEmpty) {
        TextViewUtils.setTextOrEmpty(textView, text, hideWhenEmpty);
    }

    public static boolean hasText(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }
}
