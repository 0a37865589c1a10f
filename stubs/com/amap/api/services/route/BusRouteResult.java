// Stand-in for AMap's BusRouteResult: only a parameter type of OnRouteSearchListener; never answered.
package com.amap.api.services.route;

public class BusRouteResult {
}
