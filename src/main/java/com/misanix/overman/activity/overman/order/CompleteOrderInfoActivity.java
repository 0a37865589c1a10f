/*
 * Shows the detail of one order: the order code and order type come from the launching intent, the
 * code is posted with a stored token to the order-detail endpoint, and the parsed response fills
 * the text views and picks which sections are visible. The response's coordinates are kept as
 * strings. They give a straight-line distance from a saved position, the target of the navigation
 * link, and the end of a driving route. The map is set up one second after creation; it then makes
 * this activity its location source, and each location fix starts a route search whose first path
 * is drawn on the map. The detail response and the location fixes arrive independently, so a fix
 * that lands before the response draws no route.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.misanix.overman.bean.OrderInfoBean;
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

/**
 * Acts as the map's location source (activate/deactivate hand the map's listener in and out),
 * receives fixes from the location client, and receives route-search results, of which only the
 * driving result is used.
 */
public class CompleteOrderInfoActivity extends BaseActivity implements LocationSource, AMapLocationListener, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bo_da)
    TextView tvBoDa;
    @BindView(R.id.tv_bian_hao)
    TextView tvBianHao;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xing_hao)
    TextView tvXingHao;
    @BindView(R.id.tv_da_xiao)
    TextView tvDaXiao;
    @BindView(R.id.tv_ge_shu)
    TextView tvGeShu;
    @BindView(R.id.tv_ju_li)
    TextView tvJuLi;
    @BindView(R.id.tv_dao_hang)
    TextView tvDaoHang;
    @BindView(R.id.tv_ju_li_map)
    TextView tvJuLiMap;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_lian_xi_ren)
    TextView tvLianXiRen;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shang_men_time)
    TextView tvShangMenTime;
    @BindView(R.id.tv_chuli_time)
    TextView tvChuliTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_chuli_time)
    TextView tvOrderChuliTime;
    @BindView(R.id.tv_order_bei_zhu)
    TextView tvOrderBeiZhu;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.rating_xing)
    RatingBar ratingXing;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_fa_bu_time)
    TextView tvFaBuTime;
    @BindView(R.id.tv_shou_hou_cause)
    TextView tvShouHouCause;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.complete_pingjia)
    RelativeLayout completePingjia;
    @BindView(R.id.tv_bei_zhu)
    TextView tvBeiZhu;
    @BindView(R.id.complete_shou_hou)
    LinearLayout completeShouHou;
    @BindView(R.id.layout_qu_xiao)
    LinearLayout layoutQuXiao;
    @BindView(R.id.tv_qu_xiao_time)
    TextView tvQuXiaoTime;
    @BindView(R.id.tv_ke_hu)
    TextView tvKeHu;
    @BindView(R.id.layout_shou_hou)
    LinearLayout layoutShouHou;
    @BindView(R.id.tv_fa_qi_time)
    TextView tvFaQiTime;
    @BindView(R.id.tv_order_shou_hou_cause)
    TextView tvOrderShouHouCause;
    @BindView(R.id.tv_zhuang_tai)
    TextView tvZhuangTai;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Request code sent with the CALL_PHONE permission request from the call button.
     */
    private final int REQUEST_CODE = 0x1001;
    /**
     * Null until the delayed setup in onCreate runs; onDriveRouteSearched draws on it.
     */
    AMap aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null.
     */
    OnLocationChangedListener mListener;
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    protected ImmersionBar mImmersionBar;
    /**
     * Order coordinates as strings, filled only by a successful detail response; the navigation
     * button and onLocationChanged both check for null before using them.
     */
    String longitude;
    String latitude;
    /**
     * Start and end points of the straight-line distance: the saved position and the order
     * position.
     */
    DPoint mPoint;
    DPoint dPoint;
    //路线搜索
    RouteSearch routeSearch;
    String orderCode;//订单号
    String phone;
    TextureMapView mMapView;
    /**
     * Last successful driving result, kept when a route is drawn.
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * Comes from the intent and is compared with "4", "5" and "6" in the response handler to
     * choose the visible section.
     */
    String orderType;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = findViewById(R.id.map);
        // Map setup runs one second after creation, so aMap stays null until then and anything
        // touching the map must wait. Because onResume posts its own one-second task later, the
        // map's onCreate always runs before its onResume. A screen destroyed by then skips it, so
        // no location client starts after destroy.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                // Runs after the map view's next layout pass, hides the second child of its first
                // child, then removes itself so the hiding happens only once.
                mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ((ViewGroup) mMapView.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                        mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
                // Receives the Bundle captured by the enclosing onCreate, which is why that
                // parameter is final.
                mMapView.onCreate(savedInstanceState);
                //初始化地图控制器对象
                if (aMap == null) {
                    aMap = mMapView.getMap();
                    aMap.showIndoorMap(true);
                    // Registering as the location source lets the map call activate, and enabling
                    // the location layer triggers that call, which starts the location client.
                    aMap.setLocationSource(CompleteOrderInfoActivity.this);
                    // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
                    aMap.setMyLocationEnabled(true);
                    // 设置定位的类型为定位模式
                    aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
                }

            }
        }, 1000);
    }


    @Override
    public void addData() {
        initImmersionBar();
        tvTitleName.setText("详情");
        orderCode = getIntent().getStringExtra("orderCode");
        orderType = getIntent().getStringExtra("orderType");
        if (orderCode != null)
            initData(orderCode);

    }


    @OnClick({R.id.layout_back, R.id.tv_dao_hang, R.id.tv_bo_da})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_dao_hang:
                // Longitude stays null until the detail response arrives, so an early tap only
                // shows a toast.
                if (longitude == null) {
                    PrettyBoy.showShortToastCenter("未获取到服务点位置");
                    return;
                }
                try {
                    // Builds a marker URI with longitude before latitude and the address text as
                    // the marker name, then opens it with ACTION_VIEW; any failure, such as no app
                    // handling it, is only printed.
                    Uri uri = Uri.parse("http://uri.amap.com/marker?position=" + longitude + "," + latitude + "&name=" + tvAddress.getText().toString() + "&src=com.misanix.overman&coordinate=gaode&callnative=0");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_bo_da:
                // When permission is missing and the system suggests a rationale, this opens the
                // app's settings page instead of asking again; otherwise it requests CALL_PHONE
                // under REQUEST_CODE, and a later tap makes the call.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(this, "请授权!", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(CompleteOrderInfoActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                    }
                } else if (phone != null) {//已授权，直接拨打
                    // phone is filled only by a successful detail response, so before that the
                    // tap places no call.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Posts the order code as a form field with the saved token as a header, parses the reply with
     * Gson into OrderInfoBean, and updates views only when the code field is "200". A network
     * error only logs and shows a toast.
     */
    private void initData(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("orderCode", orderCode);
        PostFormBuilder builder = OkHttpUtils.post().url(HTTPUrl.orderDetail).addHeader("Authentication-Token", SharePreUtil.getString(this, "token", null));
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("chen", "请求失败————dingdanxia——" + e);
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("chen", "请求成功————dingdanxia——" + response);
                Gson gson = new Gson();
                OrderInfoBean orderInfoBen = gson.fromJson(response, OrderInfoBean.class);
                if (orderInfoBen.getCode().equals("200")) {
                    // These locals shadow the fields and hold the saved device position, falling
                    // back to fixed defaults; they serve only as the distance origin.
                    String latitude = SharePreUtil.getString(CompleteOrderInfoActivity.this, "latitude", "39.909178");
                    String longitude = SharePreUtil.getString(CompleteOrderInfoActivity.this, "longitude", "116.397454");
                    // The fields, unlike the locals above, get the order coordinates, which the
                    // navigation button and route search read later.
                    CompleteOrderInfoActivity.this.latitude = orderInfoBen.getData().getGOrderInfo().getLatitude();
                    CompleteOrderInfoActivity.this.longitude = orderInfoBen.getData().getGOrderInfo().getLongitude();
                    tvCompleteTime.setText(orderInfoBen.getData().getGOrderInfo().getTechnicianTime());
                    mPoint = new DPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    dPoint = new DPoint(Double.parseDouble(CompleteOrderInfoActivity.this.latitude), Double.parseDouble(CompleteOrderInfoActivity.this.longitude));
                    // Straight-line distance in metres between the saved position and the order.
                    float distance = CoordinateConverter.calculateLineDistance(mPoint, dPoint);
                    // Above 1000 m the value is divided into kilometres, so 2500 m becomes 2.5 and
                    // is shown with "km"; 800 m stays 800 with "m". Both are formatted by
                    // PrettyBoy.getMoneyType.
                    if (distance > 1000) {
                        float dis = distance / 1000;
                        tvJuLiMap.setText("距您" + PrettyBoy.getMoneyType(dis + "") + "km");
                    } else {
                        tvJuLiMap.setText("距您" + PrettyBoy.getMoneyType(distance + "") + "m");
                    }
                    tvBianHao.setText("" + orderInfoBen.getData().getGOrderInfo().getOrderCode());
                    tvName.setText(orderInfoBen.getData().getGOrderInfo().getServiceTypeName());
                    tvXingHao.setText(orderInfoBen.getData().getGOrderInfo().getServiceTypeDetailName());
                    tvDaXiao.setText(orderInfoBen.getData().getGOrderInfo().getArea());
                    tvGeShu.setText(orderInfoBen.getData().getGOrderInfo().getOrderNumber());
                    tvAddress.setText(orderInfoBen.getData().getGOrderInfo().getAddress());//地址
                    tvLianXiRen.setText(orderInfoBen.getData().getGOrderInfo().getContactsName());//联系人
                    // Stored so the call button can dial this number.
                    phone = orderInfoBen.getData().getGOrderInfo().getContactsMobile();//联系电话
                    tvPhone.setText(orderInfoBen.getData().getGOrderInfo().getContactsMobile());//联系电话
                    tvShangMenTime.setText(orderInfoBen.getData().getGOrderInfo().getDoorTime());//上门时间
                    tvOrderPrice.setText(orderInfoBen.getData().getGOrderInfo().getOrderPrice() + "");//金额
                    tvOrderType.setText(orderInfoBen.getData().getGOrderInfo().getOrderStatusDesc());

                    // Type "4" shows the rating and comment; when an after-sale record with an id
                    // exists, the evaluation panel is swapped for the after-sale panel.
                    if (orderType.equals("4")) {
                        orderInfoBen.getData().getGOrderInfo().isCheckEvaluate();
                        ratingXing.setVisibility(View.VISIBLE);
                        ratingXing.setRating(orderInfoBen.getData().getGComment().getScore());
                        tvContext.setText(orderInfoBen.getData().getGComment().getCommentDetail());
                        if (orderInfoBen.getData().getGAfterSale().getId() != null) {//已发起售后
                            completePingjia.setVisibility(View.GONE);
                            completeShouHou.setVisibility(View.VISIBLE);
                            tvFaBuTime.setText(orderInfoBen.getData().getGAfterSale().getCreateTime());
                            tvShouHouCause.setText(orderInfoBen.getData().getGAfterSale().getAfterSaleDesc());
                            tvChuliTime.setText(orderInfoBen.getData().getGAfterSale().getUpdateTime());
                            tvStatus.setText(orderInfoBen.getData().getGOrderInfo().getOrderStatusDesc());
                        }
                    }

                    // Type "5" switches to the cancellation panel only for order status 40 or 45;
                    // the cancel time and name are read from the after-sale record.
                    if (orderType.equals("5")) {//订单取消
                        if (orderInfoBen.getData().getGOrderInfo().getOrderStatus() == 40 ||
                                orderInfoBen.getData().getGOrderInfo().getOrderStatus() == 45) {
                            completePingjia.setVisibility(View.GONE);
                            completeShouHou.setVisibility(View.GONE);
                            layoutQuXiao.setVisibility(View.VISIBLE);
                            tvQuXiaoTime.setText(orderInfoBen.getData().getGAfterSale().getUpdateTime());
                            tvKeHu.setText(orderInfoBen.getData().getGAfterSale().getUpdateName());
                        }
                    }

                    // Type "6" hides the other panels and shows the after-sale block only when an
                    // after-sale record id is present.
                    if (orderType.equals("6")) {//发起售后
                        if (orderInfoBen.getData().getGAfterSale().getId() != null) {
                            completePingjia.setVisibility(View.GONE);
                            completeShouHou.setVisibility(View.GONE);
                            layoutQuXiao.setVisibility(View.GONE);
                            layoutShouHou.setVisibility(View.VISIBLE);

                            tvFaQiTime.setText(orderInfoBen.getData().getGAfterSale().getCreateTime());
                            tvOrderShouHouCause.setText(orderInfoBen.getData().getGAfterSale().getAfterSaleDesc());
                            tvZhuangTai.setText(orderInfoBen.getData().getGOrderInfo().getOrderStatusDesc());
                        }
                    }
                }
            }
        });
    }


    /**
     * 初始化沉浸栏
     */
    @Override
    protected void initImmersionBar() {
        // Colours the status and navigation bars, uses light status-bar text and pans the window
        // when the keyboard opens.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.lan).barAlpha(0.5f).navigationBarColor(R.color.lan)
                .statusBarDarkFont(false, 0.2f).keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false).init();

    }

    //定位
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Every successful fix (error code 0) received while the listener is set makes a new
        // RouteSearch and requests a driving route from the fix to the order. With the five-minute
        // interval set in activate, the drawn route is rebuilt about that often.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                // 订单坐标尚未返回时无法规划路线
                if (latitude == null || longitude == null) {
                    return;
                }
                routeSearch = new RouteSearch(CompleteOrderInfoActivity.this);
                routeSearch.setRouteSearchListener(CompleteOrderInfoActivity.this);
                LatLonPoint startPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The order coordinates are parsed from their strings, latitude first, matching
                // LatLonPoint's order.
                LatLonPoint endPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null,
                        null, "");//第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                // The search is asynchronous; its result arrives in onDriveRouteSearched on this
                // activity.
                routeSearch.calculateDriveRouteAsyn(query);//规划方案
            } else {
                Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_complete_order_info;
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒,默认为2000ms
            mLocationOption.setInterval(300000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client, then nulls it so a later activate builds a fresh one.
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
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Clearing comes before the result check, so a failed search also removes the route drawn
        // earlier.
        aMap.clear();// 清理地图上的所有覆盖物
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    // Only the first returned path is drawn.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            getApplicationContext(), aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Removing first means a reused overlay is not drawn twice; addToMap then
                    // draws it and zoomToSpan fits the camera to the route.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    protected void onDestroy() {
        // The map is destroyed at once, not after a delay, and the delayed tasks check isDestroyed
        // so they leave it alone afterwards. The location client is released here if deactivate
        // has not already nulled it.
        super.onDestroy();
        //在activity执行onDestroy时执行tMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行tMapView.onResume()，实现地图生命周期管理
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Delayed to match the one-second map setup in onCreate, so the map is created
                // before it is resumed; skipped, like that setup, once the screen is destroyed.
                if (isDestroyed()) return;
                mMapView.onResume();
            }
        }, 1000);

    }

    //与Activity的onPause()方法里调用MapView.onPause()，保存地图当前的状态
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行tMapView.onPause()，实现地图生命周期管理
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Delayed by one second like resume, so it may run after the activity has already
                // moved on; a destroyed map is left alone.
                if (isDestroyed()) return;
                mMapView.onPause();
            }
        }, 1000);

    }


    //与Activity的onSaveInstanceState()方法里调用MapView.onSaveInstanceState，保留地图当前的状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Map state is saved at once, not delayed like resume and pause, so it lands in outState
        // before the method returns.
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行tMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }
}
