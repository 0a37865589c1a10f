/*
 * Shows the cache size reported by CacheUtil, clears the cache on request, and opens the about and
 * password screens. The size is read both on setup and right after a clear, and a failure while
 * reading it leaves the previous text in place.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.utils.CacheUtil;
import com.misanix.overman.utils.PrettyBoy;

public class SetActivity extends BaseActivity {
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_cacha)
    TextView tvCacha;
    @BindView(R.id.layout_huan_cun)
    RelativeLayout layoutHuanCun;
    @BindView(R.id.layout_about)
    RelativeLayout layoutAbout;
    @BindView(R.id.layout_set)
    RelativeLayout layoutSet;
    /**
     * Last size string read from CacheUtil; empty until the first successful read.
     */
    String size = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addData() {
        tvTitleName.setText("设置");
        getCachaSize();

    }

    /**
     * A thrown exception is printed, and the text view keeps whatever it showed before.
     */
    private void getCachaSize() {
        try {
            size = CacheUtil.getTotalCacheSize(this);
            tvCacha.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_set;
    }


    @OnClick({R.id.layout_back, R.id.layout_about, R.id.layout_huan_cun,R.id.layout_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_about:
                Intent intent = new Intent(this, AboutActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.layout_huan_cun:
                // After clearing, the size is read again so the label shows what remains; if that
                // read fails, the old pre-clear size stays on screen.
                CacheUtil.clearAllCache(this);
                PrettyBoy.showShortToastCenter("缓存已清理");
                try {
                    size = CacheUtil.getTotalCacheSize(this);
                    tvCacha.setText(size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_set:
                startActivity(new Intent(this, SetPswAcyivity.class));
                break;
        }
    }
}
