/*
 * Helpers that put text, prices, masked phone numbers and badge counts into TextViews. isValid is
 * the shared test for usable text. setTextOrEmpty and several setters use it to decide between
 * showing text and clearing the view. The price methods parse strings into doubles and format them
 * with PriceFormatter, then style the result with spans or a strike-through. The short methods at
 * the end forward to the main ones under other names.
 */
package app.util2;

import android.graphics.Paint;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.lonn.core.util.PriceFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewUtils {
    public static boolean isInvalid(String text) {
        return !isValid(text);
    }

    public static boolean isValid(String text) {
        // The literal "null", in any letter case, counts as missing, just like null and "".
        return text != null && !text.isEmpty() && !"null".equalsIgnoreCase(text);
    }

    public static void setStrikeThroughText(TextView gooditemUnitprice, String discountPrice) {
        gooditemUnitprice.setText(discountPrice);
        // setFlags replaces the whole flag set, so the strike-through flag is added to the flags
        // already on the paint.
        gooditemUnitprice.getPaint().setFlags(gooditemUnitprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Rejects input containing anything other than letters, digits, Chinese characters and Chinese punctuation.
     */
    public static void setChineseAlnumFilter(TextView editText, boolean showTip) {
        if (null == editText) return;

        // The pieces form a negated class, "[^a-zA-Z0-9" plus the listed ranges and "]", so a
        // match means the input holds at least one character outside the allowed set.
        String regex = "\\u4E00-\\u9FA5" + "\\u3002\\uFF0C\\uFF1B\\uFF1A\\u201C\\u201D\\u2018\\u2019\\uFF08\\uFF09\\u3001\\uFF1F\\u300A\\u300B\\uFF01\\u3010\\u3011\\uFFE5";
        regex = "^a-zA-Z0-9" + regex;
        String filterRegex = "[" + regex + "]";
        // setFilters replaces any filters already on the view, such as a length limit.
        editText.setFilters(new InputFilter[]{
                new InputFilter() {
                    Pattern pattern = Pattern.compile(filterRegex);

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Checks the whole inserted text. One disallowed character makes it return
                        // "", which drops the entire insertion, so pasting "ab#" adds nothing.
                        // Returning null keeps the input as typed.
                        Matcher matcher = pattern.matcher(source);
                        if (matcher.find()) {
                            if (showTip) ToastUtils.showToast("只能输入汉字、英文、数字");
                            return "";
                        }
                        return null;
                    }
                }
        });
    }

    public static void setDiscountPrice(TextView discountPriceTextView, String price, String discountPrice) {
        // Missing text counts as 0, and non-numeric text makes Double.parseDouble throw
        // NumberFormatException. price is shown struck through only when it is above 0 and above
        // discountPrice. For example, "12.5" against "9.9" shows "¥12.5", while "9.9" against
        // "9.9" hides the view.
        Double priceDouble = 0.;
        if (isValid(price)) priceDouble = Double.parseDouble(price);
        Double discountPriceDouble = 0.;
        if (isValid(discountPrice)) discountPriceDouble = Double.parseDouble(discountPrice);
        if (priceDouble <= 0 || priceDouble <= discountPriceDouble) {
            discountPriceTextView.setVisibility(View.GONE);
            discountPriceTextView.setText("");
        } else {
            discountPriceTextView.setVisibility(View.VISIBLE);
            TextViewUtils.setStrikeThroughText(discountPriceTextView, "¥" + price);
        }
    }

    public static void setMaskedPhone(TextView phoneText, String phone) {
        // Invalid numbers and numbers of 7 characters or fewer are shown unchanged.
        if (isInvalid(phone) || phone.length() <= 7) {
            phoneText.setText(phone);
            return;
        }
        // Keeps the first 3 and last 4 characters and stars the rest. For "12345678901" the middle
        // length is 11 - 7 = 4, which gives "123****8901".
        int middleLength = phone.length() - 3 - 4;
        StringBuilder sb = new StringBuilder();
        sb.append(phone.substring(0, 3));
        for (int i = 0; i < middleLength; i++) sb.append("*");
        sb.append(phone.substring(3 + middleLength));
        String maskedPhone = sb.toString();
        setTextIfValid(phoneText, maskedPhone);
    }

    public static void setPriceText(TextView textView, String priceText) {
        if (null != textView && isValid(priceText)) {
            SpannableString ss = new SpannableString(priceText);
            if (priceText.contains("¥"))//如果包含符号，¥大小要改变
                ss.setSpan(new RelativeSizeSpan(0.6f), priceText.indexOf("¥"), priceText.indexOf("¥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }
    }

    public static void setPriceWithDecimalSpan(TextView textView, String priceText) {
        if (null != textView && isValid(priceText)) {
            if (priceText.contains("¥")) {//如果包含符号，¥大小要改变
                // Inserts a space right after the first ¥, which is later shrunk to 0.3 to leave a
                // narrow gap between the symbol and the digits.
                StringBuilder sb = new StringBuilder(priceText);
                sb.insert(priceText.indexOf("¥") + 1, " ");
                priceText = sb.toString();
            }
            SpannableString ss = new SpannableString(priceText);
            if (priceText.contains("¥")) {//如果包含符号，¥大小要改变
                int rmbIndex = priceText.indexOf("¥");
                int fIndex = priceText.indexOf(" ");
                ss.setSpan(new RelativeSizeSpan(0.6f), rmbIndex, rmbIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new RelativeSizeSpan(0.3f), fIndex, fIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // For example, "¥12.50" becomes "¥ 12.50": the ¥ at index 0 is 0.6 size, the space at
            // index 1 is 0.3, and ".50" from index 4 to the end is 0.6.
            if (priceText.contains(".")) {//如果包含小数点，.后面的大小要改变
                ss.setSpan(new RelativeSizeSpan(0.6f), priceText.indexOf("."), priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ss);
        }
    }

    public static void setBadgeCount(TextView unreadCountText, int unreadCount) {
        if (null == unreadCountText) return;
        // 1 to 99 shows the number, anything above 99 shows "99+", and zero or a negative count
        // hides and clears the view.
        if (0 < unreadCount && unreadCount <= 99) {
            unreadCountText.setVisibility(View.VISIBLE);
            unreadCountText.setText(String.valueOf(unreadCount));
        } else if (unreadCount > 99) {
            unreadCountText.setVisibility(View.VISIBLE);
            unreadCountText.setText("99+");
        } else {
            unreadCountText.setVisibility(View.GONE);
            unreadCountText.setText("");
        }
    }

    public static void setTextIfValid(TextView textView, String text) {
        // Passes visible=false, so invalid text clears the view but leaves its visibility as it
        // is.
        setTextOrEmpty(textView, text, false);
    }

    public static void setConcatText(TextView textView, String str1, String str2) {
        if (null == textView) return;
        // Missing parts are skipped. If both are missing the result is "", and the view is
        // cleared.
        String combined = "";
        if (isValid(str1)) combined = combined + str1;
        if (isValid(str2)) combined = combined + str2;
        setTextIfValid(textView, combined);
    }

    public static void setTextOrEmpty(TextView textView, String text, boolean visible) {
        if (null == textView) return;
        if (isValid(text)) {
            // Valid text makes a hidden view visible again.
            if (textView.getVisibility() == View.INVISIBLE || textView.getVisibility() == View.GONE) {
                textView.setVisibility(View.VISIBLE);
            }
            textView.setText(text);
        } else {
            // When the flag named visible is true, invalid text also hides the view; in both cases
            // the text is cleared.
            if (visible) textView.setVisibility(View.GONE);
            textView.setText("");
        }
    }

    public static void setPriceWithOriginal(TextView gooditemUnitprice, TextView gooditemUnitpriceOld, Double price, Double originalPrice) {
        // Passes roundTo 2 and decimalSpan true.
        setPriceAndOriginal(gooditemUnitprice, gooditemUnitpriceOld, price, originalPrice, 2, true);
    }

    public static void setPriceAndOriginal(TextView gooditemUnitprice, TextView gooditemUnitpriceOld, Double price, Double originalPrice, int roundTo, boolean decimalSpan) {
        // A zero price falls back to originalPrice. For example, price 0 with originalPrice 20
        // shows 20 as the price and hides the old price, since 20 is not below 20. A null Double
        // throws NullPointerException when unboxed here.
        if (price == 0.) price = originalPrice;
        if (originalPrice <= 0 || originalPrice <= price) {
            gooditemUnitpriceOld.setVisibility(View.GONE);
        } else {
            gooditemUnitpriceOld.setVisibility(View.VISIBLE);
            TextViewUtils.setStrikeThroughText(gooditemUnitpriceOld, "¥" + PriceFormatter.format(originalPrice, roundTo));
        }
        // decimalSpan selects the styled form from setPriceWithDecimalSpan; otherwise the
        // formatted text is set plain.
        if (decimalSpan) {
            TextViewUtils.setPriceWithDecimalSpan(gooditemUnitprice, "¥" + PriceFormatter.format(price, roundTo));
        } else {
            gooditemUnitprice.setText("¥" + PriceFormatter.format(price, roundTo));
        }
    }


    public static void setPriceWithOriginalText(TextView gooditemUnitprice, TextView gooditemUnitpriceOld, String price, String originalPrice) {
        setPriceAndOriginalText(gooditemUnitprice, gooditemUnitpriceOld, price, originalPrice, 2, true);
    }

    public static void setPriceAndOriginalText(TextView gooditemUnitprice, TextView gooditemUnitpriceOld, String price, String originalPrice, int roundTo, boolean decimalSpan) {
        Double priceDouble = 0.;
        Double originalPriceDouble = 0.;
        // Here only null and empty count as missing, unlike isValid, so the text "null" reaches
        // Double.parseDouble and throws NumberFormatException.
        if (!TextUtils.isEmpty(price)) priceDouble = Double.parseDouble(price);
        if (!TextUtils.isEmpty(originalPrice)) originalPriceDouble = Double.parseDouble(originalPrice);

        setPriceAndOriginal(gooditemUnitprice, gooditemUnitpriceOld, priceDouble, originalPriceDouble, roundTo, decimalSpan);
    }

    /** Same as setTextIfValid. */
    public static void setText(TextView textView, String text) {
        setTextIfValid(textView, text);
    }

    /** Same as setStrikeThroughText. */
    public static void setStrikePriceText(TextView textView, String priceText) {
        setStrikeThroughText(textView, priceText);
    }

    /** True unless the text is null or "". */
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** Same as setBadgeCount. */
    public static void setCountText(TextView textView, int count) {
        setBadgeCount(textView, count);
    }
}
