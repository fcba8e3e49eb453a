/*
 * Posted to the UI thread by VideoDurationLoader; hands the loaded BannerUrl back to
 * CommodityActivity.applyVideoDuration.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

/**
 * 视频加载完毕之后的回调
 */
public class VideoDurationCallback implements Runnable {
    public final VideoDurationLoader loader;

    public VideoDurationCallback(VideoDurationLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.applyVideoDuration(loader.url);
    }
}
