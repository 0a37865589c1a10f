/*
 * Lists service types loaded from the server in a RecyclerView and offers buttons that open other
 * screens. On setup it reads the "type" extra and hands it, with the shared dataList, to a
 * ServiceTypeAdapter. It then posts a request whose response appends the parsed items to that same
 * list and refreshes the adapter. Each time the activity resumes, it removes the stored "p"
 * preference.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.adapter.me.ServiceTypeAdapter;
import com.misanix.overman.bean.ServiceTypeBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PeiXunActivity extends BaseActivity {
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_btn_01)
    RelativeLayout layoutBtn01;
    @BindView(R.id.layout_btn_02)
    RelativeLayout layoutBtn02;
    @BindView(R.id.layout_btn_03)
    RelativeLayout layoutBtn03;
    @BindView(R.id.layout_btn_04)
    RelativeLayout layoutBtn04;
    @BindView(R.id.service_type_RecyclerView)
    RecyclerView serviceTypeRecyclerView;
    @BindView(R.id.tv_yuyue_click)
    TextView tvYuyueClick;

    /**
     * The same list instance is given to the adapter and filled by the response handler, so both
     * see the same items.
     */
    List<ServiceTypeBean.DataBean> dataList = new ArrayList<>();
    ServiceTypeAdapter adapter;
    /**
     * Value of the "type" extra, passed to the adapter unchanged; null if the intent lacks it.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addData() {
        tvTitleName.setText("预约培训");
        tvYuyueClick.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // The adapter must exist before the request starts, because onResponse calls it.
        initAdapter();
        initData();

    }

    private void initAdapter() {

        adapter = new ServiceTypeAdapter(this, dataList, type);
        serviceTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        serviceTypeRecyclerView.setAdapter(adapter);
    }


    /**
     * Sends a POST to the service type URL with no body parameters, putting the stored "token"
     * preference, read with a null default, in the Authentication-Token header.
     */
    private void initData() {

        //获取服务类型列表
        OkHttpUtils
                .post()
                .url(HTTPUrl.searchTypeList)
                .addHeader("Authentication-Token", SharePreUtil.getString(this, "token", null))
                .build()
                .execute(new StringCallback() {
                    // A network failure is told to the user and leaves the list as it is.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PeiXunActivity.this, "网络连接失败，请连接网络....", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        ServiceTypeBean serviceTypeBean = gson.fromJson(response, ServiceTypeBean.class);
                        // Only a code of "200" changes the list; any other code leaves the list
                        // and the screen as they were.
                        if (serviceTypeBean.getCode().equals("200")) {
                            // Items are appended rather than replacing what is already there: a
                            // first response with 3 items gives 3 rows, and a second such response
                            // would make 6.
                            for (int i = 0; i < serviceTypeBean.getData().size(); i++) {
                                dataList.add(serviceTypeBean.getData().get(i));
                            }
                            // The adapter receives the list again before being told to redraw, so
                            // it works from the updated contents.
                            adapter.getData(dataList);
                            adapter.notifyDataSetChanged();

                        }
                    }
                });

    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_pei_xun;
    }


    @OnClick({R.id.layout_back, R.id.layout_btn_01, R.id.layout_btn_02, R.id.layout_btn_03, R.id.layout_btn_04, R.id.tv_yuyue_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_btn_01:
                startActivity(new Intent(PeiXunActivity.this, ChangDiActivity.class));
                break;
            case R.id.layout_btn_02:
                startActivity(new Intent(PeiXunActivity.this, ChangDiActivity.class));
                break;
            case R.id.layout_btn_03:
                startActivity(new Intent(PeiXunActivity.this, ChangDiActivity.class));

                break;
            case R.id.layout_btn_04:
                startActivity(new Intent(PeiXunActivity.this, ChangDiActivity.class));
                break;
            case R.id.tv_yuyue_click:
                startActivity(new Intent(PeiXunActivity.this, YuYueListActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so any "p" value saved while a screen opened
        // from here was showing is removed once the user comes back.
        SharePreUtil.remove(this, "p");
    }
}
