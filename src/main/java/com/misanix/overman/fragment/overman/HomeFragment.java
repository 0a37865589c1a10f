/*
 * Runs the home tab for a service worker: it shows the worker's order count and earnings,
 * platform-wide totals, a paged list of nearby orders, and a switch for pausing or resuming order
 * listening. initData is the main reload: onResume, pull-to-refresh and load-more all call it, and
 * it starts four independent requests whose callbacks fill views and the shared dataList that the
 * adapter reads. page, totalCount and dataList carry the paging state between those calls.
 * Separately, a delayed check after view creation reads an order saved in preferences under keys
 * ending in 22, and shows it in a full-screen popup with a timed grab button that calls robOrder.
 */
package com.misanix.overman.fragment.overman;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.utils.StringUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misanix.overman.R;
import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.activity.overman.login.RegSuccessActivity;
import com.misanix.overman.activity.overman.mebtn.AppUpdateDialogFragment;
import com.misanix.overman.activity.overman.order.OrderInfoActivity;
import com.misanix.overman.activity.overman.order.WaitRobOrderActivity;
import com.misanix.overman.adapter.dating.WaitRobAdapter;
import com.misanix.overman.bean.AmountBean;
import com.misanix.overman.bean.AppVersionBean;
import com.misanix.overman.bean.JieDanBean;
import com.misanix.overman.bean.JingWeiDuBean;
import com.misanix.overman.bean.MyInfoBean;
import com.misanix.overman.bean.NewOrderPopBean;
import com.misanix.overman.bean.QuXiaoBean;
import com.misanix.overman.bean.RobOrderBean;
import com.misanix.overman.bean.rodSucessBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.LazyLoadFragment;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends LazyLoadFragment: the base class inflates the layout returned by setContentView and
 * calls lazyLoad, while the view setup here happens in onCreateView after super returns.
 */
public class HomeFragment extends LazyLoadFragment {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ting_dan)
    RelativeLayout tingDan;
    @BindView(R.id.zan_ting)
    RelativeLayout zanTing;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    /**
     * Holds the status-bar setup built in initImmersionBar; it is assigned on the first lazyLoad.
     */
    protected ImmersionBar mImmersionBar;
    Unbinder unbinder;

    JieDanBean bean;

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    /**
     * Only the system bar styling waits for the lazy load; the data itself is loaded on every
     * onResume.
     */
    @Override
    protected void lazyLoad() {
        initImmersionBar();
    }

    /**
     * Each resume throws away the rows already loaded and starts again from page 1, so returning
     * from an order screen shows a fresh first page rather than appending to the old list.
     */
    @Override
    public void onResume() {
        super.onResume();
        dataList.clear();
        // The adapter is notified right after the clear so the list never draws rows that are
        // gone, while the new page is still loading.
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
    }

    @BindView(R.id.recyView_service)
    RecyclerView recyViewService;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initAdapter over the same dataList instance, so adding to dataList and notifying
     * is enough to show new rows.
     */
    WaitRobAdapter adapter;

    /**
     * Accumulates rows across pages: load-more appends to it, and refresh or resume clears it
     * before reloading page 1.
     */
    List<RobOrderBean.DataBean> dataList = new ArrayList<>();
    /**
     * The 1-based page requested from the order list; load-more raises it first, and a failed
     * request lowers it again.
     */
    int page = 1;
    /**
     * The server's total number of orders, saved from the last successful list response and used
     * by load-more to find the last page.
     */
    int totalCount;
    /**
     * The last page number, recomputed from totalCount on each load-more.
     */
    int zongPage;

    /**
     * Reloads the home screen: profile info, the update check, the current page of nearby orders
     * and the summary totals. All four requests run in parallel and their callbacks may arrive in
     * any order. Returns at once when detached, since every request needs the activity for
     * preferences and the token; answers arriving once it is detached are dropped.
     */
    private void initData() {
        if(getActivity()==null){
            return;
        }

        // Runs after the detached check above, since getVersionName uses requireActivity, which
        // throws when no activity is attached.
        String appVersion = getVersionName();

        getMyInfo();

        HashMap<String,String> params = new HashMap<>();
        params.put("appV",appVersion);
        // The version string is sent so the server can decide whether to return update data; a
        // non-null data field with code 200 is what opens the dialog.
        OkHttpUtils
                .get()//
                .url(HTTPUrl.checkAppUpdate)
                .params(params)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) return;

                        AppVersionBean appVersionBean = new Gson().fromJson(response, AppVersionBean.class);

                        if(appVersionBean.getCode().equals("200")&&appVersionBean.getData()!=null){
                            showAppUpdateDialog(appVersionBean);
                        }
                    }
                });

        // Blocks the screen while the order page loads; neither touching outside nor back closes
        // it, and only the order-list callbacks dismiss it.
        Dialog loading = DialogUIUtils.showLoading(getActivity(),
                "加载中...", false, true, true,
                false).show();
        loading.setCanceledOnTouchOutside(false);
        loading.setCancelable(false);

        //获取当前位置
        String latitude = SharePreUtil.getString(getActivity(),"latitude","39.909178");
        // When no location has been saved, fixed fallback coordinates are sent so the request
        // still has a position.
        String longitude = SharePreUtil.getString(getActivity(),"longitude","116.397454");

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The page size of 10 must match the divisor of 10 used by load-more, or the last-page
        // calculation goes wrong.
        map.put("limit", "10");
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        OkHttpUtils.post().url(HTTPUrl.SearchorderShifuList)
                .addHeader("Authentication-Token", SharePreUtil.getString(getActivity(), "token", null))
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loading.dismiss();
                // Rolls back the increment that load-more made, so the next load-more asks for the
                // same page again.
                page--;
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                // Dismissed before the detached check so the loading dialog closes even when the
                // answer arrives after the fragment has left.
                loading.dismiss();
                if (getActivity() == null) return;
                Log.e("chen", "————成功带" + response);
                RobOrderBean bean = new Gson().fromJson(response, RobOrderBean.class);
                // The worker's order count and money are filled in before the code is checked,
                // from whatever the response holds.
                tvNum.setText(bean.getOrderCount() + "");

                if (!StringUtils.isEmpty(bean.getOrdermoney())) {
                    tvPrice.setText(bean.getOrdermoney() + "");
                } else {
                    tvPrice.setText("0");
                }

                // Rows are shown only for a 200 code with a non-empty data list; any other
                // response switches to the empty layout while dataList holds no earlier rows.
                if (bean.getCode().equals("200") && bean.getData().size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                    recyViewService.setVisibility(View.VISIBLE);
                    // Kept for load-more: with 25 orders in total it gives 3 pages, as traced in
                    // initFresh.
                    totalCount = bean.getCount();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        dataList.add(bean.getData().get(i));
                    }
                    adapter.getData(dataList);
                    adapter.notifyDataSetChanged();
                } else if (dataList.isEmpty()) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    recyViewService.setVisibility(View.GONE);

                }
            }
        });

        // The summary request runs at the same time as the list request, so its three totals can
        // appear before or after the rows.
        Map<String, String> params1 = new HashMap<>();
        params1.put("id", "1");
        OkHttpUtils
                .get()//
                .url(HTTPUrl.homePageData)
                .addHeader("Authentication-Token", SharePreUtil.getString(getActivity(), "token", null))
                .params(params1)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) return;

                        AmountBean bean = new Gson().fromJson(response, AmountBean.class);
                        if(bean.getCode().equals("200")){

                            AmountBean.AmountDataBean dataBean = bean.getData();
                            tvTotalMaster.setText("" + dataBean.getMasterWorkerCount());
                            tvTotalOrder.setText("" + dataBean.getOrderCount());
                            tvTotalAmount.setText(""+dataBean.getAmount());

                        }else{
                            PrettyBoy.showShortToastCenter(bean.getMsg());
                        }


                    }
                });
    }

    /**
     * Fetches the worker's profile and caches the name, region and ID card image URLs in
     * preferences for other screens. It then sets the become-master button from the authentication
     * status: 0 prompts the worker to register, 30 hides the button, 40 offers to authenticate
     * again, and any other value shows the in-progress label.
     */
    private void getMyInfo() {
        //获取自己的信息
        OkHttpUtils.post().url(HTTPUrl.searchUser)
                .addHeader("Authentication-Token", SharePreUtil.getString(getActivity(), "token", null))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("chen", "个人信息失败——————" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                // The detached check comes first because every preference write and view update
                // below needs the activity.
                if (getActivity() == null) return;
                Log.e("lll", "个人信息成功——————" + response);
                MyInfoBean bean = new Gson().fromJson(response, MyInfoBean.class);
                if (bean.getCode().equals("200")) {
                    MyInfoBean.DataBean data = bean.getData();
                    SharePreUtil.saveString(getActivity(),"realName",data.getRealName());
                    SharePreUtil.saveString(getActivity(),"userProvince",data.getUserProvince());
                    SharePreUtil.saveString(getActivity(),"userCity",data.getUserCity());
                    SharePreUtil.saveString(getActivity(),"userArea",data.getUserArea());

                    SharePreUtil.saveString(getActivity(),"frontOfCardImgUrl",data.getFrontOfCardImgUrl());
                    SharePreUtil.saveString(getActivity(),"frontOfCardSideImgUrl",data.getFrontOfCardSideImgUrl());

                    if (data.getUserAuthenticationStatus() == 0) {
                        tvBecomeMaster.setVisibility(View.VISIBLE);
                        tvBecomeMaster.setText("成为平台师傅");
                    } else if (data.getUserAuthenticationStatus() == 30) {
                        tvBecomeMaster.setVisibility(View.GONE);
                    } else if (data.getUserAuthenticationStatus() == 40) {
                        tvBecomeMaster.setVisibility(View.VISIBLE);
                        tvBecomeMaster.setText("认证失败,重新认证");
                    } else {
                        tvBecomeMaster.setVisibility(View.VISIBLE);
                        tvBecomeMaster.setText("认证中");
                    }
                }
            }
        });
    }

    /**
     * Shows the update dialog only while the stored shouldUpdate flag is true (true when it was
     * never saved). The flag is written false right after showing, so later checks in initData
     * skip the dialog while it stays false.
     */
    private void showAppUpdateDialog(AppVersionBean bean){
        boolean shouldUpdate = SharePreUtil.getBoolean(getActivity(), "shouldUpdate", true);

        if(shouldUpdate){
            AppUpdateDialogFragment dialog = AppUpdateDialogFragment.Companion.newInstance(bean.getData());
            // Uses the child fragment manager so the dialog's lifetime is tied to this fragment.
            dialog.show(getChildFragmentManager(),"");
            SharePreUtil.saveBoolean(getActivity(),"shouldUpdate",false);
        }
    }

    /**
     * Must run after ButterKnife.bind, since recyViewService is a bound view, and before any
     * response calls adapter.
     */
    private void initAdapter() {
        adapter = new WaitRobAdapter(getActivity(), dataList);
        recyViewService.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyViewService.setAdapter(adapter);
        // A nearby order opens its detail, as a row of the grab hall does.
        adapter.setOnRobClickListener(new WaitRobAdapter.OnClickListener() {
            @Override
            public void onRobClickListener(int position, String orderCode) {
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("orderCode", orderCode);
                // The type extra "2" is the same value the grab-hall button passes to
                // WaitRobOrderActivity.
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the view, and ButterKnife binds it here; onDestroy releases the
        // binding through unbinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        // This fragment stays registered until onDestroy for eventPop to receive NewOrderPopBean
        // events on the main thread.
        EventBus.getDefault().register(this);

        // After a 2 s delay, checks whether an order was saved for the popup, which is marked by
        // preference type22 equal to "10". If so, it closes a popup that is already open and shows
        // the new one one second later, with a sound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                type = SharePreUtil.getString(getActivity(), "type22", null);
                if (type != null && type.equals("10")) {

                    // popType is 2 only after SpecPopup has created goodsSpecPop, so this guard
                    // keeps dismiss from running on a null popup.
                    if (popType == 2) {
                        goodsSpecPop.dismiss();
                    }

                    //获取当前位置
                    String finalLatitude = SharePreUtil.getString(getActivity(),"latitude","39.909178");
                    String finalLongitude = SharePreUtil.getString(getActivity(),"longitude","116.397454");
                    // Posting only queues the runnable, so the field assignments below run first;
                    // when SpecPopup is called one second later it reads the values just loaded
                    // from preferences.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SpecPopup(orderCode22, name, address, orderDetail, time, latitude, longitude, finalLatitude, finalLongitude, orderPrice);
                            play();
                        }
                    }, 1000);

                    name = SharePreUtil.getString(getActivity(), "name22", null);
                    address = SharePreUtil.getString(getActivity(), "address22", null);
                    orderDetail = SharePreUtil.getString(getActivity(), "orderDetail22", null);
                    orderCode22 = SharePreUtil.getString(getActivity(), "orderCode22", null);
                    time = SharePreUtil.getString(getActivity(), "time22", null);
                    // These are the order's own coordinates, while finalLatitude and
                    // finalLongitude above are the worker's position; SpecPopup measures the
                    // distance between the two.
                    latitude = SharePreUtil.getString(getActivity(), "userlatitude", null);
                    longitude = SharePreUtil.getString(getActivity(), "userlongitude", null);
                    orderPrice = SharePreUtil.getString(getActivity(), "orderPrice", null);
                }
            }
        }, 2000);
        initAdapter();
        initFresh();
        return view;
    }

    String orderCode22;
    /**
     * Overwritten by the delayed check in onCreateView with the type22 preference, which may be
     * null.
     */
    String type = "11";


    /**
     * Undoes the two registrations made in onCreateView; the EventBus registration lasts until
     * here even while the view is off screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies the blue status and navigation bar colours, with light status-bar icons, and pan
     * mode for the soft keyboard.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColor(R.color.lan)
                .barAlpha(0.5f)
                .navigationBarColor(R.color.lan)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    @BindView(R.id.tvBecomeMaster)
    TextView tvBecomeMaster;
    @BindView(R.id.tv_wait_order)
    TextView tvWaitOrder;

    @BindView(R.id.tvTotalMaster)
    TextView tvTotalMaster;

    @BindView(R.id.tvTotalOrder)
    TextView tvTotalOrder;

    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;

    /**
     * tingDan and zanTing are mutually exclusive states: the visible one is the current mode, and
     * tapping it switches to the other. The UI flips at once, before the server confirms.
     */
    @OnClick({R.id.ting_dan, R.id.tv_wait_order, R.id.tvBecomeMaster, R.id.zan_ting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ting_dan:
                tingDan.setVisibility(View.GONE);
                zanTing.setVisibility(View.VISIBLE);
                tvSwitch.setText("暂停中");
                // Sends false to stop receiving orders; the 1 selects the paused toast in
                // tingDanType.
                tingDanType("false", 1);
                break;
            case R.id.tvBecomeMaster:
                //成为平台师傅
                startActivity(new Intent(getActivity(), RegSuccessActivity.class));
                break;
            case R.id.tv_wait_order:
                //去抢单大厅
                Intent intent = new Intent(getActivity(), WaitRobOrderActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;

            case R.id.zan_ting:
                tingDan.setVisibility(View.VISIBLE);
                zanTing.setVisibility(View.GONE);
                tvSwitch.setText("听单中");
                // Sends true to resume listening; the 2 selects the started toast.
                tingDanType("true", 2);
                break;
        }
    }

    String orderCode;

    //取消订单
    private void cancleOrder(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("orderStatus", type);
        OkHttpUtils.post().url(HTTPUrl.updateDemand)
                .addHeader("Authentication-Token", SharePreUtil.getString(getActivity(), "token", null))
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                QuXiaoBean bean = new Gson().fromJson(response, QuXiaoBean.class);
                if (bean.getCode().equals("200")) {
                    PrettyBoy.showShortToastCenter(bean.getMsg());
                } else {
                    PrettyBoy.showShortToastCenter(bean.getMsg());
                }
            }
        });
    }

    /**
     * Wires the refresh and load-more gestures. Each waits 1 s before acting, and then keeps the
     * spinner for another second through finishRefresh or finishLoadmore.
     */
    private void initFresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh starts over like onResume does: clear, notify, back to page 1,
                        // reload.
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData();
                        refreshlayout.finishRefresh(1000);
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed runnable can fire after the fragment has left, and the toast
                        // below needs the activity.
                        if (getActivity() == null) return;
                        page++;
                        // Rounds totalCount / 10 up to the number of pages. With 20 orders there
                        // are 2 pages, so page 3 shows the end toast. With 25 orders, 25 / 10 = 2
                        // with a remainder, so there are 3 pages: pages 2 and 3 load and page 4
                        // shows the end toast.
                        zongPage = totalCount / 10;
                        if (totalCount % 10 == 0) {
                            zongPage = totalCount / 10;
                            if (page <= zongPage) {
                                // initData also resends the profile, update and summary requests;
                                // only the list request depends on page.
                                initData();
                            } else {
                                Toast.makeText(getActivity(), "已经到底了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            zongPage = totalCount / 10 + 1;
                            if (page <= zongPage) {
                                initData();
                            } else {
                                Toast.makeText(getActivity(), "已经到底了", Toast.LENGTH_SHORT).show();
                            }
                        }
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Created on each SpecPopup call and replaces the previous one; other methods reach the
     * current popup only through this field.
     */
    private PopupWindow goodsSpecPop;
    DPoint mPoint;
    DPoint dPoint;
    /**
     * 1 until the first popup is built, then 2 for the rest of the fragment's life; it tells
     * callers that goodsSpecPop is non-null.
     */
    int popType = 1;

    /**
     * Builds and shows a full-screen popup for one new order, with its name, address, detail,
     * time, price and distance from the worker. The grab button stays disabled for a 5 s
     * countdown. It is then enabled for a 60 s countdown, after which the saved order is cleared
     * and the popup closes on its own.
     */
    private void SpecPopup(String orderCode22, String finalName, String finalAddress, String finalOrderDetail, String finalTime, String pointLatitude, String pointLongitude, String finalLatitude, String finalLongitude, String finalOrderPrice) {
        // 用于PopupWindow的View
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_new_order, null, false);
        // 创建PopupWindow对象，指定宽度和高度
        goodsSpecPop = new PopupWindow(contentView);
        popType = 2;
        goodsSpecPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes touch and key input while it is shown.
        goodsSpecPop.setFocusable(true);
        TextView tvRobOrder = contentView.findViewById(R.id.tv_rob_order);
        TextView tvName = contentView.findViewById(R.id.tv_name);
        TextView tvAddress = contentView.findViewById(R.id.tv_address);
        TextView tvOrderDetail = contentView.findViewById(R.id.tv_order_detail);
        TextView tvTime = contentView.findViewById(R.id.tv_time);
        TextView tvJuLi = contentView.findViewById(R.id.tv_ju_li);
        TextView tvPrice = contentView.findViewById(R.id.tv_price);

        ImageView ivCancel = contentView.findViewById(R.id.img_cancel);


        tvRobOrder.setEnabled(true);
        // The first timer shows 5, 4, … seconds on a greyed, disabled button. Each tick disables
        // it again, so the setEnabled(true) above lasts only until the first tick.
        CountDownTimer timer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvRobOrder.setText("（" + millisUntilFinished / 1000 + "秒）");
                tvRobOrder.setEnabled(false);
                tvRobOrder.setBackgroundResource(R.drawable.login_btn_bg_hui);
            }

            @Override
            public void onFinish() {
                // Starts only when the 5 s wait ends; each tick re-enables the button and shows
                // the seconds left to grab.
                CountDownTimer timer1 = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvRobOrder.setText("立即抢单（" + millisUntilFinished / 1000 + "秒）");
                        tvRobOrder.setEnabled(true);
                        tvRobOrder.setBackgroundResource(R.drawable.login_btn_bg);
                    }

                    @Override
                    public void onFinish() {
                        // Removing type22 stops the delayed check in onCreateView from showing
                        // this order again.
                        SharePreUtil.remove(getActivity(), "type22");
                        goodsSpecPop.dismiss();
                    }
                }.start();
            }
        }.start();
        // The first point is the worker's saved position and the second is the order's;
        // calculateLineDistance returns metres.
        mPoint = new DPoint(Double.parseDouble(finalLatitude), Double.parseDouble(finalLongitude));
        dPoint = new DPoint(Double.parseDouble(pointLatitude), Double.parseDouble(pointLongitude));
        float distance = CoordinateConverter.calculateLineDistance(mPoint, dPoint);
        // Above 1000 m the value is divided by 1000 and labelled km, so 2500 m becomes 2.5 before
        // formatting; otherwise metres are shown.
        if (distance > 1000) {
            tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(distance / 1000)) + "km");
        } else {
            tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(distance)) + "m");
        }
        tvName.setText(finalName);
        tvAddress.setText(finalAddress);
        tvOrderDetail.setText(finalOrderDetail);
        tvTime.setText(finalTime);
        if (!StringUtils.isEmpty(finalOrderPrice)) {
            tvPrice.setText(finalOrderPrice + "元");
        } else {
            tvPrice.setText("0 元");
        }

        // The button is disabled before the request so a second tap cannot send a second grab, and
        // the popup closes without waiting for the answer.
        tvRobOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRobOrder.setEnabled(false);
                robOrder(orderCode22, finalLatitude, finalLongitude);
                goodsSpecPop.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreUtil.remove(getActivity(), "type22");
                goodsSpecPop.dismiss();
            }
        });
        // Dims the whole activity window behind the popup; the dismiss listener below restores
        // full opacity however the popup closes.
        setBackgroundAlpha(0.5f);

        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop.dismiss();
            }
        });

        // 将PopupWindow居中显示
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        // A background drawable is set together with outside-touchable so a tap outside the popup
        // closes it, which runs the dismiss listener.
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        // 设置外部可点击
        goodsSpecPop.setOutsideTouchable(true);
        goodsSpecPop.showAtLocation(inflate, Gravity.CENTER, 0, 0);
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    String orderDetail;
    String name;
    String address;

    String time;
    String latitude;
    String longitude;

    String orderPrice;

    /**
     * Asks the server to assign this order to the worker, sending the worker's position with the
     * order code. On code 200 it shows the message and opens MainActivity; otherwise it shows the
     * server's message.
     */
    private void robOrder(String orderCode22, String finalLatitude, String finalLongitude) {
        // The saved order is cleared before the request, so it is not offered again whether or not
        // the grab succeeds.
        SharePreUtil.remove(getActivity(), "type22");
        Map<String, String> map = new HashMap<>();
        map.put("latitude", finalLatitude);
        map.put("longitude", finalLongitude);
        map.put("orderCode", orderCode22);
        OkHttpUtils.post().url(HTTPUrl.GrabSheet)
                .addHeader("Authentication-Token", SharePreUtil.getString(getActivity(), "token", null))
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                rodSucessBean bean = new Gson().fromJson(response, rodSucessBean.class);
                if (bean.getCode().equals("200")) {
                    PrettyBoy.showShortToastCenter(bean.getMsg());
                    startActivity(new Intent(getActivity(), MainActivity.class));
                } else {
                    PrettyBoy.showShortToastCenter(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * Saves the listening state on the server through the checkGrabSheet field, with type as
     * "true" or "false". tingtype only chooses the success toast: 2 for started and 1 for paused.
     * A non-200 code shows the server's message instead.
     */
    private void tingDanType(String type, int tingtype) {
        Map<String, String> map1 = new HashMap<>();
        map1.put("checkGrabSheet", type);
        OkHttpUtils.post().url(HTTPUrl.updateUser)
                .addHeader("Authentication-Token", SharePreUtil.getString(getActivity(), "token", null))
                .params(map1).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("chen", "ting——单——失败——" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("chen", "ting——单——成功——" + response);
                JingWeiDuBean bean = new Gson().fromJson(response, JingWeiDuBean.class);
                if (bean.getCode().equals("200")) {
                    if (tingtype == 2) {
                        PrettyBoy.showShortToastCenter("开始听单");
                    } else if (tingtype == 1) {
                        PrettyBoy.showShortToastCenter("暂停听单");
                    }
                } else {
                    PrettyBoy.showShortToastCenter(bean.getMsg());
                }
            }
        });
    }


    /**
     * Runs on the main thread for each NewOrderPopBean posted to EventBus; it closes the current
     * order popup if one has been built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPop(NewOrderPopBean bean) {

        if (popType == 2) {
            goodsSpecPop.dismiss();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 2000);
        String latitude = SharePreUtil.getString(getActivity(),"latitude","39.909178");
        String longitude = SharePreUtil.getString(getActivity(),"longitude","116.397454");

    }

    /**
     * Replaced in play by a new player created from the raw sound, so this first instance is only
     * used for the first reset.
     */
    private MediaPlayer mp = new MediaPlayer();
    private DownloadManager manager;

    /**
     * Stops the current player, then creates and starts a new one for the new-order sound; any
     * failure is printed and ignored, so a missing sound never blocks the popup.
     */
    private void play() {
        try {
            mp.reset();
            mp = MediaPlayer.create(getActivity(), R.raw.carbon);
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the versionName of this app's own package for the update check, and returns an empty
     * string if the package lookup fails.
     */
    private String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = requireActivity().getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(requireActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return packInfo.versionName;
    }
}
