// Stand-in for AMap's LocationSource: what feeds the map's my-location layer. AMap activates it when
// my-location is enabled and deactivates it when disabled or when the map is destroyed.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
