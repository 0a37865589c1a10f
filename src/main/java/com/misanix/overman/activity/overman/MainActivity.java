/*
 * Builds the three tab fragments into an EasyNavigationBar and starts a high-accuracy AMap
 * location client when the screen is created. Each successful fix overwrites the saved coordinates
 * as strings, and failed fixes leave the previous values. The client is created in addData and
 * released in onDestroy. The static instance lets code without a reference to this screen switch
 * tabs through selectTab. Back presses are intercepted and timed against thisTime.
 */
package com.misanix.overman.activity.overman;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.utils.ToastUtils;
import com.next.easynavigation.view.EasyNavigationBar;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.fragment.WaitFragment;
import com.misanix.overman.fragment.overman.HomeFragment;
import com.misanix.overman.fragment.overman.MeFragment;
import com.misanix.overman.utils.AppManager;
import com.misanix.overman.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-tab main screen of the master: home, awaiting service and me. Pressing Back twice exits
 * the app. Its location client keeps the device position in the "latitude" and "longitude"
 * preferences that the lists and distances read.
 */
public class MainActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Set in addData to the most recently created main screen.
     */
    public static MainActivity instance;

    EasyNavigationBar bar;

    /**
     * Its order must match tabText and both icon arrays index by index, and selectTab's index
     * counts in the same order.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The titles and the two icon arrays below are parallel: entry i of each belongs to the
     * fragment at index i.
     */
    private String[] tabText = {"首页", "待服务", "我的"};

    private int[] normalIcon = {R.mipmap.tuijian_001_wei, R.mipmap.jingxuan_wei, R.mipmap.gonglue_001_wei};

    private int[] selectIcon = {R.mipmap.tuijian_001, R.mipmap.jingxuan, R.mipmap.gonglue_001};

    /**
     * Time of the last Back press that showed the toast. It starts at 0, so the first press is
     * always far more than 2000 ms later and only shows the toast.
     */
    long thisTime = 0;

    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void addData() {
        instance = this;
        bar = findViewById(R.id.bar);
        fragmentList.add(new HomeFragment());
        fragmentList.add(new WaitFragment());
        fragmentList.add(new MeFragment());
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
        startLocation();
    }

    private void startLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix every five minutes.
        mLocationOption.setInterval(300000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 marks a successful AMap fix; a null location or any other code keeps
        // the last saved coordinates.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            // Both values are stored as decimal strings under "latitude" and "longitude".
            SharePreUtil.saveString(this, "latitude", String.valueOf(amapLocation.getLatitude()));
            SharePreUtil.saveString(this, "longitude", String.valueOf(amapLocation.getLongitude()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client created in startLocation, which stops the five-minute updates.
        mlocationClient.onDestroy();
    }

    /**
     * Shows the tab at the given index (0 home, 1 awaiting service, 2 me).
     */
    public void selectTab(int index) {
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
            // Returning true consumes Back, so the default handling never finishes this screen on
            // its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
