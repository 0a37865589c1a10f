/*
 * Shows the signed-in user's orders of every status as a paged list of 10 rows per request. The
 * list reloads from the first page whenever the fragment resumes or is pulled down, and the next
 * page is appended when it is pulled up. onCreateView binds the views and wires the adapter and
 * both pull listeners. onResume and the pull handlers set the shared page counter and call
 * initData, whose callback appends rows to dataList, the same list object the adapter was built
 * with. totalCount, kept from the last non-empty successful response, decides whether a pull-up
 * may ask for another page.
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
 * 全部订单的 Fragment
 */
public class AllOrderFragment extends LazyLoadFragment {
    Unbinder unbinder;
    @BindView(R.id.list_recy)
    RecyclerView listRecy;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ShouHouAdapter adapter;
    /**
     * One-based page number sent to the server: reset to 1 on resume and pull-down, raised by
     * pull-up and lowered again when a request fails.
     */
    int page = 1;
    /**
     * Server-reported order total, set only from responses with code "200" and non-empty data;
     * while it is still 0 a pull-up computes zero pages and only shows the end toast.
     */
    int totalCount;
    int zongPage;
    /**
     * Rows loaded so far across pages; the adapter receives this same list object at construction,
     * so clearing or appending here changes what it shows once notified.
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
        // Binding must come before initAdapter and initFresh, which reach listRecy and
        // refreshLayout through the bound fields and would find them null otherwise.
        unbinder = ButterKnife.bind(this,view);
        initAdapter();
        initFresh();
        return view;
    }

    /**
     * Left empty; loading here is started from onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Clearing and notifying before the request keeps rows of an earlier load off screen, so
        // coming back from the detail screen always rebuilds page 1.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
    }

    private void initData() {
        // The loading dialog ignores outside touches and the back key, so it blocks the screen
        // until onError or onResponse dismisses it.
        Dialog dialog = DialogUIUtils.showLoading(getActivity(),"加载中...",
                false,true,true,false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        // This page size of 10 has to stay equal to the divisor 10 in the pull-up handler, or the
        // page count there comes out wrong.
        map.put("limit","10");
        map.put("ststus","6");   //6  全部订单

        // Posts page, limit and status as form parameters, with the stored "token" preference
        // (null if none was saved) sent in the Authentication-Token header; the outcome arrives in
        // the StringCallback.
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
                // A code other than "200", or an empty data list, shows the empty layout while no
                // rows are held; a later empty page keeps the rows already shown.
                if (orderListean.getCode().equals("200") && !orderListean.getData().isEmpty()){
                    // The total is refreshed from every non-empty page, so the pull-up check uses
                    // the most recent count.
                    totalCount = orderListean.getCount();
                    layoutEmpty.setVisibility(View.GONE);
                    listRecy.setVisibility(View.VISIBLE);
                    for (int i=0; i<orderListean.getData().size();i++){
                        dataList.add(orderListean.getData().get(i));
                    }
                    // The adapter already holds dataList; getData is handed the same object again
                    // before the redraw.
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
        adapter = new ShouHouAdapter(getActivity(),dataList);
        listRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecy.setAdapter(adapter);
        adapter.setOnClickListener(new ShouHouAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(int position, String orderCode) {
                if (orderCode != null){
                    // orderCode,  orderType  订单状态
                    Intent intent = new Intent(getActivity(), CompleteOrderInfoActivity.class);
                    intent.putExtra("orderCode",orderCode);
                    // Passes the same status value "6" that initData sends, alongside the tapped
                    // row's orderCode.
                    intent.putExtra("orderType","6");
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
                // The reload starts 1000 ms after the pull, and the refresh indicator is told to
                // close another 1000 ms later no matter when the request returns.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable fires a second after the gesture; if the fragment has lost
                        // its activity by then, nothing is cleared or loaded.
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
                        // page is raised before the check, so past the last page it stays raised
                        // and every further pull-up only shows the end toast until a pull-down
                        // resets it.
                        page++;
                        // zongPage works out to totalCount / 10 rounded up: with 23 orders, 23 %
                        // 10 is 3, so zongPage is 2 + 1 = 3 and page 4 gets the toast; with 20
                        // orders it is exactly 2.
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
                        // The load-more indicator closes 1000 ms after this point, whether or not
                        // a request was sent.
                        refreshlayout.finishLoadmore(1000);
                    }
                },1000);
            }
        });
    }
}
