/*
 * Shows a paged list of orders waiting to be grabbed and opens OrderInfoActivity for the one the
 * user picks. addData runs first and sets up the title, adapter and refresh handlers. Every
 * onResume then clears the list and fetches page 1. initData posts page, limit and the stored
 * location with the saved token, appends the returned items to the list shared with the adapter,
 * and records the total count. Pull-to-refresh reloads page 1; load-more bumps page and fetches it
 * only while it stays within the page count derived from that total.
 */
package com.misanix.overman.activity.overman.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.adapter.dating.WaitRobAdapter;
import com.misanix.overman.bean.RobOrderBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WaitRobOrderActivity extends BaseActivity {


    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.wait_recy)
    RecyclerView waitRecy;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * page is 1-based and is the next page initData will request. totalCount is the server's item
     * count, which bounds paging.
     */
    int page = 1;
    int totalCount;
    int zongPage;
    WaitRobAdapter adapter;
    RobOrderBean bean;
    String orderCode;
    /**
     * The adapter is built on this same list instance, so appending here and then notifying is
     * enough to update the screen.
     */
    List<RobOrderBean.DataBean> dataList = new ArrayList<>();
    /**
     * addData replaces this with the Intent extra, which is null if the caller sets none. The
     * value is passed on unchanged to OrderInfoActivity.
     */
    String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_wait_rob_order;
    }

    @Override
    public void addData() {
        tvTitleName.setText("待抢单");
        type = getIntent().getStringExtra("type");
        initAdapter();
        initFresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume, including the first, refreshes the list after
        // returning from an order's detail screen. Clearing first stops the rows already shown
        // from being duplicated.
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        initData();

    }

    private void initData() {
        // The loading dialog cannot be cancelled by touch or back, so both network callbacks must
        // dismiss it.
        final Dialog dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Falls back to fixed coordinates when no location has been saved.
        String latitude = SharePreUtil.getString(WaitRobOrderActivity.this, "latitude", "39.909178");
        String longitude = SharePreUtil.getString(WaitRobOrderActivity.this, "longitude", "116.397454");
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // The page size is fixed at 10, the same divisor the load-more page calculation uses.
        map.put("limit", "10");
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        OkHttpUtils.post().url(HTTPUrl.SearchorderShifuList)
                .addHeader("Authentication-Token", SharePreUtil.getString(this, "token", null)).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                page--;
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                Log.e("chen", "————成功带" + response);
                bean = new Gson().fromJson(response, RobOrderBean.class);
                // Only a code of 200 with at least one item appends data and shows the list again.
                // Any other response shows the empty layout and hides the list while no rows are
                // held.
                if (bean.getCode().equals("200") && bean.getData().size() > 0) {
                    totalCount = bean.getCount();
                    layoutEmpty.setVisibility(View.GONE);
                    waitRecy.setVisibility(View.VISIBLE);
                    // Items are appended, not replaced, so pages accumulate until a refresh or
                    // resume clears dataList.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        dataList.add(bean.getData().get(i));
                    }
                    adapter.getData(dataList);
                    adapter.notifyDataSetChanged();
                } else if (dataList.isEmpty()) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    waitRecy.setVisibility(View.GONE);
                }
            }
        });
    }


    private void initAdapter() {
        adapter = new WaitRobAdapter(this, dataList);
        waitRecy.setLayoutManager(new LinearLayoutManager(this));
        waitRecy.setAdapter(adapter);
        adapter.setOnRobClickListener(new WaitRobAdapter.OnClickListener() {
            @Override
            public void onRobClickListener(int position, String orderCode) {
                // A null order code shows an error toast instead of opening the detail screen.
                if (orderCode != null) {
                    Intent intent = new Intent(WaitRobOrderActivity.this, OrderInfoActivity.class);
                    intent.putExtra("orderCode", orderCode);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else {
                    PrettyBoy.showShortToastCenter("订单异常");
                }
            }
        });
    }

    @OnClick({R.id.layout_back})
    public void onViewClicked() {
        finish();
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload is delayed by one second, and finishRefresh gets its own one-second
                // delay before the header closes.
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
                        // page is incremented before the bound check, so it keeps advancing even
                        // after the end has been reached.
                        page++;
                        // Total pages from the item count, 10 items per page
                        if (totalCount % 10 == 0) {
                            // Example: totalCount 20 gives zongPage 2, so page 2 loads and page 3
                            // shows the end toast.
                            zongPage = totalCount / 10;
                            if (page <= zongPage) {
                                initData();
                            } else {
                                Toast.makeText(WaitRobOrderActivity.this, "已经到底了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Example: totalCount 25 gives 25 / 10 + 1 = 3 pages, so load-more
                            // fetches pages 2 and 3, then shows the end toast.
                            zongPage = totalCount / 10 + 1;
                            if (page <= zongPage) {
                                initData();
                            } else {
                                Toast.makeText(WaitRobOrderActivity.this, "已经到底了", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Runs whether or not a request was started and closes the footer after
                        // one second; any started request completes later on its own.
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });
    }

}
