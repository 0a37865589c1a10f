// Stand-in for AMap's AMapLocationClientOption: how often AMapLocationClient asks for updates.
package com.amap.api.location;

public class AMapLocationClientOption {

    private long interval = 2000;

    /** Every enabled provider is used whatever the mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
