// Stand-in for AMap's LatLngBounds: a box around the positions given to its Builder, only ever
// handed to a camera move, which has nothing to show.
package com.amap.api.maps.model;

public class LatLngBounds {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
