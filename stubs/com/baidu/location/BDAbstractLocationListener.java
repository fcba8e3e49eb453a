package com.baidu.location;

/** Plain stand-in for the Baidu location SDK (not served; the real one reads GPS, cell and Wi-Fi through native code): it reports only the position set in MockLocation by a test or a launch, never one it makes up. Receives location reports. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
