// Stand-in for AMap's WalkRouteResult: only a parameter type of OnRouteSearchListener; never answered.
package com.amap.api.services.route;

public class WalkRouteResult {
}
