// Stand-in for AMap's AMapLocation: an Android Location with an error code (0 for a fix) and its text.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";

    /** A fix read from Android's LocationManager. */
    public AMapLocation(Location location) {
        super(location);
    }

    /** No fix: the error code and what went wrong. */
    public AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1 for a satellite fix, 0 for a fix from another provider. */
    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 0;
    }
}
