/*
 * Encodes text as a QR code with ZXing and turns the module matrix into an ARGB bitmap, black for
 * set modules and white otherwise, with no blank margin. Empty text, or any exception while
 * encoding or drawing, gives null.
 */
package app.util2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrBitmapFactory {

    /**
     * 通过字符串生成二维码
     */
    public static Bitmap createQrBitmap(String text, int width, int height) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        Bitmap bitmap = null;
        try {
            Map<EncodeHintType, Object> map = new HashMap<>();
            //设置字符编码
            map.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置二维码白边大小
            map.put(EncodeHintType.MARGIN, 0);
            //创建对象
            BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, map);

            // The size is read from the matrix rather than the requested width and height, so the
            // pixel array matches what the encoder produced.
            int bit_width = bitMatrix.getWidth();
            int bit_height = bitMatrix.getHeight();
            int bit_pixels[] = new int[bit_width * bit_height];
            for (int y = 0; y < bit_height; y++) {
                for (int x = 0; x < bit_width; x++) {
                    if (bitMatrix.get(x, y)) {//true 子块为黑色
                        // Pixels are stored row by row, so index y * bit_width + x is row y,
                        // column x, the layout setPixels reads with stride bit_width.
                        bit_pixels[y * bit_width + x] = 0xff000000;
                    } else { // false 子块为白色
                        bit_pixels[y * bit_width + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(bit_width, bit_height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(bit_pixels, 0, bit_width, 0, 0, bit_width, bit_height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
