/*
 * Converts a route's start, end and step polylines from the search library's point type into map
 * coordinates and draws them on the AMap. addToMap puts a marker at the start, then for each step
 * an optional marker at its first point plus a polyline, then a marker at the end. It records
 * every marker and line it adds, so removeFromMap can take them off, and every point, so
 * zoomToSpan can fit the camera around the route. Call addToMap before zoomToSpan, or the camera
 * fits only start and end. The two setters only affect a later addToMap.
 */
package com.misanix.overman.utils;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving path on the map: the line of each step, and markers at both ends (and at each
 * step when node icons are shown).
 */
public class DrivingRouteOverlay {

    /**
     * Step colours in turn; with colorfulLine off, every step takes the first entry.
     */
    private static final int[] STEP_COLORS = {Color.parseColor("#2F7CF6"), Color.parseColor("#2E9D4A")};

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng start;
    private final LatLng end;
    /**
     * The overlay owns these map objects and point list; removeFromMap removes and empties them,
     * and each addToMap appends to them again.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> lines = new ArrayList<>();
    private final List<LatLng> points = new ArrayList<>();
    /**
     * On by default, so each step gets a marker at its first point unless turned off first.
     */
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** One colour for each step in turn, instead of one colour for the whole line. */
    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        markers.add(aMap.addMarker(new MarkerOptions().position(start).title("起点")));
        points.add(start);
        List<DriveStep> steps = drivePath.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            List<LatLng> stepPoints = new ArrayList<>();
            for (LatLonPoint point : steps.get(i).getPolyline()) {
                stepPoints.add(toLatLng(point));
            }
            // A step with no points gets no marker, but it still gets an empty polyline.
            if (nodeIconVisible && !stepPoints.isEmpty()) {
                markers.add(aMap.addMarker(new MarkerOptions().position(stepPoints.get(0))));
            }
            // With two colours, step 0 takes index 0, step 1 index 1 and step 2 index 0 again.
            // Without colorfulLine every step takes index 0.
            int color = STEP_COLORS[colorfulLine ? i % STEP_COLORS.length : 0];
            lines.add(aMap.addPolyline(new PolylineOptions().addAll(stepPoints).color(color)));
            // Kept in drawing order (start, each step's points, end) only for zoomToSpan's bounds.
            points.addAll(stepPoints);
        }
        points.add(end);
        markers.add(aMap.addMarker(new MarkerOptions().position(end).title("终点")));
    }

    /**
     * Clears points too, so a zoomToSpan after this fits only start and end.
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : lines) {
            line.remove();
        }
        markers.clear();
        lines.clear();
        points.clear();
    }

    /** Moves the camera so the whole route shows. */
    public void zoomToSpan() {
        // Seeding with start and end keeps the builder from being empty when no points were
        // recorded.
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(start).include(end);
        for (LatLng point : points) {
            bounds.include(point);
        }
        // 50 is the padding left around the bounds on screen.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}
