// Stand-in for the Tencent raster map SDK's TencentMap (not served by any registry): only the members callers use; nothing is drawn and nothing reads the map back, so it keeps nothing.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

public class TencentMap {

    public interface OnMarkerDraggedListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    TencentMap() {
    }

    public void setCenter(LatLng center) {
    }

    public void setZoom(int zoom) {
    }

    public void setSatelliteEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle(options);
    }

    public void clearAllOverlays() {
    }

    public void setOnMarkerDraggedListener(OnMarkerDraggedListener listener) {
    }
}
