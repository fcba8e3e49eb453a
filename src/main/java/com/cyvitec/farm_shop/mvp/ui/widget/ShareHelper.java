package com.cyvitec.farm_shop.mvp.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import app.util2.WxShareHelper;

/**
 * Shares a picture with a title and description to WeChat. The scene passed in is the WeChat
 * target (SendMessageToWX.Req scene: 0 chat, 1 moments, 2 favourites). The picture is loaded from
 * its URL first; nothing is sent when it cannot be loaded.
 */
public class ShareHelper {
    public final Activity activity;
    public final int scene;

    public ShareHelper(Activity activity, int scene) {
        this.activity = activity;
        this.scene = scene;
    }

    public void share(String title, String desc, String imageUrl) {
        if (activity == null || imageUrl == null) return;
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
                        message.title = title;
                        message.description = desc;
                        // WeChat rejects large thumbnails, so the thumbnail is a 150 px wide copy.
                        int thumbHeight = Math.max(1, bitmap.getHeight() * 150 / Math.max(1, bitmap.getWidth()));
                        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, thumbHeight, true));
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = message;
                        req.scene = scene;
                        WxShareHelper.getInstance(activity).api.sendReq(req);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
