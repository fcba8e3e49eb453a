package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. What an overlay is made from; BaiduMap.addOverlay turns it into an Overlay. */
public abstract class OverlayOptions {
    abstract Overlay getOverlay();
}
