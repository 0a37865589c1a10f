/*
 * Shows a paged list of orders fetched from HTTPUrl.SearchorderList ten rows at a time, with
 * pull-to-refresh, load-more and a tap that opens the order detail screen. onCreateView binds the
 * views and creates the adapter and refresh listeners, so it must run before onResume, which
 * resets to page 1, clears the list and calls initData. initData posts the page number with the
 * stored token and appends the returned rows to dataList, the same list instance the adapter was
 * built with. Load-more raises page and fetches only while page stays within the page count
 * derived from the server's total, and a failed request lowers page again.
 */
package com.misanix.overman.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misanix.overman.R;
import com.misanix.overman.activity.overman.order.MeOrderInfoActivity;
import com.misanix.overman.adapter.dating.DaTingServiceListAdapter;
import com.misanix.overman.bean.JieDanBean;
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

public class WaitFragment extends LazyLoadFragment {

    @BindView(R.id.list_recy)
    RecyclerView listRecy;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_yuyue_click)
    TextView tvYuyueClick;
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;

    protected ImmersionBar mImmersionBar;
    /**
     * Created in initAdapter; onResume and every callback call it, so it is null until
     * onCreateView has run.
     */
    DaTingServiceListAdapter adapter;
    /**
     * Shared by reference with the adapter, so each clear or append here must be followed by
     * notifyDataSetChanged to keep the list on screen in step.
     */
    List<JieDanBean.DataBean> dataList = new ArrayList<>();

    /**
     * Only styles the system bars; loading the data is left to onResume.
     */
    @Override
    protected void lazyLoad() {
        initImmersionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A return to the screen always reloads from the first page, dropping any pages loaded
        // earlier.
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    /**
     * 1-based page number sent to the server; load-more increments it before fetching and onError
     * decrements it after a failure.
     */
    int page = 1;
    /**
     * Total page count, recomputed from totalCount on each load-more.
     */
    int zongPage;
    /**
     * Row count reported by the last successful response; it stays 0 until the first success.
     */
    int totalCount;

    private void initData() {

        // The loading dialog cannot be cancelled by the user, so it stays up until one of the two
        // callbacks dismisses it.
        Dialog dialog = DialogUIUtils.showLoading(getActivity(), "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The page size of 10 must match the divisor 10 used in the load-more page count.
        map.put("limit", "10");

        OkHttpUtils.post().url(HTTPUrl.SearchorderList).addHeader("Authentication-Token", SharePreUtil.getString(getActivity(), "token", null)).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                // Undoes the load-more increment so that the next attempt asks for the same page
                // again.
                page--;
                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                // The dialog is dismissed before this check, so it closes even when the fragment
                // has lost its activity; parsing and view updates are skipped in that case.
                if (getActivity() == null) return;
                JieDanBean bean = new Gson().fromJson(response, JieDanBean.class);
                // A code other than "200", or a page with no items, shows the empty layout and
                // hides the list while no rows are held.
                if (bean.getCode().equals("200") && !bean.getData().isEmpty()) {

                    layoutEmpty.setVisibility(View.GONE);
                    listRecy.setVisibility(View.VISIBLE);

                    // Taken from every successful non-empty response; load-more uses it to decide
                    // whether another page exists.
                    totalCount = bean.getCount();

                    // Rows are appended, not replaced, so on a load-more the new page lands after
                    // the rows already shown.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        dataList.add(bean.getData().get(i));
                    }


                    // Passes the shared list to the adapter before the redraw.
                    adapter.getData(dataList);
                    adapter.notifyDataSetChanged();

                } else if (dataList.isEmpty()) {
                    // Only when nothing is loaded yet; an empty later page leaves the existing
                    // rows visible.
                    layoutEmpty.setVisibility(View.VISIBLE);
                    listRecy.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Styles the status and navigation bars for this fragment using ImmersionBar's chained
     * builder, which takes effect at init().
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);

        mImmersionBar

                //设置状态栏颜色，默认为白色
                .statusBarColor(R.color.white)
                .barAlpha(0.5f)
                .navigationBarColor(R.color.white)
                //底部导航栏颜色

                //状态栏字体是深色，不写默认为亮色
                .statusBarDarkFont(true, 0.2f)
                //解决软键盘与底部输入框冲突问题
                .keyboardEnable(true)
                //单独指定软键盘模式
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                //和statusBarColor配合使用，解决布局与状态栏重叠问题
                .fitsSystemWindows(true)
                //解决android4.4有导航栏的情况下，底部多出一条线的问题
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    /**
     * Supplies the layout that the base class inflates in super.onCreateView.
     */
    @Override
    protected int setContentView() {
        return R.layout.fragment_wait_list;
    }


    /**
     * The order matters: views must be bound before they are touched, and initAdapter must run
     * before initFresh and onResume use the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The title bar's back button is hidden because this screen is shown as a tab.
        layoutBack.setVisibility(View.GONE);
        tvTitleName.setText("待服务");
        initAdapter();
        initFresh();
        return view;
    }

    private void initAdapter() {
        // Passing dataList itself, not a copy, is what lets later clears and appends show up after
        // notifyDataSetChanged.
        adapter = new DaTingServiceListAdapter(getActivity(), dataList);

        listRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecy.setAdapter(adapter);


        adapter.setOnOrderInfoClickListener(new DaTingServiceListAdapter.OnClickListener() {
            @Override
            public void onOrderInfoListener(int i, String orderCode) {

                // A row without an order code shows an error toast instead of opening a detail
                // screen with no code.
                if (orderCode != null) {
                    Intent intent = new Intent(getActivity(), MeOrderInfoActivity.class);
                    intent.putExtra("orderCode", orderCode);
                    // The detail screen receives the order code and a fixed orderType of "0" for
                    // orders opened from this list.
                    intent.putExtra("orderType", "0");
                    startActivity(intent);
                } else {
                    PrettyBoy.showShortToastCenter("订单异常");
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound views; the binding's unbind throws IllegalStateException if it is
        // called twice.
        unbinder.unbind();
    }

    private void initFresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload waits one second after the pull gesture; by then the fragment may be
                // detached, hence the activity check inside.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // Clears and redraws before fetching so that old rows are not mixed with
                        // the fresh first page.
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData();
                        // Tells the refresh header to close one second later, independent of when
                        // the request actually finishes.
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

                        // The increment happens before the bounds check, so page already points at
                        // the requested page when initData runs.
                        page++;
                        // Integer division rounds down; the branches below round up when there is
                        // a partial last page.
                        zongPage = totalCount / 10;

                        // Example: totalCount 30 gives 3 full pages, so a request for page 4 shows
                        // the bottom toast; totalCount 25 gives 25 / 10 + 1 = 3 pages, so page 3
                        // holds the last 5 rows.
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

                        // Closes the load-more footer after one second whether or not a request
                        // was sent.
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });
    }


}
