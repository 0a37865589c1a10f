/*
 * Hosts the user's main screen, a bottom navigation bar with three tab titles but only two
 * fragments, home and the user's own page. Tapping the middle tab starts SendDemandActivity. The
 * back key must be pressed twice within two seconds to exit the app, and thisTime records the
 * earlier press.
 */
package com.misanix.overman.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.fragment.user.HomeUserFragment;
import com.misanix.overman.fragment.user.MeUserFragment;
import com.misanix.overman.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class MainUserActivity extends BaseActivity {

    @BindView(R.id.bar)
    EasyNavigationBar bar;

    /**
     * Two fragments, while tabText, normalIcon and selectIcon have three entries each; the bar is
     * built in mode 1 with the addLayout settings for its raised middle button.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    private String[] tabText = {"首页", "发布需求", "我的"};

    private int[] normalIcon = {R.mipmap.tuijian_001_wei, R.mipmap.jingxuan_wei, R.mipmap.gonglue_001_wei};

    private int[] selectIcon = {R.mipmap.tuijian_001, R.mipmap.jingxuan, R.mipmap.gonglue_001};

    /**
     * Time of the last back press in milliseconds; zero until the first press.
     */
    long thisTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void addData() {


        fragmentList.add(new HomeUserFragment());
        fragmentList.add(new MeUserFragment());

        bar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragmentList)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(26)
                .tabTextSize(12)
                .tabTextTop(2)
                .normalTextColor(Color.parseColor("#666666"))
                .selectTextColor(Color.parseColor("#333333"))
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#FFFFFF"))
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // Only position 1, the middle of the three tabs, starts
                        // SendDemandActivity; the listener returns false for every position.
                        if (position==1){
                            startActivity(new Intent(MainUserActivity.this,SendDemandActivity.class));
                        }
                        return false;
                    }
                })//设置Tab点击事件
                .smoothScroll(false)//点击切换Tab是否有平滑动画
                .canScroll(false)//是否可以左右滑动切换Tab
                .mode(1)//设置模式
                .anim(Anim.ZoomIn)//切换Fragment的动画
                .addIconSize(36)//设置突出按钮图标大小
                .addLayoutHeight(100)//设置突出布局高度
                .navigationHeight(50)//设置底部布局高度
                .lineHeight(2)//设置顶部线的高度
                .lineColor(Color.parseColor("#EEEEEE"))//设置顶部线颜色
                .addLayoutRule(1)//突出布局对齐规则
                .addLayoutBottom(10)//突出布局距离底部距离
                .hasPadding(true)//底部布局是否有间隔
                .hintPointLeft(-3)//设置提示消息红点在icon的位置
                .hintPointTop(-3)
                .hintPointSize(6)
                .msgPointLeft(-10)//设置提示消息红点在icon的位置
                .msgPointTop(-10)
                .msgPointTextSize(9)
                .msgPointSize(18)
                .addAlignBottom(true)//突出布局是否靠近底部
                .addTextTopMargin(5)//设置文字距离icon距离
                .addTextSize(15)
                .addNormalTextColor(Color.parseColor("#ff0000"))//未选中状态的字体颜色
                .addSelectTextColor(Color.parseColor("#00ff00"))//选中状态的字体颜色
                .build();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //  再按一次退出程序
                if ((System.currentTimeMillis() - thisTime) < 2000) {
                    AppManager.getAppManager().AppExit();
                } else {
                    ToastUtils.showShortToast("再按一次退出程序");
                    thisTime = System.currentTimeMillis();
                }
                // The back key is always consumed, so default back handling never finishes this
                // activity.
                return true;


            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
