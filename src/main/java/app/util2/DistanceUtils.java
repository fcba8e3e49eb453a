package app.util2;

import base.lib.common.util.PriceFormatter;

/**
 * 计算两点间的地理距离
 */
public class DistanceUtils {
    /**
     * 单位：km
     * @param lat1 纬度A
     * @param lng1 经度A
     * @param lat2 纬度B
     * @param lng2 经度B
     */
    public static double haversineDistance(double lat1, double lng1, double lat2, double lng2) {

        final double EARTH_RADIUS = 6371.0; //km 地球半径  千米
        double deltaLat = Math.toRadians(lat2 - lat1);
        double deltaLng = Math.toRadians(lng2 - lng1);

        double halfLat = deltaLat / 2.0;
        double sinLat = Math.sin(halfLat) * Math.sin(halfLat);
        double cosProduct = Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        double halfLng = deltaLng / 2.0;
        double h = sinLat + cosProduct * Math.sin(halfLng) * Math.sin(halfLng);

        return PriceFormatter.round(EARTH_RADIUS, Math.atan2(Math.sqrt(h), Math.sqrt(1.0 - h)) * 2.0, 2);
    }

    /**
     * 两点间地理距离
     *
     * @param latitudeA  A点的纬度
     * @param longitudeA A点的经度
     * @param latitudeB  B点的纬度
     * @param longitudeB B点的经度
     */
    public static double distanceBetween(double latitudeA, double longitudeA, double latitudeB, double longitudeB) {

        return haversineDistance(latitudeA, longitudeA, latitudeB, longitudeB);
    }
}
