package com.baidu.mapapi.search.geocode;

/** Plain stand-in for the Baidu search SDK (not served; the real one asks Baidu's servers): searches answer from their input and from the places registered in MockPois (by a test or a launch), nothing else. The answer to an address lookup (the tree makes none). */
public class GeoCodeResult {
}
