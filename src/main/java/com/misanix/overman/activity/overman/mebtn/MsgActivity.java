/*
 * Pages through messages ten at a time with token-authenticated POSTs. initData requests the
 * current page and appends non-empty "200" results. Pull-to-refresh clears the list and reloads
 * page 1. Load-more advances page and stops once it passes the page total derived from the last
 * count. page, totalCount and zongPage are shared between the listeners and the request callbacks.
 * Both listeners wait 1000 ms before acting.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.adapter.dating.MsgListAdapter;
import com.misanix.overman.bean.MsgListBean;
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
 * The master's messages, ten per page; MsgListAdapter marks one read when it is tapped.
 */
public class MsgActivity extends BaseActivity {

    RecyclerView listRecy;
    LinearLayout layoutEmpty;
    SmartRefreshLayout refreshLayout;
    List<MsgListBean.DataBean> dataList = new ArrayList<>();
    MsgListAdapter adapter;
    /**
     * 1-based number of the page last requested.
     */
    int page = 1;
    /**
     * Taken from the last successful answer. It stays 0 until one arrives, so a load-more before
     * then gives zongPage 0 and only shows the end toast.
     */
    int totalCount;
    /**
     * Recomputed on every load-more from totalCount.
     */
    int zongPage;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void addData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("消息中心");
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listRecy = findViewById(R.id.list_recy);
        layoutEmpty = findViewById(R.id.layout_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        adapter = new MsgListAdapter(this, dataList);
        listRecy.setLayoutManager(new LinearLayoutManager(this));
        listRecy.setAdapter(adapter);
        initFresh();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "10");
        OkHttpUtils.post().url(HTTPUrl.messageList)
                .addHeader("Authentication-Token", SharePreUtil.getString(this, "token", null))
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls back the increment made by load-more, so the next attempt asks for the
                // same page.
                page--;
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                MsgListBean bean = new Gson().fromJson(response, MsgListBean.class);
                // A non-200 or empty page after earlier pages keeps what is shown; the empty
                // layout appears only when nothing has been loaded.
                if (bean.getCode().equals("200") && bean.getData().size() > 0) {
                    totalCount = bean.getCount();
                    layoutEmpty.setVisibility(View.GONE);
                    listRecy.setVisibility(View.VISIBLE);
                    dataList.addAll(bean.getData());
                    // Hands the grown list back to the adapter through its getData.
                    adapter.getData(dataList);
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
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before resetting page to 1 makes the reloaded first page
                        // replace the list instead of being appended to it.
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
                        // Incremented before the check, so the test below is against the page
                        // about to be requested.
                        page++;
                        // Total pages from the count, 10 to a page, rounded up.
                        zongPage = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
                        // Example: a count of 23 gives zongPage 3; load-mores request pages 2 and
                        // 3, and the next one reaches 4 and only shows the end toast.
                        if (page <= zongPage) {
                            initData();
                        } else {
                            Toast.makeText(MsgActivity.this, "已经到底了", Toast.LENGTH_SHORT).show();
                        }
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });
    }
}
