// Stand-in for AMap's Polyline: a line the map holds until remove() or AMap.clear().
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {

    private final PolylineOptions options;
    private final List<Polyline> owner;

    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public float getWidth() {
        return options.width;
    }

    public int getColor() {
        return options.color;
    }

    public void remove() {
        owner.remove(this);
    }
}
