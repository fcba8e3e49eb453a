/*
 * Rounds bitmap corners for Glide: transform hands roundedCorners the radius or zero for each
 * corner, and key() joins the radius and the four flags, so equals, hashCode and the disk cache
 * key always change together.
 */
package com.cyvitec.farm_shop.mvp.ui.holder;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the chosen corners of a bitmap with one radius in pixels. All
 * four corners are rounded until setCorners picks some.
 */
public class RoundedTransform extends BitmapTransformation {
    private static final String ID = "com.cyvitec.farm_shop.mvp.ui.holder.RoundedTransform";

    private final int radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public RoundedTransform(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * The flags feed key(), so a change here gives the transform a different cache identity; set
     * them before it goes into a request.
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide takes the radii as top-left, top-right, bottom-right, bottom-left, so the bottom
        // pair comes in the opposite order to setCorners.
        return TransformationUtils.roundedCorners(pool, toTransform,
                topLeft ? radius : 0, topRight ? radius : 0, bottomRight ? radius : 0, bottomLeft ? radius : 0);
    }

    private String key() {
        // For radius 8 with only the top corners this is ID + "8truetruefalsefalse"; instances
        // with the same string count as equal and share cached results.
        return ID + radius + topLeft + topRight + bottomLeft + bottomRight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedTransform && ((RoundedTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
