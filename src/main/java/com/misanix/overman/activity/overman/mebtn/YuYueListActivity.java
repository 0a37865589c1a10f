/*
 * Lists the master's training bookings ten rows a page, with pull to refresh and load more. page,
 * totalCount and dataList are shared by the two listeners, onResume and initData. Each reset
 * clears the list and goes back to page 1, and each good answer appends its rows. title, listUrl
 * and createAdapter are protected, so a subclass can override them to reuse the paging with other
 * text, another endpoint and other rows.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.adapter.me.YuYueListAdapter;
import com.misanix.overman.bean.PeiXunBean;
import com.misanix.overman.okhttp.HTTPUrl;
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
 * The master's training bookings with their audit state, paged as the grab hall is.
 */
public class YuYueListActivity extends BaseActivity {

    /**
     * 1-based. Load more raises it before a request, and a failed request lowers it again.
     */
    int page = 1;
    /**
     * Total rows on the server, from the last good answer. Until one arrives it is 0, so (0 + 9) /
     * 10 = 0 and load more stops at once.
     */
    int totalCount;
    RecyclerView.Adapter<?> adapter;
    /**
     * The adapter holds this same list object, so rows are changed here and then announced with
     * notifyDataSetChanged.
     */
    List<PeiXunBean.DataBean> dataList = new ArrayList<>();
    RecyclerView listRecy;
    View layoutEmpty;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_list;
    }

    protected String title() {
        return "我的预约";
    }

    protected String listUrl() {
        return HTTPUrl.SearchtrainingUserAuditList;
    }

    protected RecyclerView.Adapter<?> createAdapter() {
        return new YuYueListAdapter(this, dataList);
    }

    @Override
    public void addData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(title());
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listRecy = findViewById(R.id.list_recy);
        layoutEmpty = findViewById(R.id.layout_empty);
        // The adapter is built over dataList, the list initData fills.
        adapter = createAdapter();
        listRecy.setLayoutManager(new LinearLayoutManager(this));
        listRecy.setAdapter(adapter);
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared and announced before the new request, so old rows vanish at once and the
                // first page is not appended to them.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
                // The refresh spinner closes after one second, whether or not the request has
                // answered.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pages of 10: 25 rows make 3 pages
                if (page < (totalCount + 9) / 10) {
                    // Raised before the request; onError lowers it again if the request fails.
                    page++;
                    initData();
                } else {
                    // Shown when the last page is already loaded or no total is known yet.
                    Toast.makeText(YuYueListActivity.this, "已经到底了", Toast.LENGTH_SHORT).show();
                }
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, so the list matches the server again;
        // the adapter must already be set by addData.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        // Sent as strings: page 2 with limit 10 asks for rows 11 to 20.
        params.put("page", page + "");
        params.put("limit", "10");
        OkHttpUtils.post().url(listUrl())
                .addHeader("Authentication-Token", SharePreUtil.getString(this, "token", null)).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the step load more made, so the next load more asks for the same page
                // again.
                page--;
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                PeiXunBean bean = new Gson().fromJson(response, PeiXunBean.class);
                // Rows are added and totalCount updated only for code "200" with at least one row.
                if (bean.getCode().equals("200") && bean.getData().size() > 0) {
                    totalCount = bean.getCount();
                    dataList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else if (dataList.isEmpty()) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    listRecy.setVisibility(View.GONE);
                }
            }
        });
    }
}
