/*
 * Lists the handbook entries vertically and fetches them once in addData with an unauthenticated
 * POST. On a "200" answer with at least one entry, the entries are appended to dataList and the
 * adapter is notified. Any other answer swaps the list for the empty layout, and a network error
 * changes nothing on screen. A tap passes the tapped entry's title and rich text to the detail
 * screen as extras, so that screen needs no request of its own.
 */
package com.misanix.overman.activity.overman;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.activity.overman.mebtn.ShouCeInfoActivity;
import com.misanix.overman.adapter.me.NoteBookAdapter;
import com.misanix.overman.bean.YinSiBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The handbook: its entries (SearchbaseOtherList type 3) by title; a tap opens the entry in
 * ShouCeInfoActivity.
 */
public class NoteBookActivity extends BaseActivity {

    /**
     * Shared by the adapter and the click listener; click positions index into it.
     */
    List<YinSiBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void addData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("接单手册");
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView listRecy = findViewById(R.id.list_recy);
        LinearLayout layoutEmpty = findViewById(R.id.layout_empty);
        NoteBookAdapter adapter = new NoteBookAdapter(this, dataList);
        listRecy.setLayoutManager(new LinearLayoutManager(this));
        listRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoteBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(NoteBookActivity.this, ShouCeInfoActivity.class);
                intent.putExtra("title", dataList.get(position).getTitle());
                intent.putExtra("text", dataList.get(position).getRichText());
                startActivity(intent);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        OkHttpUtils.post().url(HTTPUrl.SearchbaseOtherList).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                YinSiBean bean = new Gson().fromJson(response, YinSiBean.class);
                // An empty data list is handled the same as a non-200 code.
                if (bean.getCode().equals("200") && bean.getData().size() > 0) {
                    dataList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    listRecy.setVisibility(View.GONE);
                }
            }
        });
    }
}
