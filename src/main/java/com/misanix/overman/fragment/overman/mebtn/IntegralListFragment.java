/*
 * Lists one kind of point record, chosen by the subclass through type(), in pages of ten. The list
 * is reset and page 1 requested on lazyLoad and on pull-to-refresh; load-more advances page and
 * requests it only while it is within the page count derived from totalCount. Each answer is
 * appended to dataList, which the adapter shows, and the empty view appears only when no rows
 * exist at all.
 */
package com.misanix.overman.fragment.overman.mebtn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.misanix.overman.R;
import com.misanix.overman.adapter.me.IntegralAdapter;
import com.misanix.overman.bean.IntegralBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.LazyLoadFragment;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The point records of one kind (integralInfList "type": 1 income, 2 expense), ten per page, with
 * pull-to-refresh and load-more.
 */
public abstract class IntegralListFragment extends LazyLoadFragment {

    RecyclerView listRecy;
    LinearLayout layoutEmpty;
    SmartRefreshLayout refreshLayout;
    /**
     * Owned here and shared with the adapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    List<IntegralBean.DataBean> dataList = new ArrayList<>();
    IntegralAdapter adapter;
    /**
     * 1-based page number sent to the server; advanced by load-more and reset to 1 on refresh.
     */
    int page = 1;
    /**
     * Total records reported by the last non-empty answer; it stays 0 until one arrives, which
     * makes the page count 0.
     */
    int totalCount;
    int zongPage;

    /** The kind of record this tab lists. */
    protected abstract String type();

    @Override
    protected int setContentView() {
        return R.layout.fragment_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        listRecy = view.findViewById(R.id.list_recy);
        layoutEmpty = view.findViewById(R.id.layout_empty);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        adapter = new IntegralAdapter(getActivity(), dataList);
        listRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecy.setAdapter(adapter);
        initFresh();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Clears before asking for page 1, since onResponse appends and would otherwise duplicate
        // rows.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "10");
        map.put("type", type());
        // Sends the token saved under "token" as the Authentication-Token header, with page, a
        // limit of 10 that matches the page math in load-more, and type().
        OkHttpUtils.post().url(HTTPUrl.integralInfList)
                .addHeader("Authentication-Token", SharePreUtil.getString(getActivity(), "token", null))
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the page++ of a failed load-more, so the next attempt asks for the same
                // page again.
                page--;
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                IntegralBean bean = new Gson().fromJson(response, IntegralBean.class);
                // An empty page or a non-200 code leaves rows already shown in place; only an
                // empty dataList switches to the empty view.
                if (bean.getCode().equals("200") && bean.getData().size() > 0) {
                    totalCount = bean.getCount();
                    layoutEmpty.setVisibility(View.GONE);
                    listRecy.setVisibility(View.VISIBLE);
                    dataList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else if (dataList.isEmpty()) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    listRecy.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits one second before clearing and reloading; finishRefresh(1000) then closes
                // the header after another second, whatever the request's outcome.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        // Total pages from the count, 10 to a page, rounded up.
                        zongPage = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
                        // With totalCount 25, 25 % 10 is 5, so zongPage is 3; pages 2 and 3 load,
                        // and a fourth pull gives page 4, shows the end toast and requests
                        // nothing.
                        if (page <= zongPage) {
                            initData();
                        } else {
                            Toast.makeText(getActivity(), "已经到底了", Toast.LENGTH_SHORT).show();
                        }
                        // Closes the footer after one second whether or not a request was sent.
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });
    }
}
