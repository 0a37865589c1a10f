// Stand-in for AMap's CameraUpdate: a camera move; with no renderer there is nothing to move.
package com.amap.api.maps;

public class CameraUpdate {
}
