package com.baidu.mapapi.animation;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. Scale keyframes of a marker. */
public class ScaleAnimation extends Animation {
    final float[] scales;

    public ScaleAnimation(float... scales) {
        this.scales = scales.clone();
    }
}
