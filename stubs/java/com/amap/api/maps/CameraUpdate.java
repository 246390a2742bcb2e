// Stand-in for AMap map SDK (CameraUpdate): a camera change, here a zoom level.
package com.amap.api.maps;

public class CameraUpdate {

    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
