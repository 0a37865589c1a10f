/*
 * Shows the signed-in user's completed orders, status "4", in a list filled 10 rows per request.
 * Resuming the fragment or pulling down clears dataList, resets page to 1 and calls initData.
 * Pulling up increments page and calls initData only while page stays within the page count
 * derived from totalCount. initData's callback appends each returned page to dataList, which the
 * adapter holds by reference, and swaps between the list and the empty layout. Tapping a row with
 * an order code opens the order detail screen for that code and status.
 */
package com.misanix.overman.fragment.overman.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misanix.overman.R;
import com.misanix.overman.activity.overman.order.CompleteOrderInfoActivity;
import com.misanix.overman.adapter.dating.CompleteAdapter;
import com.misanix.overman.bean.OrderListean;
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

/**
 * 已完成 订单的fragment
 */
public class CompleteFragment extends LazyLoadFragment {
    Unbinder unbinder;
    @BindView(R.id.list_recy)
    RecyclerView listRecy;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    CompleteAdapter adapter;
    /**
     * Next page to request, starting at 1; resume and pull-down reset it, pull-up increments it,
     * and a failed request takes it back by one.
     */
    int page = 1;
    /**
     * Total orders as last reported by a successful non-empty response; while it is 0, pull-up
     * computes zero pages and shows only the end toast.
     */
    int totalCount;
    int zongPage;
    /**
     * Accumulated rows of all loaded pages; the adapter was built around this list object, so
     * changes show once it is notified.
     */
    List<OrderListean.DataBean> dataList =new ArrayList<>();
    @Override
    protected int setContentView() {
        return R.layout.fragment_list;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must precede initAdapter and initFresh, because both dereference the view fields this
        // call assigns.
        unbinder = ButterKnife.bind(this,view);
        initAdapter();
        initFresh();
        return view;
    }

    /**
     * Intentionally empty here; onResume starts every load.
     */
    @Override
    protected void lazyLoad() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Emptying the list first means a return from the detail screen never shows rows from
        // before; page 1 is fetched fresh.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
    }

    private void initData() {
        // Neither outside touches nor back close the dialog, so input is blocked until the request
        // ends in either callback.
        Dialog dialog = DialogUIUtils.showLoading(getActivity(),"加载中...",
                false,true,true,false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        // The requested limit of 10 must equal the divisor 10 in the pull-up page count.
        map.put("limit","10");
        map.put("ststus","4");   //4  已完成的订单

        // Form fields page, limit and status are posted with the saved "token" preference (null if
        // unset) in the Authentication-Token header.
        OkHttpUtils.post()
                .url(HTTPUrl.orderList)
                .addHeader("Authentication-Token",
                        SharePreUtil.getString(getActivity(),"token",null))
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the dialog closes, the user is told, and the next pull asks for the
                // same page again.
                dialog.dismiss();
                page--;
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                OrderListean orderListean = new Gson().fromJson(response, OrderListean.class);
                // A non-"200" code, or empty data, shows the empty layout and hides the list while
                // no rows are held.
                if (orderListean.getCode().equals("200") && !orderListean.getData().isEmpty()){
                    // Each non-empty page refreshes totalCount, keeping the pull-up bound current.
                    totalCount = orderListean.getCount();
                    layoutEmpty.setVisibility(View.GONE);
                    listRecy.setVisibility(View.VISIBLE);
                    for (int i=0; i<orderListean.getData().size();i++){
                        dataList.add(orderListean.getData().get(i));
                    }
                    // The adapter already references dataList; the same object goes through
                    // getData before notifying.
                    adapter.getData(dataList);
                    adapter.notifyDataSetChanged();
                }else if (dataList.isEmpty()) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    listRecy.setVisibility(View.GONE);
                }


            }
        });
    }

    private void initAdapter(){
        adapter = new CompleteAdapter(getActivity(),dataList);
        listRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecy.setAdapter(adapter);
        adapter.setOnClickListener(new CompleteAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(int position, String orderCode) {
                if (orderCode != null){
                    // orderCode,  orderType  订单状态
                    Intent intent = new Intent(getActivity(), CompleteOrderInfoActivity.class);
                    intent.putExtra("orderCode",orderCode);
                    // Reuses status "4" from the list request as orderType, next to the tapped
                    // row's orderCode.
                    intent.putExtra("orderType","4");
                    startActivity(intent);
                }else {
                    PrettyBoy.showShortToastCenter("订单异常");
                }
            }
        });
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The pull-down reload begins after 1000 ms, and the refresh indicator finishes
                // another 1000 ms later regardless of the request.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the fragment has lost its activity during the one-second wait, the
                        // reload is skipped.
                        if (getActivity() == null) return;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData();
                        refreshlayout.finishRefresh(1000);
                    }
                },1000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // Incrementing page before the check leaves it raised after the last page,
                        // so every additional pull-up just shows the end toast until a pull-down
                        // resets it.
                        page++;
                        // zongPage is totalCount / 10 rounded up: 15 orders leave 15 % 10 = 5, so
                        // 1 + 1 = 2 pages and page 3 is refused; 10 orders make exactly 1 page.
                        zongPage = totalCount / 10;
                        if (totalCount % 10 == 0){
                            zongPage = totalCount / 10 ;
                            if (page <= zongPage){
                                initData();
                            }else {
                                Toast.makeText(getActivity(),"已经到底了",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            zongPage = totalCount / 10 + 1;
                            if (page <= zongPage){
                                initData();
                            }else {
                                Toast.makeText(getActivity(),"已经到底了",Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The load-more indicator finishes 1000 ms later in both branches.
                        refreshlayout.finishLoadmore(1000);
                    }
                },1000);
            }
        });
    }
}
