package com.baidu.mapapi;

import android.content.Context;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. Initialisation only records the settings. */
public final class SDKInitializer {
    private static boolean agreePrivacy;
    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
