package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. Something added on the map. */
public class Overlay {
    Overlay() {
    }
}
