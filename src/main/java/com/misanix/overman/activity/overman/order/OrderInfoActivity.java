/*
 * Shows one order's details, draws a driving route from the device's current fix to the order's
 * position, and lets the user call the contact, open map navigation or grab the order. addData
 * reads orderCode and type from the intent and fetches the order detail, which fills the views and
 * stores the order's latitude, longitude and phone. onCreate sets up the map one second later, and
 * the map's location source starts a location client. Each fix asks for a drive route, which
 * onDriveRouteSearched draws; fixes are skipped until the detail has supplied coordinates.
 */
package com.misanix.overman.activity.overman.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.bean.OrderInfoBean;
import com.misanix.overman.bean.rodSucessBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.DrivingRouteOverlay;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OrderInfoActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ge_price)
    TextView tvGePrice;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_bian_hao)
    TextView tvBianHao;
    @BindView(R.id.tv_xing_hao)
    TextView tvXingHao;
    @BindView(R.id.tv_da_xiao)
    TextView tvDaXiao;
    @BindView(R.id.tv_ge_shu)
    TextView tvGeShu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_lian_xi_ren)
    TextView tvLianXiRen;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_xia_dan_time)
    TextView tvXiaDanTime;
    @BindView(R.id.tv_shang_men_time)
    TextView tvShangMenTime;
    @BindView(R.id.tv_ju_li_map)
    TextView tvJuLiMap;
    @BindView(R.id.tv_bo_da)
    TextView tvBoDa;
    @BindView(R.id.tv_dao_hang)
    TextView tvDaoHang;
    @BindView(R.id.tv_li_ji_rob)
    TextView tvLiJiRob;
    @BindView(R.id.tv_ju_li)
    TextView tvJuLi;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.layout_lxr)
    LinearLayout layoutLxr;
    /**
     * Request code passed with the CALL_PHONE permission request in the call-button branch.
     */
    private final int REQUEST_CODE = 0x1001;
    TextureMapView mMapView;
    AMap aMap;
    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    RouteSearch routeSearch;
    /**
     * The order's coordinates as returned by the detail request; they stay null until it succeeds,
     * and both navigation and route search check for that.
     */
    String latitude;
    String longitude;
    private DriveRouteResult mDriveRouteResult;
    /**
     * 状态栏管理类
     */
    protected ImmersionBar mImmersionBar;
    String orderCode;
    /**
     * Read from the intent; the value "2" hides the contact name and phone rows once details load.
     */
    String type;
    /**
     * mPoint is built from the device coordinates saved in preferences and dPoint from the order's
     * coordinates; both are used only for the straight-line distance label.
     */
    DPoint mPoint;
    DPoint dPoint;
    String phone;

    @Override
    public void addData() {
        tvTitleName.setText("详情");
        // Re-enabled each time because tapping the grab button disables it before its request is
        // sent.
        tvLiJiRob.setEnabled(true);
        orderCode = getIntent().getStringExtra("orderCode");
        type = getIntent().getStringExtra("type");
        initImmersionBar();
        // Without an orderCode no detail is fetched, so latitude and longitude stay null and
        // navigation and route drawing stay unavailable.
        if (orderCode != null) {
            initData(orderCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the view lookup happens now; map creation and the location layer are deferred by
        // one second in the runnable below.
        mMapView = findViewById(R.id.map);
        //获取地图对象
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when the screen was left within that second, so no location client
                // starts for a destroyed screen.
                if (isDestroyed()) return;
                // Hides the second child of the map view's first child after the first layout
                // pass; the listener removes itself so this runs only once.
                mMapView
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        ViewGroup containerView = (ViewGroup) mMapView.getChildAt(0);
                                        containerView.getChildAt(1).setVisibility(View.GONE);
                                        mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    }
                                });
                //创建地图
                mMapView.onCreate(savedInstanceState);
                // The null check keeps map setup to a single run. Setting this activity as
                // location source and enabling the location layer is what makes the map call
                // activate and start positioning.
                if (aMap == null) {
                    aMap = mMapView.getMap();
                    aMap.showIndoorMap(true);
                    aMap.setLocationSource(OrderInfoActivity.this);// 设置定位监听
                    aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
                    aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
                }
            }
        }, 1000);
    }

    /**
     * 初始化数据
     */
    private void initData(String orderCode) {
        Map<String, String> params = new HashMap<>();
        params.put("orderCode", orderCode);
        // The auth token comes from preferences under "token", the same header that robOrder
        // sends.
        OkHttpUtils
                .post()
                .url(HTTPUrl.orderDetail)
                .addHeader("Authentication-Token", SharePreUtil.getString(OrderInfoActivity.this, "token", null))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(HTTPUrl.TAG, "——xiang请求失败——"+e);
                        PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(HTTPUrl.TAG, "——xiang请求成功——" + response);
                        // Only a "200" code updates the screen; any other code, and a failed
                        // request (which shows a network message), leaves the views as they were.
                        OrderInfoBean bean = new Gson().fromJson(response, OrderInfoBean.class);
                        if (bean.getCode().equals("200")) {
                            // The device position used for the distance label is the one saved in
                            // preferences (or fixed coordinates while none is saved), not the live
                            // fix from the location client.
                            String deviceLatitude = SharePreUtil.getString(OrderInfoActivity.this, "latitude", "39.909178");
                            String deviceLongitude = SharePreUtil.getString(OrderInfoActivity.this, "longitude", "116.397454");
                            latitude = bean.getData().getGOrderInfo().getLatitude();
                            longitude = bean.getData().getGOrderInfo().getLongitude();

                            mPoint = new DPoint(Double.parseDouble(deviceLatitude), Double.parseDouble(deviceLongitude));
                            dPoint = new DPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
                            // Straight-line distance in metres: 2500 gives 2500/1000f = 2.5,
                            // formatted as km, while 800, and exactly 1000, stay in metres as
                            // "800.0" before formatting.
                            float distance = CoordinateConverter.calculateLineDistance(mPoint, dPoint);
                            if (distance > 1000) {
                                tvJuLiMap.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(distance / 1000f)) + "km");
                            } else {
                                tvJuLiMap.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(distance)) + "m");
                            }
                            tvGePrice.setText(bean.getData().getGOrderInfo().getOrderPrice() + "");
                            tvBianHao.setText(bean.getData().getGOrderInfo().getOrderCode() + "");
                            tvName.setText(bean.getData().getGOrderInfo().getServiceTypeName());
                            tvXingHao.setText(bean.getData().getGOrderInfo().getServiceTypeDetailName());
                            tvDaXiao.setText(bean.getData().getGOrderInfo().getArea());
                            tvGeShu.setText(bean.getData().getGOrderInfo().getOrderNumber());
                            tvAddress.setText(bean.getData().getGOrderInfo().getAddress());
                            tvLianXiRen.setText(bean.getData().getGOrderInfo().getContactsName());
                            // Kept in a field so the call button can dial this number later.
                            phone = bean.getData().getGOrderInfo().getContactsMobile();
                            tvPhone.setText(bean.getData().getGOrderInfo().getContactsMobile());
                            tvShangMenTime.setText(bean.getData().getGOrderInfo().getDoorTime());
                            // Hides the contact person and phone rows for type "2", so the call
                            // button's number is not shown there.
                            if (type.equals("2")) {
                                layoutLxr.setVisibility(View.GONE);
                                layoutPhone.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_order_info;
    }

    /**
     * 初始化沉浸式布局
     */
    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // Status and navigation bars share the same colour; the keyboard mode pans the window
        // instead of resizing it.
        mImmersionBar.statusBarColor(R.color.lan)
                .barAlpha(0.5f)
                .navigationBarColor(R.color.lan)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    @OnClick({R.id.layout_back, R.id.tv_bo_da, R.id.tv_dao_hang, R.id.tv_li_ji_rob})
    public void onViewClicked(View view) {
        // One handler serves all four clickable views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_bo_da:
                // When permission is missing and the user has already refused once, the app
                // settings page is opened; otherwise the system permission dialog is requested
                // with REQUEST_CODE.
                if (ContextCompat.checkSelfPermission(OrderInfoActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(OrderInfoActivity.this,
                            Manifest.permission.CALL_PHONE)) {//表示申请权限之前，用户已经拒绝了你的申请，这时候就应该提示用户，需要这哥权限
                        Toast.makeText(OrderInfoActivity.this, "请授权!", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        //申请权限，字符串数组内是一个或多个要申请的权限，REQUEST_CODE是请求码
                        ActivityCompat.requestPermissions(OrderInfoActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                    }
                } else if (phone != null) {
                    // ACTION_CALL dials straight away without a dialer confirmation step, which is
                    // why CALL_PHONE is checked first. Before the detail has supplied the number
                    // the tap places no call.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
                break;
            case R.id.tv_dao_hang:
                // A null longitude means the order detail has not loaded yet.
                if (longitude == null) {
                    PrettyBoy.showShortToastCenter("未获取到服务点位置");
                } else {
                    try {
                        // The position parameter puts longitude before latitude, and the address
                        // label is URL-encoded so spaces and other symbols survive in the query
                        // string.
                        Uri uri = Uri.parse("http://uri.amap.com/marker?position="+ longitude +"," + latitude +
                                "&name="+ Uri.encode(tvAddress.getText().toString())+ "&src=com.misanix.overman&coordinate=gaode&callnative=0");
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_li_ji_rob:
                // Disabled before the request goes out so repeated taps cannot send duplicate grab
                // requests.
                tvLiJiRob.setEnabled(false);
                robOrder();
                break;
        }
    }

    private void robOrder() {
        // The grab request carries the device coordinates saved in preferences (or fixed ones while
        // none is saved) along with this order's code.
        String deviceLatitude = SharePreUtil.getString(OrderInfoActivity.this, "latitude", "39.909178");
        String deviceLongitude = SharePreUtil.getString(OrderInfoActivity.this, "longitude", "116.397454");
        Map<String, String> params = new HashMap<>();
        params.put("latitude", deviceLatitude);
        params.put("longitude", deviceLongitude);
        params.put("orderCode", orderCode);
        OkHttpUtils
                .post()
                .url(HTTPUrl.GrabSheet)
                .addHeader("Authentication-Token", SharePreUtil.getString(OrderInfoActivity.this, "token", null))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
                        tvLiJiRob.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        rodSucessBean bean = new Gson().fromJson(response, rodSucessBean.class);
                        // On "200" the server message is shown, this screen closes, and
                        // MainActivity's shared instance switches to its index-1 selection; any
                        // other code shows the message, leaves the screen open and enables the
                        // button again.
                        if (bean.getCode().equals("200")) {
                            PrettyBoy.showShortToastCenter(bean.getMsg());
                            finish();
                            MainActivity.instance.selectTab(1);
                        } else {
                            PrettyBoy.showShortToastCenter(bean.getMsg());
                            tvLiJiRob.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * 定位的Listener
     */
    @Override
    public void onLocationChanged(AMapLocation amapLoction) {
        //定位成功Listener的函数
        if (null != mListener && amapLoction != null) {
            // Fixes arriving after deactivate are ignored because mListener is null by then.
            if (amapLoction != null
                    && amapLoction.getErrorCode() == 0) {
                // 订单位置尚未获取时无法算路
                if (latitude == null || longitude == null) {
                    return;
                }
                // A new RouteSearch is made for every fix. With the five-minute interval set in
                // activate, the route is searched again roughly every five minutes.
                routeSearch = new RouteSearch(this);
                routeSearch.setRouteSearchListener(this);
                //开始算路
                LatLonPoint mStartPoint = new LatLonPoint(amapLoction.getLatitude(), amapLoction.getLongitude());
                LatLonPoint mEndPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
                // Single default driving strategy, with no waypoints, no avoid areas and an empty
                // avoid-road string.
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                        RouteSearch.DRIVING_SINGLE_DEFAULT, null,
                        null, "");
                routeSearch.calculateDriveRouteAsyn(query);
            } else {
                // A failed fix is only logged, and any route already drawn stays on the map.
                String errText = "定位失败," + amapLoction.getErrorCode() + ": " + amapLoction.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }


    /**
     * 定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The client is created only when none exists, so repeated activation reuses the running
        // client and just swaps the listener.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setInterval(300000);
            // Interval 300000 ms is five minutes between fixes in high-accuracy mode.
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The listener is cleared first so late fixes are dropped; nulling the client lets a later
        // activate build a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        //清理地图上的所有覆盖物
        aMap.clear();
        // The map has already been cleared above, so a failed or empty search leaves no route on
        // screen.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                // Only the first path of the result is drawn.
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this.getApplicationContext(), aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况，默认true
                    // The overlay is removed and then added, and zoomToSpan moves the camera so
                    // the whole route from start to target fits on screen.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Map destruction is forwarded at once, unlike the delayed lifecycle calls, which skip a
        // destroyed screen; the location client is destroyed only if deactivate has not already
        // nulled it.
        mMapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Delayed by one second like map creation. When both are posted at start-up, the creation
        // runnable was posted first and therefore runs before this one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                mMapView.onResume();
            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map's pause is likewise forwarded one second after the activity pauses, unless the
        // screen has been destroyed by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                mMapView.onPause();
            }
        }, 1000);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its state into outState with the activity's own save.
        mMapView.onSaveInstanceState(outState);
    }
}
