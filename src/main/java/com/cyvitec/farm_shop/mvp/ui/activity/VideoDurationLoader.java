/*
 * Background thread that measures one banner video's duration with MediaUtils, stores it on the
 * BannerUrl, then posts a VideoDurationCallback so the activity updates the banner on the UI
 * thread.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import com.cyvitec.farm_shop.mvp.model.entity.BannerUrl;

import app.util2.MediaUtils;

public class VideoDurationLoader extends Thread {
    public final CommodityActivity activity;
    public final BannerUrl url;

    public VideoDurationLoader(CommodityActivity activity, BannerUrl url) {
        super();
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        long videoTime = MediaUtils.getMediaDuration(url.getVideoUrl());
        url.setVideoTime(videoTime);
        activity.runOnUiThread(new VideoDurationCallback(this));
    }
}
