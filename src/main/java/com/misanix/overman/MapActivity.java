/*
 * Map screen on AMap that locates the device and draws a driving route from there to a fixed
 * destination. It requests location permission through MapActivityPermissionsDispatcher and
 * registers itself as the map's LocationSource, so the map calls activate to start an
 * AMapLocationClient and deactivate to stop it. Each fix reaches onLocationChanged, which logs a
 * distance and starts an asynchronous drive-route query. The answer arrives in
 * onDriveRouteSearched, which redraws the map with the first path. The MapView lifecycle calls
 * mirror the activity's.
 */
package com.misanix.overman;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.misanix.overman.utils.DrivingRouteOverlay;
import com.misanix.overman.utils.PrettyBoy;

import java.text.SimpleDateFormat;
import java.util.Date;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions

public class MapActivity extends BaseActivity implements LocationSource, AMapLocationListener, RouteSearch.OnRouteSearchListener {

    //定位需要的声明
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    /**
     * Fixed comparison point for the distance log, rebuilt on every successful fix.
     */
    DPoint dPoint;
    /**
     * Latest device position, rebuilt on every successful fix.
     */
    DPoint mPoint;
    /**
     * Callback handed over by the map in activate; deactivate sets it to null, and
     * onLocationChanged then ignores fixes.
     */
    OnLocationChangedListener mListener;
    AMap aMap;
    MapView mMapView;
    /**
     * Each fix creates a new RouteSearch; this field holds only the latest one.
     */
    RouteSearch routeSearch;
    /**
     * 驾车路径规划结果对象
     */
    private DriveRouteResult mDriveRouteResult;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The permission request is asynchronous, so the map setup below runs at once, whether or
        // not the user has answered yet.
        MapActivityPermissionsDispatcher.locateWithPermissionCheck(this);

        mMapView = findViewById(R.id.map);//获取地图控件引用
        // The MapView must receive onCreate with the saved state before it is used.
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.showIndoorMap(true);

            // Registering as LocationSource means the map calls activate with its own listener
            // once my-location is enabled on the next line.
            aMap.setLocationSource(this);//设置了定位的监听

            aMap.setMyLocationEnabled(true);//显示定位层并且可以触发定位,默认是flase)

            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        }

    }

    @Override
    public void addData() {
        // Runs from BaseActivity.onCreate, before this class's onCreate sets up mMapView and aMap,
        // so it must not touch the map; init is empty.
        init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is released here only if deactivate has not already destroyed it and
        // cleared the field.
        mMapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();//销毁定位客户端。
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Guard so that a repeated activate creates no second client; the running one keeps going,
        // and only mListener is replaced.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 5 * 1000 * 60 = 300000 ms, one location request every five minutes.
            mLocationOption.setInterval(5 * 1000 * 60);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            // The client is destroyed after stopping, and the field is cleared below so the next
            // activate builds a fresh one.
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate are dropped, because mListener is null then.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息

                // The formatter and date are used again in the log line at the end of this branch.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(amapLocation.getTime());
                df.format(date);


                // 获取坐标
                mPoint = new DPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                dPoint = new DPoint(90.072747, 120.47832);
                // 计算距离
                float line = CoordinateConverter.calculateLineDistance(mPoint, dPoint);

                // Above 1000 m the distance is passed to PrettyBoy.getMoneyType as the string of
                // line / 1000, so 2500 m gives "2.5"; shorter distances are logged as raw metres.
                if (line > 1000) {
                    Log.e("chen", "距您" + PrettyBoy.getMoneyType(String.valueOf(line / 1000)) + "km");
                } else {
                    Log.e("chen", "距您" + line + "m");
                }

                //路径规划
                routeSearch = new RouteSearch(this);
                routeSearch.setRouteSearchListener(this);
                //起点a
                LatLonPoint startPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                //终点b
                LatLonPoint endPoint = new LatLonPoint(34.341568, 108.940174);

                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);

                /**
                 * 0 策略默认系统推荐
                 */
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null,
                        null, "");

                // Asynchronous; the result comes back later to onDriveRouteSearched on this
                // activity.
                routeSearch.calculateDriveRouteAsyn(query);


                Log.e("chen", "纬度" + amapLocation.getLatitude() + "经度" + amapLocation.getLongitude() + "精确信息" + amapLocation.getAccuracy()
                        + "时间" + df.format(date));
            } else {
                // A non-zero error code is only logged; the map and the route are left as they
                // were.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run locate if both location permissions were
        // granted.
        MapActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Clearing happens before the error check, so a failed search also removes the previous
        // route and any other overlays.
        aMap.clear();// 清理地图上的所有覆盖物
        // 1000 is the only code treated as success; any other value leaves the map empty.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    // Only the first path is drawn; any other alternatives are ignored.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            getApplicationContext(), aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况，默认true
                    // removeFromMap before addToMap keeps this overlay from being drawn twice;
                    // zoomToSpan then fits the camera to the route.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    private void init() {
    }

    /**
     * Both location permissions are requested together; the dispatcher calls this method when they
     * are granted.
     */
    @NeedsPermission(value = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION})
    void locate() {

    }

    /**
     * When the dispatcher takes this path it makes no request itself; the permission dialog
     * appears only if request.proceed() is called here.
     */
    @OnShowRationale(value = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION})
    void showLocateRationale(PermissionRequest request) {
    }
}
