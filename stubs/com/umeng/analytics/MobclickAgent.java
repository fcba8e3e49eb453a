package com.umeng.analytics;

/**
 * Plain stand-in for the Umeng analytics SDK's MobclickAgent (an analytics service, not rebuilt). Page
 * starts and ends are accepted and dropped.
 */
public final class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
