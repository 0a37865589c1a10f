// Stand-in for AMap's RideRouteResult: only a parameter type of OnRouteSearchListener; never answered.
package com.amap.api.services.route;

public class RideRouteResult {
}
