package com.baidu.mapapi.search.poi;

/** Plain stand-in for the Baidu search SDK (not served; the real one asks Baidu's servers): searches answer from their input and from the places registered in MockPois (by a test or a launch), nothing else. A kind of search answer the tree never asks for. */
public class PoiDetailResult {
}
