/*
 * Shows HTML passed in the intent's "text" extra inside a WebView, under the title from the
 * "title" extra; the back control finishes the activity.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;

public class ShouCeInfoActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_yuyue_click)
    TextView tvYuyueClick;
    @BindView(R.id.web_url)
    WebView webUrl;

    String text;
    String title;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void addData() {
        title = getIntent().getStringExtra("title");
        text = getIntent().getStringExtra("text");
        tvTitleName.setText(title);
        // Setting a plain WebViewClient makes the WebView load followed links itself instead of
        // handing them to another app.
        webUrl.setWebViewClient(new WebViewClient());
        // The null base URL loads the HTML as standalone content; a null "text" extra leaves
        // nothing to render.
        webUrl.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_shou_ce_info;
    }
}
