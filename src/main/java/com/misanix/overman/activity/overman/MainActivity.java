package com.misanix.overman.activity.overman;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.utils.ToastUtils;
import com.next.easynavigation.view.EasyNavigationBar;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-tab main screen of the master: home, awaiting service and me. Pressing Back twice exits
 * the app.
 */
public class MainActivity extends BaseActivity {

    public static MainActivity instance;

    EasyNavigationBar bar;

    List<Fragment> fragmentList = new ArrayList<>();

    private String[] tabText = {"首页", "待服务", "我的"};

    private int[] normalIcon = {R.mipmap.tuijian_001_wei, R.mipmap.jingxuan_wei, R.mipmap.gonglue_001_wei};

    private int[] selectIcon = {R.mipmap.tuijian_001, R.mipmap.jingxuan, R.mipmap.gonglue_001};

    long thisTime = 0;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void addData() {
        instance = this;
        bar = findViewById(R.id.bar);
        bar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragmentList)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(26)
                .tabTextSize(12)
                .normalTextColor(Color.parseColor("#666666"))
                .selectTextColor(Color.parseColor("#2F7CF6"))
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#FFFFFF"))
                .canScroll(false)
                .build();
    }

    /**
     * Shows the tab at the given index (0 home, 1 awaiting service, 2 me).
     */
    public void selectActivity(int index) {
        bar.selectTab(index);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //  再按一次退出程序
            if ((System.currentTimeMillis() - thisTime) < 2000) {
                AppManager.getAppManager().AppExit();
            } else {
                ToastUtils.showShortToast("再按一次退出程序");
                thisTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
