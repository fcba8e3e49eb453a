package com.baidu.mapapi;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. The coordinate systems. */
public enum CoordType {
    BD09LL, GCJ02
}
