// Stand-in for AMap's MarkerOptions: where a marker goes and its title.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
