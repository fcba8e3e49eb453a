package com.umeng.commonsdk;

import android.content.Context;

/**
 * Plain stand-in for the Umeng analytics SDK's UMConfigure (an analytics service, not rebuilt: the served
 * com.umeng.umsdk:common fails bytecode verification under Robolectric). Initialisation is accepted;
 * nothing is collected or sent.
 */
public final class UMConfigure {
    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
