// Plain stand-in for AMap's map object; nothing is rendered. It runs the my-location layer's
// LocationSource and keeps the markers and polylines drawn so they can be read back; clear()
// removes them.
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /** The my-location layer draws nothing, so the positions it is given go nowhere. */
    private final LocationSource.OnLocationChangedListener myLocationListener = location -> {
    };
    private LocationSource locationSource;
    private boolean myLocationEnabled;

    /** Nothing to show: there is no renderer. */
    public final void showIndoorMap(boolean enable) {
    }

    public final void setLocationSource(LocationSource source) {
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(myLocationListener);
        }
    }

    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
    }

    /** Nothing to show: there is no renderer. */
    public final void setMyLocationType(int type) {
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Nothing to show: there is no renderer. */
    public final void moveCamera(CameraUpdate update) {
    }

    public final void clear() {
        markers.clear();
        polylines.clear();
    }

    public final List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public final List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    final void destroy() {
        setMyLocationEnabled(false);
        clear();
    }
}
