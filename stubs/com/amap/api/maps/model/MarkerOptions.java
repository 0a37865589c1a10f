// Stand-in for AMap's MarkerOptions: where a marker goes; its title is not shown, as nothing is rendered.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }
}
