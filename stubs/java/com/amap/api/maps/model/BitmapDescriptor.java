// Stand-in for AMap map SDK (BitmapDescriptor): an icon given by its drawable resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
