// Stand-in for AMap's Polyline: a line the map holds until remove() or AMap.clear().
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {

    private final List<Polyline> owner;

    public Polyline(List<Polyline> owner) {
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }
}
