/*
 * Shows a paged ranking of workers fetched from the searchMasterWorker endpoint, ten entries per
 * request, with the first three entries of the first page placed in fixed podium slots and every
 * entry listed in a RecyclerView. addData sets up the adapter and the pull-to-refresh and
 * load-more listeners, then sends the first request. dataList is shared with PaiHangAdapter and
 * only grows as responses arrive. Pull-to-refresh clears it and goes back to page 1. Load-more
 * asks for the next page until page passes the page total derived from the server's count. A
 * non-200 code or an empty data list shows the empty layout while nothing is listed.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.adapter.me.PaiHangAdapter;
import com.misanix.overman.bean.ShiFuPangHangBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShiFuRankingActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.img_pai_hang_02)
    ImageView imgPaiHang02;
    @BindView(R.id.img_pai_hang_03)
    ImageView imgPaiHang03;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_name_02)
    TextView tvName02;
    @BindView(R.id.rating_bar_02)
    RatingBar ratingBar02;
    @BindView(R.id.tv_order_num_02)
    TextView tvOrderNum02;
    @BindView(R.id.img_pai_hang_01)
    ImageView imgPaiHang01;
    @BindView(R.id.tv_name_01)
    TextView tvName01;
    @BindView(R.id.rating_bar_01)
    RatingBar ratingBar01;
    @BindView(R.id.tv_order_num_01)
    TextView tvOrderNum01;
    @BindView(R.id.tv_name_03)
    TextView tvName03;
    @BindView(R.id.rating_bar_03)
    RatingBar ratingBar03;
    @BindView(R.id.tv_order_num_03)
    TextView tvOrderNum03;
    @BindView(R.id.layout_02)
    LinearLayout layout02;
    @BindView(R.id.layout_03)
    LinearLayout layout03;
    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.layout_01)
    LinearLayout layout01;
    /**
     * Built over dataList in initAdapter; each successful response appends to dataList, then hands
     * the list over through getData and notifyDataSetChanged.
     */
    PaiHangAdapter adapter;
    /**
     * Collects entries across pages; only addData and pull-to-refresh clear it, so load-more
     * results are appended after earlier pages.
     */
    List<ShiFuPangHangBean.DataBean> dataList = new ArrayList<>();
    /**
     * Page number sent with each request; the first request sends 1, refresh sets it to 1, and
     * load-more increments it before checking it against zongPage.
     */
    int page = 1;
    /**
     * Set from bean.getCount() on each successful non-empty response and used only to derive
     * zongPage.
     */
    int totalCount;
    /**
     * Number of 10-entry pages implied by totalCount, recomputed on every load-more.
     */
    int zongPage;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void addData() {
        tvTitleName.setText("师傅排行");

        // Cleared before the adapter is built so the list starts empty whenever addData runs.
        dataList.clear();
        // initAdapter must run before initData, because the response callback calls
        // adapter.getData.
        initAdapter();
        initFresh();
        initData();

        // Loads the logo into the second podium image, clipped to a circle through
        // RoundedBitmapDrawable.setCircular; if a response has two or more entries,
        // PrettyBoy.addYuanImgHeard is later called on the same ImageView.
        Glide.with(this).asBitmap().centerCrop().load(R.mipmap.logo_005).into(new BitmapImageViewTarget(imgPaiHang02) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imgPaiHang02.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Posts page and limit as form fields, with the stored "token" preference (null default) in
     * the Authentication-Token header, and fills the podium and list from the parsed
     * ShiFuPangHangBean in the asynchronous callback. A reply that arrives after a refresh has
     * reset the page is dropped.
     */
    private void initData() {

        final int asked = page;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The limit of 10 must match the divisor of 10 used in the load-more page arithmetic.
        map.put("limit", "10");
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(HTTPUrl.searchMasterWorker)
                .addHeader("Authentication-Token", SharePreUtil.getString(ShiFuRankingActivity.this, "token", null));
        postFormBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A lost load-more page is asked for again by the next pull.
                if (asked == page && page > 1) page--;
                Toast.makeText(ShiFuRankingActivity.this, "网络连接失败，请连接网络....", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("dev", "——————————————————————"+response);
                if (asked != page) return;

                ShiFuPangHangBean bean = new Gson().fromJson(response, ShiFuPangHangBean.class);
                // Both conditions are needed to take the data branch; a later page that comes back
                // empty leaves the earlier pages shown, as the empty layout needs an empty dataList.
                if (bean.getCode().equals("200") && !bean.getData().isEmpty()) {
                    totalCount = bean.getCount();
                    layoutEmpty.setVisibility(View.GONE);
                    recy.setVisibility(View.VISIBLE);
                    // The podium is filled from the first page only; the checks inside the loop
                    // depend on the response size, not on i, so every pass writes the same podium
                    // values; the only per-pass work is appending entry i.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // One entry: only slot 1 is shown, and slots 2 and 3 are set INVISIBLE,
                        // which keeps their space in the layout, unlike GONE.
                        if (page == 1 && bean.getData().size() >= 1) {
                            PrettyBoy.addYuanImgHeard(bean.getData().get(0).getHeadImg(),imgPaiHang01);
                            tvName01.setText(bean.getData().get(0).getRealName());
                            ratingBar01.setRating(bean.getData().get(0).getUserScore());
                            tvOrderNum01.setText("接单数：" + bean.getData().get(0).getOrderNum() + "单");
                            layout02.setVisibility(View.INVISIBLE);
                            layout03.setVisibility(View.INVISIBLE);
                            layout01.setVisibility(View.VISIBLE);
                        }
                        // The checks cascade, so with three entries all three blocks run and the
                        // last one decides visibility; with exactly two, slot 3 stays hidden.
                        if (page == 1 && bean.getData().size() >= 2) {

                            PrettyBoy.addYuanImgHeard(bean.getData().get(0).getHeadImg(),imgPaiHang01);
                            PrettyBoy.addYuanImgHeard(bean.getData().get(1).getHeadImg(),imgPaiHang02);

                            layout03.setVisibility(View.INVISIBLE);
                            layout02.setVisibility(View.VISIBLE);
                            layout01.setVisibility(View.VISIBLE);

                            tvName01.setText(bean.getData().get(0).getRealName());
                            ratingBar01.setRating(bean.getData().get(0).getUserScore());
                            tvOrderNum01.setText("接单数：" + bean.getData().get(0).getOrderNum() + "单");
                            tvName02.setText(bean.getData().get(1).getRealName());
                            ratingBar02.setRating(bean.getData().get(1).getUserScore());
                            tvOrderNum02.setText("接单数：" + bean.getData().get(1).getOrderNum() + "单");
                        }
                        // Three or more entries fill all three slots from indices 0 to 2; later
                        // entries appear only in the list.
                        if (page == 1 && bean.getData().size() >= 3) {
                            layout03.setVisibility(View.VISIBLE);
                            layout02.setVisibility(View.VISIBLE);
                            layout01.setVisibility(View.VISIBLE);

                            PrettyBoy.addYuanImgHeard(bean.getData().get(0).getHeadImg(),imgPaiHang01);
                            PrettyBoy.addYuanImgHeard(bean.getData().get(1).getHeadImg(),imgPaiHang02);
                            PrettyBoy.addYuanImgHeard(bean.getData().get(2).getHeadImg(),imgPaiHang03);

                            tvName01.setText(bean.getData().get(0).getRealName());
                            ratingBar01.setRating(bean.getData().get(0).getUserScore());
                            tvOrderNum01.setText("接单数：" + bean.getData().get(0).getOrderNum() + "单");
                            tvName02.setText(bean.getData().get(1).getRealName());
                            ratingBar02.setRating(bean.getData().get(1).getUserScore());
                            tvOrderNum02.setText("接单数：" + bean.getData().get(1).getOrderNum() + "单");
                            tvName03.setText(bean.getData().get(2).getRealName());
                            ratingBar03.setRating(bean.getData().get(2).getUserScore());
                            tvOrderNum03.setText("接单数：" + bean.getData().get(2).getOrderNum() + "单");
                        }
                        dataList.add(bean.getData().get(i));
                    }

                    // The adapter receives the same dataList instance it was built with, then
                    // redraws.
                    adapter.getData(dataList);
                    adapter.notifyDataSetChanged();
                } else if (dataList.isEmpty()) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    recy.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_shi_fu_ranking;
    }

    private void initAdapter() {
        adapter = new PaiHangAdapter(this, dataList);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        this.finish();
    }

    private void initFresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Both listeners wait 1000 ms on the layout's view before acting, and end the
                // spinner with another 1000 ms delay whether or not the request has returned.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh clears accumulated entries and restarts from page 1 so the new
                        // response replaces the list instead of appending to it.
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
                        // page is incremented before the check and only a failed request takes it
                        // back, so each further load-more past the end raises it again and shows
                        // the toast again.
                        page = page + 1;
                        // Example: totalCount 25 gives 25/10 = 2 with remainder 5, so zongPage
                        // becomes 3 and pages 2 and 3 load while page 4 only shows the toast;
                        // totalCount 30 takes the exact branch and also gives 3.
                        zongPage = totalCount / 10;
                        if (totalCount % 10 == 0) {
                            zongPage = totalCount / 10;
                            if (page <= zongPage) initData();
                            else Toast.makeText(ShiFuRankingActivity.this, "已经到底了", Toast.LENGTH_SHORT).show();

                        } else {
                            zongPage = totalCount / 10 + 1;
                            if (page <= zongPage) initData();
                            else Toast.makeText(ShiFuRankingActivity.this, "已经到底了", Toast.LENGTH_SHORT).show();

                        }
                        refreshlayout.finishLoadmore(1000);
                    }
                }, 1000);
            }
        });
    }
}
