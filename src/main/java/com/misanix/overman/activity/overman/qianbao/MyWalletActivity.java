/*
 * Shows the user's wallet balance and a paged list of wallet records, loaded from the server ten
 * at a time. addData wires the list adapter and the pull-to-refresh handlers, resets to page 1 and
 * loads it. initData posts the page and limit with the stored token, then appends the returned
 * rows to dataList, the list the adapter was built on. The page field is shared by the refresh,
 * load-more and response paths: refresh sets it to 1, load-more raises it, and a response counts
 * only if its page still matches.
 */
package com.misanix.overman.activity.overman.qianbao;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.adapter.me.WalletDetailAdapter;
import com.misanix.overman.bean.QianBaoListBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//我的钱包
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.wallet_recy)
    RecyclerView walletRecy;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    /**
     * This is the same list instance passed to the adapter in initAdapter; responses append to it
     * and refresh clears it, and the adapter is notified after each change.
     */
    List<QianBaoListBean.DataBean> dataList = new ArrayList<>();
    WalletDetailAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number of the latest request; it starts at 1 and is changed by refresh, by load-more
     * and by a failed load-more.
     */
    int page = 1;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Total record count from the last successful non-empty response; it stays 0 until one
     * arrives, and then load-more reports the end at once.
     */
    int totalCount;
    /**
     * Last page number, derived from totalCount in load-more.
     */
    int zongPage;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    protected ImmersionBar mImmersionBar;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addData() {
        tvTitleName.setText("我的钱包");
        // The adapter must exist before initData runs, since the response handler notifies it.
        initAdapter();
        initFresh();
        initImmersionBar();
        // Reset so the first request asks for page 1 into an empty list.
        page = 1;
        dataList.clear();
        initData();
    }

    /**
     * Requests the current page and appends its rows. A reply that arrives after a refresh has
     * reset the page is dropped.
     */
    private void initData() {
        // The page this request asked for, kept final so the callback can compare it with page
        // when the reply arrives. A refresh that resets page to 1 after a page-3 request makes the
        // page-3 reply stale. So does a load-more that raises page before a page-1 reply lands.
        final int asked = page;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // This page size of 10 must match the divisor load-more uses to find the last page.
        map.put("limit", "10");
        OkHttpUtils.post().url(HTTPUrl.SearchCashWithdrawalList)
                .addHeader("Authentication-Token", SharePreUtil.getString(this, "token", null))
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("devlog", "列表失败————" + e);
                // A lost load-more page is asked for again by the next pull.
                if (asked == page && page > 1) page--;
                Toast.makeText(MyWalletActivity.this, "网络连接失败，请连接网络....", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("devlog", "列表成功————" + response);
                if (asked != page) return;
                QianBaoListBean bean = new Gson().fromJson(response, QianBaoListBean.class);
                // A success code with an empty data array is treated the same as a failure.
                if (bean.getCode().equals("200") && bean.getData().size() > 0) {
                    // Kept for the last-page check in load-more.
                    totalCount = bean.getCount();
                    // The balance comes from userPrice when rows arrive, but from ordermoney in
                    // the empty case below.
                    tvMoney.setText("" + bean.getUserPrice());
                    layoutEmpty.setVisibility(View.GONE);
                    walletRecy.setVisibility(View.VISIBLE);
                    for (int i = 0; i < bean.getData().size(); i++) {
                        dataList.add(bean.getData().get(i));
                    }
                    // Hands the grown list to the adapter, then redraws every row.
                    adapter.getData(dataList);
                    adapter.notifyDataSetChanged();
                } else if (dataList.isEmpty()) {
                    tvMoney.setText("" + bean.getOrdermoney());
                    layoutEmpty.setVisibility(View.VISIBLE);
                    // Reached only with no rows loaded, so a later page that came back empty or
                    // refused hides none.
                    walletRecy.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.lan)
                .barAlpha(0.5f)  //透明度
                .navigationBarColor(R.color.lan)  //导航栏颜色
                .statusBarDarkFont(false, 0.2f)//状态栏字体颜色  0.2表示透明度
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    private void initAdapter() {
        // Built on dataList, so later appends only need a notify.
        adapter = new WalletDetailAdapter(this, dataList);
        walletRecy.setLayoutManager(new LinearLayoutManager(this));
        walletRecy.setAdapter(adapter);
    }


    /**
     * The generated binding attaches this to the back layout, so tapping it closes the wallet
     * screen.
     */
    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Both handlers wait one second before acting. Each then tells the layout to finish its
     * animation one second later, whether or not the request has answered.
     */
    private void initFresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and notifying before the request empties the list on screen at
                        // once. Page 1 is then set, so initData asks for the first page and drops
                        // any reply still pending for a later one.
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
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the check, so on the last page the next pull tests one
                        // page past it. When that test fails the value stays raised, and later
                        // pulls keep showing the end message.
                        page++;
                        zongPage = totalCount / 10;
                        // zongPage is totalCount divided by 10, rounded up: 20 records give 2
                        // pages, and 25 records give 25/10 + 1 = 3, so page 3 loads and page 4
                        // shows the end message. With totalCount still 0, zongPage is 0 and any
                        // load-more ends at once.
                        if (totalCount % 10 == 0) {
                            zongPage = totalCount / 10;
                            if (page <= zongPage) {
                                initData();
                            } else {
                                Toast.makeText(MyWalletActivity.this, "已经到底了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            zongPage = totalCount / 10 + 1;
                            if (page <= zongPage) {
                                initData();
                            } else {
                                Toast.makeText(MyWalletActivity.this, "已经到底了", Toast.LENGTH_SHORT).show();
                            }
                        }
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });
    }
}
