/*
 * A Glide transformation that crops a bitmap to a centered square, draws it as a circle and
 * strokes a colored ring along the circle's edge. The border width and color are part of the disk
 * cache key, so the same image with different borders is cached separately.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleBitmapTransformation extends BitmapTransformation {
        private float borderWidth;
        private Paint borderPaint;

        //构造方法，参数分别为上下文、边框宽度（dp）、边框颜色
        public CircleBitmapTransformation(Context context, int borderWidth, int borderColor) {
            //画笔设置的边框width是往内外都占用一半
            float densityBorder = Resources.getSystem().getDisplayMetrics().density * borderWidth;
            // Converts dp to pixels with the system density. For example, 2 dp at density 3 gives
            // 6 px.
            this.borderWidth = densityBorder;
            borderPaint = new Paint();
            borderPaint.setDither(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(densityBorder);
        }


        /**
         * outWidth and outHeight are ignored. The side of the result comes from the source's
         * shorter edge.
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropCircle(pool, toTransform);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(("app.ui.widget.CircleBitmapTransformation" + borderWidth + "_" + borderPaint.getColor()).getBytes(CHARSET));
        }

        private Bitmap cropCircle(BitmapPool pool, Bitmap source) {

            if (source == null) return null;

            // Shrinks the square by half the border width. For a 200x300 source and a 6 px border,
            // size is 197, x is 1 and y is 51.
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // Reuses a bitmap from Glide's pool when one is available. The null check falls back
            // to a new allocation.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            //BitmapShader 表示一个Bitmap作为背景来绘制
            //TileMode.CLAMP 表示如果所绘制的尺寸大于Bitmap大小，则用边缘颜色色填充
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            //绘制边框
            if (borderPaint != null) {
                // Insetting the radius by half the stroke keeps the ring's outer edge on the
                // bitmap's edge. With size 197 and a 6 px stroke, r is 98.5 and the ring spans
                // 92.5 to 98.5.
                float borderRadius = r - borderWidth / 2;
                canvas.drawCircle(r, r, borderRadius, borderPaint);
            }
            return result;
        }
    }
