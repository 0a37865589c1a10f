/*
 * Shows the user's points balance above a two-page pager, with two tab layouts that both switch
 * pages and mirror the current page. The balance comes from the "userIntegral" intent extra, and
 * the pages are a ShouRuFragment at index 0 and a ZhiChuFragment at index 1. Tab styling is set in
 * two places, onPageSelected for swipes and onViewClicked for taps, and both must apply the same
 * colors and icons for a given index.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.adapter.dating.MyFragmentPagerAdapter;
import com.misanix.overman.fragment.overman.mebtn.ShouRuFragment;
import com.misanix.overman.fragment.overman.mebtn.ZhiChuFragment;

import java.util.ArrayList;

public class MyIntegralActivity extends BaseActivity {

    protected ImmersionBar mImmersionBar;
    /**
     * Balance text from the launching intent; null when the extra was not supplied.
     */
    String userIntegral;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_01)
    ImageView img01;
    @BindView(R.id.tv_shou_ru)
    TextView tvShouRu;
    @BindView(R.id.layout_01)
    LinearLayout layout01;
    @BindView(R.id.img_02)
    ImageView img02;
    @BindView(R.id.tv_zhi_chu)
    TextView tvZhiChu;
    @BindView(R.id.layout_02)
    LinearLayout layout02;
    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    /**
     * The order of this list fixes the indexes both tab handlers rely on: 0 is the ShouRu page and
     * 1 is the ZhiChu page.
     */
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addData() {
        tvTitleName.setText("我的积分");
        Intent intent = getIntent();
        userIntegral = intent.getStringExtra("userIntegral");
        initViewPager();
        initImmersionBar();
        // A missing extra shows "0" rather than leaving the balance text blank.
        if (userIntegral != null) {
            tvPrice.setText(userIntegral);
        } else {
            tvPrice.setText("0");
        }

    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColor(R.color.lan)     //状态栏颜色
                .barAlpha(0.5f)                  //状态栏透明度
                .navigationBarColor(R.color.lan) //导航栏颜色
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)            //解决软键盘与底部输入框冲突问题
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fitsSystemWindows(true)         //解决状态栏和布局重叠问题
                .navigationBarWithKitkatEnable(false)
                .init();
    }


    private void initViewPager() {
        ShouRuFragment shouRuFragment = new ShouRuFragment();
        ZhiChuFragment zhiChuFragment = new ZhiChuFragment();
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(shouRuFragment);
        fragmentList.add(zhiChuFragment);
        // The adapter gets the list in its current order, so adding or reordering fragments here
        // also shifts the indexes used in onPageSelected and onViewClicked.
        mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // The listener is attached only after this call, so the starting page never passes through
        // onPageSelected and the initial tab look is whatever the layout gives.
        mPager.setCurrentItem(0);
        mPager.setOnPageChangeListener(new myOnPageChangeListener());
    }

    /**
     * Only onPageSelected does any work; the scroll callbacks are left empty on purpose of the
     * interface contract.
     */
    private class myOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int postion) {
            // The selected tab gets text color #333333 and the jin_bi icon, the other tab #999999
            // and jin_bi_wei; for example, swiping to page 1 darkens the ZhiChu label and greys
            // the ShouRu one. Any position other than 0 or 1 changes nothing.
            switch (postion) {
                case 0:
                    img01.setImageBitmap(BitmapFactory.decodeResource(
                            getResources(), R.mipmap.jin_bi));
                    tvShouRu.setTextColor(Color.parseColor("#333333"));
                    tvZhiChu.setTextColor(Color.parseColor("#999999"));
                    img02.setImageBitmap(BitmapFactory.decodeResource(
                            getResources(), R.mipmap.jin_bi_wei));

                    break;
                case 1:
                    tvZhiChu.setTextColor(Color.parseColor("#333333"));
                    img02.setImageBitmap(BitmapFactory.decodeResource(
                            getResources(), R.mipmap.jin_bi));
                    tvShouRu.setTextColor(Color.parseColor("#999999"));
                    img01.setImageBitmap(BitmapFactory.decodeResource(
                            getResources(), R.mipmap.jin_bi_wei));

                    break;
            }
        }

    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_my_integral;
    }


    /**
     * Clicks reach this method through the listeners set up in MyIntegralActivity_ViewBinding; the
     * back layout simply finishes the activity.
     */
    @OnClick({R.id.layout_01, R.id.layout_02,R.id.layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_01:
                // Passing false jumps without the smooth-scroll animation. Because the page change
                // listener also fires when the page really changes, the styles set below must
                // match those in onPageSelected.
                mPager.setCurrentItem(0, false);

                img01.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.jin_bi));
                tvShouRu.setTextColor(Color.parseColor("#333333"));
                tvZhiChu.setTextColor(Color.parseColor("#999999"));
                img02.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.jin_bi_wei));
                break;
            case R.id.layout_02:
                mPager.setCurrentItem(1, false);
                tvZhiChu.setTextColor(Color.parseColor("#333333"));
                img02.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.jin_bi));
                tvShouRu.setTextColor(Color.parseColor("#999999"));
                img01.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.jin_bi_wei));
                break;
            case R.id.layout_back:
                finish();
                break;
        }
    }
}
