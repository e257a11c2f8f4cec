// Stand-in for the Tencent raster map SDK's Circle (not served by any registry): only the members callers use.
package com.tencent.mapsdk.raster.model;

/**
 * A circle kept by the stand-in map; nothing is drawn.
 */
public class Circle {

    private static final double EARTH_RADIUS_METRES = 6371008.8;

    private LatLng center;
    private double radius;
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;

    public Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    /**
     * In metres.
     */
    public void setRadius(double radius) {
        this.radius = radius;
    }

    /**
     * Whether the point lies within the radius of the centre (great-circle distance).
     */
    public boolean contains(LatLng point) {
        if (center == null || point == null) {
            return false;
        }
        double lat1 = Math.toRadians(center.getLatitude());
        double lat2 = Math.toRadians(point.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(point.getLongitude() - center.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double distance = 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(a)));
        return distance <= radius;
    }
}
