// Stand-in for the Tencent raster map SDK's Marker (not served by any registry): only the members callers use.
package com.tencent.mapsdk.raster.model;

/**
 * A pin kept by the stand-in map; nothing is drawn.
 */
public class Marker {

    private LatLng position;
    private String title;
    private float rotation;
    private final BitmapDescriptor icon;
    private final boolean draggable;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
