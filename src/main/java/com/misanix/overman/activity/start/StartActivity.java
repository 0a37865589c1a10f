/*
 * Launch screen that either plays a short fade or, until the guide has been seen, shows three
 * swipeable guide slides; both paths end in skip. skip waits half a second, then opens
 * MainActivity or LoginActivity according to the welcomeGuide flag, the stored token and the
 * stored renZhengType, and finishes this activity. The "showBanner" preference decides which path
 * runs, and only a tap on the last slide sets it true.
 */
package com.misanix.overman.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.misanix.overman.R;
import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.activity.overman.login.LoginActivity;
import com.misanix.overman.bean.DataBean;
import com.misanix.overman.utils.ConstantValue;
import com.misanix.overman.utils.SPUtils;
import com.misanix.overman.utils.SharePreUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends Activity {

    private ImageView ivSplash;
    private Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ivSplash = findViewById(R.id.ivSplash);
        banner = findViewById(R.id.banner);
        // Defaults to false, so a first launch shows the slides.
        if (SharePreUtil.getBoolean(this, "showBanner", false)) {
            initAnimation();
        } else {
            List<DataBean> list = new ArrayList<>();
            // Every slide uses viewType 1, so the adapter builds an ImageHolder for each.
            list.add(new DataBean(R.drawable.banner01, 1));
            list.add(new DataBean(R.drawable.banner02, 1));
            list.add(new DataBean(R.drawable.banner03, 1));
            banner.setAdapter(new MultipleTypesAdapter(StartActivity.this, list));
            // Looping is off, so the user moves through the slides once, in order.
            banner.isAutoLoop(false);

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Only a tap on the last slide continues: with three slides, position 2 gives
                    // 2 + 1 == 3 and proceeds, while taps on positions 0 and 1 do nothing.
                    if (position + 1 == list.size()) {
                        // Saved before leaving, so later launches take the fade path instead.
                        SharePreUtil.saveBoolean(StartActivity.this, "showBanner", true);
                        skip();
                    }
                }
            });
        }
    }

    private void initAnimation() {
        // Fades the splash image from half to full opacity over 3000 ms; skip runs when the fade
        // ends.
        Animation animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setDuration(3000);//设置动画持续时间
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                skip();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        //启动动画
        ivSplash.startAnimation(animation);
    }

    public void skip() {
        // Created on the main thread, so the routing below runs there after the delay.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Reads the flag that the else branch writes; while it reads false, the user goes
                // to login.
                boolean isFirst = SPUtils.getBoolean(getBaseContext(), "welcomeGuide", ConstantValue.ISFIRST);
                if (isFirst) {
                    String token = SharePreUtil.getString(StartActivity.this, "token", null);
                    // A stored token with no "renZhengType" reads "" and so routes to login.
                    String type = SharePreUtil.getString(StartActivity.this, "renZhengType", "");
                    // With a non-null token, renZhengType "0", "10", "15", "20", "25", "30" or
                    // "40" opens MainActivity; a null token or any other type opens LoginActivity.
                    // For example, a stored token with type "25" goes to the main screen, and with
                    // type "5" goes to login.
                    if (token != null && type.equals("10")) {
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                    } else if (token != null && type.equals("0") || token != null && type.equals("15") || token != null && type.equals("25") || token != null && type.equals("40")) {
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                    } else if (token != null && type.equals("10") || token != null && type.equals("20") || token != null && type.equals("30")) {
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(StartActivity.this, LoginActivity.class));
                    }
                } else {
                    // The first run always goes to login and then records the flag, so the next
                    // launch checks the token instead.
                    startActivity(new Intent(StartActivity.this, LoginActivity.class));
                    //初始化
                    SPUtils.putBoolean(getBaseContext(), "welcomeGuide", ConstantValue.ISFIRST, true);
                }
                // Finishing keeps the back key from returning to this screen.
                finish();
                return false;
            }
        });
        // A single empty message, delayed 500 ms, triggers the routing once.
        handler.sendEmptyMessageDelayed(0, 500);
    }
}
