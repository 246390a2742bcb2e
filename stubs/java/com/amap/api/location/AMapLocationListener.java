// Stand-in for AMap location SDK (AMapLocationListener): receives location fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
