/*
 * Base screen for the app's activities. onCreate registers the activity with AppManager, inflates
 * the subclass's layout, locks portrait, styles the system bars, binds ButterKnife views and
 * finally calls addData. All touches pass through dispatchTouchEvent, which drops a new press that
 * lands within half a second of the last accepted one, so one timer debounces the whole screen.
 */
package com.misanix.overman;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.misanix.overman.utils.AppManager;

public abstract class BaseActivity extends AppCompatActivity {
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getInitLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initImmersionBar();
        // Binding has to come after setContentView, because the views it looks up exist only once
        // the layout is inflated; addData runs after it, so subclasses can use bound fields there.
        ButterKnife.bind(this);
      addData();

    }
    /**
     * 获得布局id
     *
     * @return 布局id
     */
    protected abstract @LayoutRes
    int getInitLayoutId();
    /**
     * 加载数据
     */
    public abstract void addData();

    protected void restartApp() {
        AppManager.getAppManager().AppExit();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true for a rejected ACTION_DOWN consumes it, so no child view receives that
        // press.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isFastDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    //记录最后时间
    long lastClickTime;

    //0.5秒内点击无效
    public boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        //大于0，和小于0.5秒，在这个时间段内实现自己的逻辑
        if (0 < timeD && timeD < 500) {
            return true;
        }
        // Only accepted presses move the timestamp, so the window counts from the last press that
        // got through; e.g. presses at T, T+300 and T+600 ms: T+300 is dropped (300 < 500), and
        // T+600 is accepted (600 ms after T).
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.statusBarColor(R.color.white)
                .barAlpha(0.5f)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }







}
