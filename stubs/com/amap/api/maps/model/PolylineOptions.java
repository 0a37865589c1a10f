// Stand-in for AMap's PolylineOptions: the points and colour of a line; nothing is rendered, so
// neither is kept.
package com.amap.api.maps.model;

public class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
