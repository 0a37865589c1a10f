/*
 * Shows one rich-text page chosen by the "type" extra. It posts that type to SearchbaseOtherList
 * and, on a "200" answer, loads the first entry's rich text into the WebView as HTML. Subclasses
 * put their own type into the intent before super.onCreate and override title, so this class
 * handles the request and display for each of them.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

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

/**
 * A rich-text page from SearchbaseOtherList, as YinSiActivity shows the privacy policy. The "type"
 * extra picks the page: "1" the user agreement, "2" about us.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_yin_si;
    }

    @Override
    public void addData() {
        // A missing extra gives null, which selects the second title and is sent as the type
        // value.
        String type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_title_name)).setText(title(type));
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        OkHttpUtils.post().url(HTTPUrl.SearchbaseOtherList).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                YinSiBean bean = new Gson().fromJson(response, YinSiBean.class);
                if (bean.getCode().equals("200")) {
                    WebView web = findViewById(R.id.web);
                    // Only the first entry is shown, loaded as HTML with no base URL.
                    web.loadDataWithBaseURL(null, bean.getData().get(0).getRichText(), "text/html", "utf_8", null);
                }
            }
        });
    }

    /**
     * Any value other than "1", including null, gives the second title; "1".equals keeps a null
     * type from throwing.
     */
    protected String title(String type) {
        return "1".equals(type) ? "用户协议" : "关于我们";
    }
}
