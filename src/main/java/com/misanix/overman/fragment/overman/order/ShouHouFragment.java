/*
 * Shows a paged list of orders fetched with status value "6", ten per page, in a pull-to-refresh
 * RecyclerView, and opens a detail screen when an order is tapped. onCreateView binds the views,
 * then sets up the adapter and refresh listeners. onResume and pull-to-refresh clear dataList and
 * request page 1, while load-more advances page and requests the next one. Each reply in initData
 * appends to the shared dataList, which the adapter also holds, and updates totalCount, which
 * load-more uses to decide whether another page exists. Data loads on every resume rather than
 * through the empty lazyLoad.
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
import com.misanix.overman.adapter.dating.ShouHouAdapter;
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
 * 描述：售后 订单列表
 */
public class ShouHouFragment extends LazyLoadFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by the binding's unbind.
     */
    @BindView(R.id.list_recy)
    RecyclerView listRecy;
    /**
     * Handle returned by ButterKnife.bind; calling its unbind clears the three bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //*****************************************加载更多*****************************
    int totalCount;//总条数
    /**
     * 1-based page index sent as "page". It is reset to 1 on resume and refresh, raised by
     * load-more and lowered when a request fails.
     */
    int page = 1;//当前页
    /**
     * Page count that load-more derives from totalCount, rounding up: 23 items gives 3 pages, 20
     * gives 2.
     */
    int zongPage;//总页数
    //*****************************************加载更多*****************************
    ShouHouAdapter adapter;
    /**
     * Same list instance passed to the adapter, so clearing or appending here changes what the
     * adapter shows once it is notified.
     */
    List<OrderListean.DataBean> dataList = new ArrayList<>();

    @Override
    protected int setContentView() {
        // Layout resource handed to the LazyLoadFragment base.
        return R.layout.fragment_list;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view. ButterKnife must bind before initAdapter and
        // initFresh, because both use listRecy and refreshLayout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        initFresh();
        return view;
    }

    @Override
    public void onResume() {
        // Runs on first show and on each return, for example back from the detail activity, so the
        // list is rebuilt from page 1. Clearing and notifying first keeps stale rows off screen
        // while the request is pending.
        super.onResume();
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
    }

    /**
     * 请求数据
     */
    private void initData() {
        // Modal loading dialog. Both cancel flags are off so the user cannot dismiss it, and each
        // callback dismisses it first.
        Dialog dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);// 点击加载框以外的区域
        dialog.setCancelable(false);// 按返回键是否取消
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", "10");
        // The "ststus" value selects which orders the server returns; the same "6" is sent as
        // orderType when a detail screen opens.
        map.put("ststus", "6");
        // The token saved under "token" goes in the Authentication-Token header; if none is
        // stored, the default passed is null.
        OkHttpUtils.post().url(HTTPUrl.orderList).addHeader("Authentication-Token", SharePreUtil.getString(getActivity(), "token", null))
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                // Steps page back so the next load-more asks for the same page again.
                page--;
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                // The whole reply is parsed with Gson into OrderListean. A code other than "200"
                // or an empty data list takes the else branch.
                OrderListean orderListean = new Gson().fromJson(response, OrderListean.class);

                // An empty page shows the empty view only when no earlier pages are in the list.
                if (orderListean.getCode().equals("200") && !orderListean.getData().isEmpty()) {
                    // Only a non-empty page updates totalCount, so until one arrives it stays 0
                    // and load-more finds no further page.
                    totalCount = orderListean.getCount();
                    layoutEmpty.setVisibility(View.GONE);
                    listRecy.setVisibility(View.VISIBLE);
                    for (int i = 0; i < orderListean.getData().size(); i++) {
                        dataList.add(orderListean.getData().get(i));
                    }
                    // Hands the adapter the same dataList it was built with, then redraws all
                    // rows.
                    adapter.getData(dataList);
                    adapter.notifyDataSetChanged();
                } else if (dataList.isEmpty()) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    listRecy.setVisibility(View.GONE);
                }


            }
        });

    }

    private void initAdapter() {
        adapter = new ShouHouAdapter(getActivity(), dataList);
        listRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecy.setAdapter(adapter);
        adapter.setOnClickListener(new ShouHouAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(int pos, String orderCode) {
                // A null orderCode shows a toast instead of opening the detail screen.
                if (orderCode != null) {
                    Intent intent = new Intent(getActivity(), CompleteOrderInfoActivity.class);
                    intent.putExtra("orderCode", orderCode);
                    intent.putExtra("orderType", "6");
                    startActivity(intent);
                } else {
                    PrettyBoy.showShortToastCenter("订单异常");
                }
            }
        });
    }

    private void initFresh() {
        //控制刷新、加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The work waits 1000 ms; the getActivity check skips it if the fragment was
                // detached in the meantime.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData();
                        // Ends the refresh animation after another 1000 ms, regardless of when the
                        // reply arrives.
                        refreshlayout.finishRefresh(1000);
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // page is incremented before the check. With totalCount 23, zongPage is 3,
                        // so a request for page 4 shows the end toast instead, and page stays at
                        // 4.
                        page += 1;
                        zongPage = totalCount / 10;
                        if (totalCount % 10 == 0) {
                            zongPage = totalCount / 10;
                            if (page <= zongPage) {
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


                        // Closes the load-more indicator whether or not a request was sent.
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });
    }
}
