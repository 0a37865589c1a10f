/*
 * Shows a rich-text page in a WebView. addData sets the title and posts type=50 to
 * SearchbaseOtherList. When the response code is "200", the rich text of the first data entry is
 * loaded as HTML.
 */
package com.misanix.overman.activity.overman.login;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.bean.YinSiBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class YinSiActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_yuyue_click)
    TextView tvYuyueClick;
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_yin_si;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addData() {
        tvTitleName.setText("隐私政策");
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        // This is the only form field sent, and no token header is added to the request.
        params.put("type", "50");
        OkHttpUtils.post()
                .url(HTTPUrl.SearchbaseOtherList)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged, and the WebView stays blank.
                        Log.e("chen", "关于失败————" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "关于成功————" + response);
                        YinSiBean yinSiBean = new Gson().fromJson(response, YinSiBean.class);
                        // Any code other than "200" leaves the page empty. get(0) expects data to
                        // hold at least one entry.
                        if (yinSiBean.getCode().equals("200")) {
                            String richText = yinSiBean.getData().get(0).getRichText();
                            // With a null base URL, relative links and resources in the HTML have
                            // no host to resolve against. The encoding is passed as the string
                            // "utf_8".
                            web.loadDataWithBaseURL(null, richText, "text/html", "utf_8", null);

                        }
                    }
                });
    }

    /**
     * Back closes the screen. The handler takes no View because only one id is bound to it.
     */
    @OnClick({R.id.layout_back})
    public void onViewClicked() {
        finish();
    }
}
