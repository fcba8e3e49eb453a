/*
 * Builds QR code bitmaps with configurable encoding hints and colors, an optional bitmap that
 * fills dark modules, and an optional centered logo. createQrCode supplies fixed defaults to
 * createStyledQrCode. That method encodes with ZXing and paints the pixels. When a logo Drawable
 * is given, it renders the logo to a bitmap and passes both to overlayBitmap, which returns a new
 * bitmap with the logo scaled about the center.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成
 */
public class QrCodeUtils {

    /**
     * 生成二维码
     *
     * @param content 二维码文字内容
     * @param width   二维码宽
     * @param height  二维码高
     * @param logoRes logo的Drawable
     */
    public static Bitmap createQrCode(String content, int width, int height, Drawable logoRes) {

        // Defaults: UTF-8, error correction "H", margin "0", black modules on white, a logo sized
        // to 30% of each side, and no custom fill bitmap.
        return createStyledQrCode(content, width, height, "UTF-8", "H", "0", Color.BLACK, Color.WHITE,
                logoRes, 30 / 100f, null);
    }

    /**
     * 生成二维码
     *
     * @param content         二维码文字内容
     * @param width           二维码宽
     * @param height          二维码高
     * @param char_set        编码方式
     * @param error_level     容错率 H：30% M：15% Q：25% L：7%
     * @param margin          空白边距
     * @param onColor         二维码黑色部分的颜色
     * @param offColor        二维码白色部分的颜色
     * @param logoResId       logo的Drawable
     * @param logoPart        logo占二维码的宽高比例。取值范围：0-1
     * @param customPixelsBmp 自定义填充二维码黑色部分的位图
     */
    public static Bitmap createStyledQrCode(String content, int width, int height,
                                            String char_set, String error_level,
                                            String margin,
                                            int onColor, int offColor,
                                            Drawable logoResId,
                                            float logoPart,
                                            Bitmap customPixelsBmp) {
        // Empty content or a negative size returns null before encoding; a size of zero passes
        // these checks.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        if (width < 0 || height < 0) {
            return null;
        }

        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            // 设置字符集编码类型
            if (!TextUtils.isEmpty(char_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, char_set);
            }

            // 容错率
            if (!TextUtils.isEmpty(error_level)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_level);
            }

            // 二维码图片空白边距
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);

            // 自定义显示像素块
            Bitmap customUseBmp;
            if (customPixelsBmp != null) {
                // The fill bitmap is stretched to exactly width by height, so each dark module
                // takes the color at the same position in it.
                customUseBmp = Bitmap.createScaledBitmap(customPixelsBmp, width, height, false);
            } else {
                customUseBmp = null;
            }

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // A set module takes the fill bitmap's pixel when one is given, otherwise
                    // onColor; unset modules always take offColor.
                    if (matrix.get(x, y)) {
                        if (customUseBmp != null) {
                            pixels[y * width + x] = customUseBmp.getPixel(x, y);
                        } else {
                            pixels[y * width + x] = onColor;
                        }
                    } else {
                        pixels[y * width + x] = offColor;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            // 如果传了logo资源
            if (logoResId != null) {
                int w = logoResId.getIntrinsicWidth();
                int h = logoResId.getIntrinsicHeight();
                // The logo is rendered at its intrinsic size. A Drawable that is not opaque gets
                // ARGB_8888 so its transparency is kept, while an opaque one uses RGB_565.
                Bitmap logo = Bitmap.createBitmap(w, h, logoResId.getOpacity() != PixelFormat.OPAQUE ?
                        Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(logo);
                logoResId.setBounds(0, 0, w, h);
                logoResId.draw(canvas);
                Bitmap combinedBitmap = overlayBitmap(bitmap, logo, logoPart);
                return combinedBitmap;
            } else {
                return bitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @param bitmap1 底图
     * @param bitmap2 叠加在底图中间的位图
     * @param part    bitmap2占底图宽高的比例。取值范围0.0-1.0
     */
    @Nullable
    public static Bitmap overlayBitmap(@Nullable Bitmap bitmap1,
                                       @Nullable Bitmap bitmap2,
                                       float part) {
        if (bitmap1 == null) {
            return null;
        } else if (bitmap2 == null) {
            return bitmap1;
        }

        // The overlay is drawn from the copy returned by BitmapUtils.copyBitmap; bitmap1 is only
        // read.
        Bitmap tb_copy = BitmapUtils.copyBitmap(bitmap2);
        // A part outside 0 to 1 is replaced by 0.2, so the overlay then covers a fifth of each
        // side.
        if (part < 0 || part > 1) {
            part = 0.2f;
        }

        int w1 = bitmap1.getWidth();
        int h1 = bitmap1.getHeight();
        int w2 = tb_copy.getWidth();
        int h2 = tb_copy.getHeight();

        Bitmap collageBitmap = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(collageBitmap);
        // The base is drawn before the scale is applied, so only the overlay is resized.
        canvas.drawBitmap(bitmap1, 0, 0, null);
        int centerX = w1 / 2;
        int centerY = h1 / 2;
        // logo按比例缩放，以底图中心为基准
        canvas.scale(w1 * part / w2, h1 * part / h2, centerX, centerY);
        canvas.drawBitmap(tb_copy, centerX - w2 / 2, centerY - h2 / 2, null);

        return collageBitmap;
    }
}
