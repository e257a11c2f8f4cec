// Stand-in for the Tencent raster map SDK's BitmapDescriptor (not served by any registry): only the members callers use.
package com.tencent.mapsdk.raster.model;

import android.graphics.Bitmap;

/**
 * A marker icon: a bitmap, a drawable resource, or the default pin.
 */
public class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resourceId = 0;
    }

    BitmapDescriptor(int resourceId) {
        this.bitmap = null;
        this.resourceId = resourceId;
    }
}
