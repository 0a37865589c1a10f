/*
 * Shows one order's details to the person handling it. From this screen they can advance or cancel
 * the order's status, call the contact and open a map marker for the address, and the screen draws
 * a driving route to the order. addData reads orderCode and orderType from the intent, and each
 * onResume refetches the detail through initData. initData fills the views and stores the order's
 * coordinates, phone and orderStatus, which the click handler and the route search read later. Map
 * setup waits one second; once the map enables my-location it calls activate, which starts a
 * location client. Each successful location with known order coordinates starts an async drive
 * search, and onDriveRouteSearched draws the result. Status changes pass through the SpecPopup
 * confirmation, which posts the new status via cancleOrder and closes the screen on success.
 */
package com.misanix.overman.activity.overman.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.misanix.overman.activity.AddImageActivity;
import com.misanix.overman.bean.OrderInfoBean;
import com.misanix.overman.bean.QuXiaoBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.DrivingRouteOverlay;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Serves as the map's location source: AMap calls activate and deactivate, locations arrive in
 * onLocationChanged, and the drive searches started there report back through the RouteSearch
 * callbacks.
 */
public class MeOrderInfoActivity extends BaseActivity implements LocationSource, AMapLocationListener, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_li_ji_rob)
    TextView tvLiJiRob;
    @BindView(R.id.tv_ju_li)
    TextView tvJuLi;
    @BindView(R.id.tv_ju_li_map)
    TextView tvJuLiMap;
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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_lian_xi_ren)
    TextView tvLianXiRen;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bo_da)
    TextView tvBoDa;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.layout_complete_time)
    LinearLayout layoutCompleteTime;
    @BindView(R.id.tv_shang_men_time)
    TextView tvShangMenTime;
    @BindView(R.id.tv_dao_hang)
    TextView tvDaoHang;
    @BindView(R.id.tv_qu_xiao)
    TextView tvQuXiao;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    /**
     * Both come from the launching intent in addData; orderType picks fixed button states in
     * initData, where "2" and "3" have their own branches.
     */
    String orderCode,orderType;
    /**
     * The order's own coordinates as strings, null until the detail response arrives; navigation
     * and route search both check for null before using them.
     */
    String latitude,longitude;
    private PopupWindow goodsSpecPop;
    TextureMapView mMapView;
    AMap aMap;
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    LocationSource.OnLocationChangedListener mListener;
    RouteSearch routeSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * mPoint is the saved device position and dPoint the order position; initData builds both only
     * to measure the straight-line distance.
     */
    DPoint mPoint,dPoint;
    /**
     * Request code sent with the CALL_PHONE permission request.
     */
    final private int REQUEST_CODE = 0x1001;
    /**
     * Contact number from the detail response; it stays null until that loads, and the call button
     * checks for this.
     */
    String phone;
    /**
     * Server status of the order, 0 until the detail loads; the main button's action and the
     * cancel button's visibility both key on it (20, 30, 35, 50).
     */
    int orderStatus;
    /**
     * Supplies the layout resource through the BaseActivity hook it overrides.
     */
    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_me_order_info;
    }

    /**
     * savedInstanceState is final so the delayed runnable can hand it to mMapView.onCreate a
     * second later.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = findViewById(R.id.map);
        // Map setup runs one second after onCreate. aMap stays null until then, so
        // onDriveRouteSearched must not run before this callback. A screen destroyed by then
        // skips it, so no location client starts after destroy.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        /*隐藏地图的logo*/
                        ((ViewGroup) (mMapView.getChildAt(0))).getChildAt(1).setVisibility(View.GONE);
                        /*防止重复调用*/
                        mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
                // onResume posts its own mMapView.onResume with the same one-second delay after
                // this runnable was posted, so the map is created before it is resumed.
                mMapView.onCreate(savedInstanceState);
                // The null check keeps setup to the first run; enabling my-location with this
                // activity as source makes the map call activate, which starts location updates.
                if (aMap == null) {
                    aMap = mMapView.getMap();
                    aMap.showIndoorMap(true);
                    aMap.setLocationSource(MeOrderInfoActivity.this);// 设置定位监听
                    aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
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

    }

    /**
     * Fetches the order detail and fills the screen. A network error shows a short message, and
     * nothing happens on a response code other than "200".
     */
    private void initData(String orderCode) {
        // Sends orderCode as a form parameter and the saved token as the Authentication-Token
        // header, which is null when no token is stored.
        Map<String, String> mmp = new HashMap<>();
        mmp.put("orderCode",orderCode);
        OkHttpUtils.post().url(HTTPUrl.orderDetail).addHeader("Authentication-Token", SharePreUtil.getString(MeOrderInfoActivity.this, "token", null)).params(mmp).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("chen", "asdfs————ad——" + response);
                OrderInfoBean bean = new Gson().fromJson(response,OrderInfoBean.class);
                if (bean.getCode().equals("200")){
                    // For orderType "2" the main button gets a fixed grey label, and the status
                    // chain below leaves it alone because each of its branches excludes "2".
                    if (orderType.equals("2")){
                        tvLiJiRob.setText("还未到约定时间");
                        tvLiJiRob.setTextColor(Color.parseColor("#FFFFFF"));
                        tvLiJiRob.setBackgroundResource(R.drawable.login_btn_bg_hui);
                    }
                    // For orderType "3" the completion-time row is shown and the button greyed;
                    // the status chain below can still replace this label, e.g. status 30 with
                    // type "3" ends with the 30 label on the grey button.
                    if (orderType.equals("3")){
                        layoutCompleteTime.setVisibility(View.VISIBLE);
                        tvLiJiRob.setText("等待客户审核中");
                        tvLiJiRob.setTextColor(Color.parseColor("#FFFFFF"));
                        tvLiJiRob.setBackgroundResource(R.drawable.login_btn_bg_hui);
                    }
                    // Device position saved under "latitude" and "longitude", with fixed fallback
                    // strings when nothing is stored; only the distance label uses it, not the
                    // route.
                    String lt = SharePreUtil.getString(MeOrderInfoActivity.this,"latitude","39.909178");
                    String lg = SharePreUtil.getString(MeOrderInfoActivity.this,"longitude","116.397454");
                    latitude = bean.getData().getGOrderInfo().getLatitude();
                    longitude = bean.getData().getGOrderInfo().getLongitude();
                    tvCompleteTime.setText(bean.getData().getGOrderInfo().getTechnicianTime());
                    mPoint = new DPoint(Double.parseDouble(lt),Double.parseDouble(lg));
                    dPoint = new DPoint(Double.parseDouble(latitude),Double.parseDouble(longitude));
                    // Straight-line distance in metres. Above 1000 it is shown in km, e.g. 2500
                    // becomes String.valueOf(2.5f) = "2.5" before PrettyBoy.getMoneyType formats
                    // it; exactly 1000 still shows in m.
                    float juli = CoordinateConverter.calculateLineDistance(mPoint,dPoint);
                    if (juli > 1000){
                        tvJuLiMap.setText("距您"+PrettyBoy.getMoneyType(String.valueOf(juli/1000))+"km");
                    }else {
                        tvJuLiMap.setText("距您"+PrettyBoy.getMoneyType(String.valueOf(juli))+"m");
                    }
                    // Concatenating with "" turns the value into a String whatever type the getter
                    // returns.
                    tvBianHao.setText(""+bean.getData().getGOrderInfo().getOrderCode());
                    tvName.setText(bean.getData().getGOrderInfo().getServiceTypeName());
                    tvXingHao.setText(bean.getData().getGOrderInfo().getServiceTypeDetailName());
                    tvDaXiao.setText(bean.getData().getGOrderInfo().getArea());
                    tvGeShu.setText(bean.getData().getGOrderInfo().getOrderNumber());
                    tvAddress.setText(bean.getData().getGOrderInfo().getAddress());
                    tvLianXiRen.setText(bean.getData().getGOrderInfo().getContactsName());
                    // Kept for the call button, which dials this number.
                    phone = bean.getData().getGOrderInfo().getContactsMobile();
                    tvPhone.setText(bean.getData().getGOrderInfo().getContactsMobile());
                    tvShangMenTime.setText(bean.getData().getGOrderInfo().getDoorTime());
                    tvOrderPrice.setText(""+bean.getData().getGOrderInfo().getOrderPrice());
                    // Stored for the click handler, which reads it to pick the next status to
                    // post.
                    orderStatus = bean.getData().getGOrderInfo().getOrderStatus();
                    // Cancel is hidden for statuses 35 and 50 here, and for 30 in the chain below;
                    // it stays visible for 20 and any other status.
                    if (orderStatus == 35 || orderStatus == 50){
                        tvQuXiao.setVisibility(View.INVISIBLE);
                    }
                    // At most one branch applies: 20, 30 and 35 get fixed labels unless orderType
                    // is "2"; any other status takes the server's description unless orderType is
                    // "2" or "3".
                    if (orderStatus == 20 && !orderType.equals("2")){
                        tvLiJiRob.setText("我已出发");
                    }else if (orderStatus == 30 && !orderType.equals("2")){
                        tvLiJiRob.setText("我已到达");
                        tvQuXiao.setVisibility(View.INVISIBLE);
                    }else if (orderStatus == 35 && !orderType.equals("2")){
                        tvLiJiRob.setText("我已完成");
                        tvQuXiao.setVisibility(View.INVISIBLE);
                    }else if (!orderType.equals("2") && !orderType.equals("3")){
                        tvLiJiRob.setText(bean.getData().getGOrderInfo().getOrderStatusDesc());
                    }

                }

            }
        });
    }
    @OnClick({R.id.layout_back, R.id.tv_li_ji_rob, R.id.tv_qu_xiao,R.id.tv_bo_da,R.id.tv_dao_hang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            // Calls the contact directly. Without CALL_PHONE permission it asks for it, or sends
            // the user to app settings once a rationale is due. No call is placed after a grant;
            // the user must tap again. Nor is one placed before the detail has supplied the number.
            case R.id.tv_bo_da:
                if (ContextCompat.checkSelfPermission(MeOrderInfoActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MeOrderInfoActivity.this, Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(MeOrderInfoActivity.this, "请授权!", Toast.LENGTH_LONG).show();
                        Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent1.setData(uri);
                        startActivity(intent1);
                    } else {
                        ActivityCompat.requestPermissions(MeOrderInfoActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                    }

                } else if (phone != null) {
                    //用intent启动拨打电话
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone)));
                }
                break;
            // Navigation needs the order coordinates, so it is refused until the detail has
            // loaded.
            case R.id.tv_dao_hang:
                if (longitude == null){
                    PrettyBoy.showShortToastCenter("未获取到服务点位置");
                    return;
                }
                try {
                    // The marker URI takes longitude before latitude, uses the shown address as
                    // the marker name, and passes callnative=0.
                    Uri mUri = Uri.parse("http://uri.amap.com/marker?position="+longitude+","+latitude+"&name="+tvAddress.getText().toString()+"&src=com.misanix.overman&coordinate=gaode&callnative=0");
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    mIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(mIntent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Advances the order one step per tap: 20 asks to post 30, 30 asks to post 35, and 35
            // opens AddImageActivity with the code and status. With orderStatus still 0 or any
            // other value nothing happens; because the post is async, only one of these checks
            // matches per tap.
            case R.id.tv_li_ji_rob:
                if (orderStatus == 20){
                    SpecPopup("30");
                }
                if (orderStatus == 30){
                    SpecPopup("35");
                }
                if (orderStatus == 35){
                    Intent i = new Intent(MeOrderInfoActivity.this,AddImageActivity.class);
                    i.putExtra("orderCode",orderCode);
                    i.putExtra("orderStatus",orderStatus);
                    startActivity(i);
                }
                break;
            // Cancellation is status 45, sent through the same confirmation popup.
            case R.id.tv_qu_xiao:
                SpecPopup("45");
                break;
        }
    }
    /**
     * Despite the name, this posts any new orderStatus for the order. On code "200" it shows the
     * message and closes the screen; otherwise it only shows the message. A network error shows a
     * short message and leaves the screen open.
     */
    private void cancleOrder(String type) {
        // The new status goes as the orderStatus form field, next to orderCode and with the same
        // token header as initData.
        Map<String, String> mmp = new HashMap<>();
        mmp.put("orderCode",orderCode);
        mmp.put("orderStatus",type);
        OkHttpUtils.post().url(HTTPUrl.updateDemand).addHeader("Authentication-Token", SharePreUtil.getString(MeOrderInfoActivity.this, "token", null)).params(mmp).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                QuXiaoBean bean = new Gson().fromJson(response,QuXiaoBean.class);
                if (bean.getCode().equals("200")){
                    PrettyBoy.showShortToastCenter(bean.getMsg());
                    finish();
                }else {
                    PrettyBoy.showShortToastCenter(bean.getMsg());
                }

            }
        });
    }
    protected ImmersionBar mImmersionBar;
    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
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
    /**
     * Builds a new full-screen, focusable confirmation popup on each call; only confirming sends
     * type to cancleOrder. The popup is stored in goodsSpecPop, and the listeners read that field
     * to dismiss it.
     */
    private void SpecPopup(final String type) {
        View oview = LayoutInflater.from(this).inflate(R.layout.pop_running_sure, null);
        goodsSpecPop = new PopupWindow(oview);
        goodsSpecPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setFocusable(true);
        TextView tv_sure = oview.findViewById(R.id.tv_sure);
        TextView tv_cancel = oview.findViewById(R.id.tv_cancel);
        TextView tv_ti_shi = oview.findViewById(R.id.tv_ti_shi);
        // A type with no matching branch keeps the layout's default prompt text.
        if (type.equals("30")){
            tv_ti_shi.setText("请确认您已在赶往服务地点的路上");
        }
        if (type.equals("35")){
            tv_ti_shi.setText("请确认您已到达服务地点");
        }
        if (type.equals("50")){
            tv_ti_shi.setText("请确认您是否已经完成");
        }
        if (type.equals("45")){
            tv_ti_shi.setText("如无法为客户服务取消订单,请告知用户重新下单");
        }

        // Starts the async post, then dismisses; the request carries on after the popup is gone.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleOrder(type);
                goodsSpecPop.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
            }
        });
        //设置透明度，0~1
        setBackgroundAlpha(0.4f);
        //关闭时恢复透明度
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Restores full opacity however the popup closes: confirm, cancel, back, or a touch
            // outside.
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        //设置点击外部隐藏popupwindow
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        // A background drawable together with outside-touchable lets a touch outside the content
        // close the popup.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
    /**
     * Sets the alpha of the whole activity window, from 0 to 1; 0.4 dims it behind the popup and 1
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Acts only while the map holds a listener, between activate and deactivate; a location with a
     * non-zero error code is only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // 订单位置尚未加载时无法规划路线
                if (latitude == null || longitude == null) {
                    return;
                }
                // Creates a fresh RouteSearch with this activity as listener for each successful
                // location, so each one triggers its own drive search.
                routeSearch = new RouteSearch(this);
                routeSearch.setRouteSearchListener(this);
                //起点
                LatLonPoint startPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                //目标
                LatLonPoint endPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
                // The route starts at the live location, while the distance label uses the saved
                // position.
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null,
                        null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
            } else {
                Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * AMap calls this once my-location is enabled; the client is created once and reused until
     * deactivate clears it.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(1000 * 60 * 5);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // High-accuracy updates every 1000 * 60 * 5 = 300000 ms, five minutes, each delivered
            // to onLocationChanged.
            mlocationClient.startLocation();
        }
    }

    /**
     * Stops and releases the client and nulls it, so a later activate builds a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Required by the listener interface; only drive searches are issued, so the bus, walk and
     * ride callbacks do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Receives the result of calculateDriveRouteAsyn on the main thread.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Clearing runs before the error check, so a failed search still removes the previous
        // route and leaves the map without overlays.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn, between the start and target
                    // positions the result reports.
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
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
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
    /**
     * Destroys the map and any location client; runnables still queued see isDestroyed and return
     * without touching the map.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        //停止定位
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }
    /**
     * Refetches the detail on every resume, so returning from AddImageActivity or the settings
     * screen shows the current status.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (orderCode != null){
            initData(orderCode);
        }

        // The map's resume lags the activity by the same second as map setup in onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                mMapView.onResume();
            }
        }, 1000);
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Also delayed; when the screen is finished and destroyed within that second the map,
        // already destroyed, is not paused.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                mMapView.onPause();
            }
        }, 1000);
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes into outState before the bundle is handed back.
        mMapView.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理

    }
}
