// Stand-in for AMap location SDK (CoordinateConverter): remembers the source coordinate type; conversion is identity.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {

    public enum CoordType {
        BAIDU
    }

    private CoordType from;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }
}
