/*
 * Shows a paged list of orders, ten per page, fetched with the "ststus" parameter set to "1", in a
 * RecyclerView wrapped in a pull-to-refresh and load-more container. onCreateView binds the views,
 * builds the adapter over dataList and installs both refresh listeners. onResume and
 * pull-to-refresh clear dataList, reset page to 1 and call initData, which appends each successful
 * page to dataList. Load-more uses totalCount from the last non-empty response to decide whether
 * page may advance. The fields page, totalCount and dataList are shared by all of these callbacks,
 * and tapping a row opens MeOrderInfoActivity for that order.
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
import com.misanix.overman.activity.overman.order.MeOrderInfoActivity;
import com.misanix.overman.adapter.dating.RunningAdapter;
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

public class RunningFragment extends LazyLoadFragment {


    @BindView(R.id.list_recy)
    RecyclerView listRecy;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Set in onCreateView and released in onDestroy; the bound view fields stay null until
     * onCreateView has run.
     */
    Unbinder unbinder;
    /**
     * One-based page number sent to the server: raised by load-more, lowered again when a request
     * fails, reset to 1 on resume and refresh.
     */
    int page = 1;
    List<OrderListean.DataBean> dataList = new ArrayList<>();
    /**
     * Count reported by the last successful non-empty response; it stays 0 until one arrives, so
     * load-more then computes zero pages and only shows the end-of-list toast.
     */
    int totalCount;
    /**
     * Number of pages, recomputed from totalCount on each load-more.
     */
    int zongPage;
    RunningAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initAdapter and initFresh, because both use listRecy and
        // refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        initFresh();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1; clearing first keeps rows from being
        // added twice when initData appends them.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
    }

    private void initData() {
        // The loading dialog cannot be dismissed by the user; it closes only in onError or
        // onResponse.
        final Dialog dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("page", page + "");
        dataMap.put("limit", "10");
        dataMap.put("ststus", "1");
        // The token is read from shared preferences under "token", with null when absent, and is
        // sent as the Authentication-Token header.
        OkHttpUtils.post().url(HTTPUrl.orderList).addHeader("Authentication-Token", SharePreUtil.getString(getActivity(), "token", null))
                .params(dataMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                // Undoes the load-more increment so the next pull asks for the same page again.
                // After a failed first page, page drops to 0, and the next load-more requests page
                // 1.
                page--;
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                // The response can arrive after the fragment has left its activity; then the views
                // are not touched.
                if (getActivity() == null) return;
                OrderListean orderListean = new Gson().fromJson(response, OrderListean.class);
                // An empty data page shows the empty view only when no earlier pages are loaded.
                if (orderListean.getCode().equals("200") && !orderListean.getData().isEmpty()) {
                    // totalCount is updated only here, so a failed or empty response keeps the
                    // previous total for the next page check.
                    totalCount = orderListean.getCount();
                    layoutEmpty.setVisibility(View.GONE);
                    listRecy.setVisibility(View.VISIBLE);
                    for (int i = 0; i < orderListean.getData().size(); i++) {
                        dataList.add(orderListean.getData().get(i));
                    }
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
        // The adapter gets the same dataList instance that initData appends to and onResume
        // clears, so notifyDataSetChanged is enough to show those changes.
        adapter = new RunningAdapter(getActivity(), dataList);
        listRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecy.setAdapter(adapter);


        adapter.setOnClickListener(new RunningAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(int position, String orderCode) {
                // A row without an order code cannot be opened, so only a toast is shown.
                if (orderCode != null) {
                    Intent intent = new Intent(getActivity(), MeOrderInfoActivity.class);
                    intent.putExtra("orderCode", orderCode);
                    // orderType "1" is the same value as the "ststus" used in initData for this
                    // list.
                    intent.putExtra("orderType","1");
                    startActivity(intent);
                } else {
                    PrettyBoy.showShortToastCenter("订单异常");
                }
            }
        });
    }


    private void initFresh() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload waits 1000 ms after the pull; the fragment may have been detached by
                // then, hence the activity check.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData();
                        //结束下拉刷新
                        refreshlayout.finishRefresh(1000);

                    }
                }, 1000);
            }
        });

        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // page is raised before the check. When the end-of-list toast is shown it
                        // is not lowered, so each further pull moves it further past zongPage.
                        page++;
                        // Ceiling of totalCount / 10: with totalCount 25, 25 % 10 is 5, so
                        // zongPage is 3, page 3 loads and page 4 shows the toast. With totalCount
                        // 20 there are exactly 2 pages.
                        zongPage = totalCount / 10;
                        if (totalCount % 10 == 0) {
                            zongPage = totalCount / 10;
                            if (page <= zongPage) {
                                initData();
                            } else {
                                Toast.makeText(getActivity(), "已经到底了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            zongPage = (totalCount / 10) + 1;
                            if (page <= zongPage) {
                                initData();
                            } else {
                                Toast.makeText(getActivity(), "已经到底了", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The load-more indicator is closed after 1000 ms whether a request was
                        // sent or not, without waiting for the response.
                        refreshlayout.finishLoadmore(1000);

                    }
                }, 1000);
            }
        });

    }
}
