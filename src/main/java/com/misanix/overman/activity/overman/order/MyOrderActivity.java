/*
 * Shows the user's orders as six pages in a ViewPager, one fragment per list entry, with a row of
 * six tabs above it. addData sets the title and builds the pager, and the order of the fragment
 * list fixes each page's index. Tapping a tab jumps to its index without animation, and swiping
 * fires onPageSelected. Both paths restyle the tabs: the chosen tab's text becomes #333333 and its
 * underline view is shown, while the other five get #999999 and hidden underlines. The same
 * index-to-tab mapping is written three times (list order, click cases, page cases) and must stay
 * identical.
 */
package com.misanix.overman.activity.overman.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.adapter.dating.MyFragmentPagerAdapter;
import com.misanix.overman.fragment.overman.order.CancelFragment;
import com.misanix.overman.fragment.overman.order.CompleteFragment;
import com.misanix.overman.fragment.overman.order.RunningFragment;
import com.misanix.overman.fragment.overman.order.ShenHeFragment;
import com.misanix.overman.fragment.overman.order.ShouHouFragment;
import com.misanix.overman.fragment.overman.order.YuYueFragment;

import java.util.ArrayList;

/**
 * 我的订单界面
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * Holds the six page fragments. Its index order is the page index that both the click handler
     * and onPageSelected rely on.
     */
    private ArrayList<Fragment> fragmentList; //装fragment的数组

    /**
     * These fields are filled through ButterKnife from the ids given and are null until that
     * binding has run.
     */
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * tv01 to tv06 are the tab labels for pages 0 to 5 in order, and view01 to view06 below are
     * the matching underline views.
     */
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.view_01)
    View view01;
    @BindView(R.id.view_02)
    View view02;
    @BindView(R.id.view_03)
    View view03;
    @BindView(R.id.view_04)
    View view04;
    @BindView(R.id.view_05)
    View view05;
    @BindView(R.id.view_06)
    View view06;
    @BindView(R.id.layout_jinxing)
    LinearLayout layoutJinxing;
    @BindView(R.id.layout_yuyue)
    LinearLayout layoutYuyue;
    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.layout_shenhe)
    LinearLayout layoutShenhe;
    @BindView(R.id.layout_wancheng)
    LinearLayout layoutWancheng;
    @BindView(R.id.layout_quxiao)
    LinearLayout layoutQuxiao;
    @BindView(R.id.layout_shou_hou)
    LinearLayout layoutShouHou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only defers to the base class; the title and pager are set up in addData.
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the title text, then builds the pager. The bound views must already be in place, since
     * both steps use them.
     */
    @Override
    public void addData() {
        tvTitleName.setText("我的订单");
        initViewPager();
    }

    /**
     * The order of the add calls below sets page indices: 0 RunningFragment, 1 YuYueFragment, 2
     * ShenHeFragment, 3 CompleteFragment, 4 CancelFragment, 5 ShouHouFragment.
     */
    private void initViewPager() {
         // Creation order differs from list order. The trailing numbers give the list index each
         // fragment ends up at.
         YuYueFragment yuYuefragment=new YuYueFragment();       //1 预约中fragment
         RunningFragment jinxingFragment=new RunningFragment(); //0 进行中fragment
         CompleteFragment completeFragment=new CompleteFragment();//3 完成
         CancelFragment cancelFragment=new CancelFragment();     //4 取消
         ShenHeFragment shenHeFragment=new ShenHeFragment();     //2 审核
         ShouHouFragment shouHouFragment=new ShouHouFragment();     //5 售后
         fragmentList = new ArrayList<Fragment>();
         //初始页 0 是进行中
        fragmentList.add(jinxingFragment);
        fragmentList.add(yuYuefragment);
        fragmentList.add(shenHeFragment);
        fragmentList.add(completeFragment);
        fragmentList.add(cancelFragment);
        fragmentList.add(shouHouFragment);

        // Hands the activity's support fragment manager and the six-entry list to the adapter that
        // serves the pages.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(MyOrderActivity.this.getSupportFragmentManager(), fragmentList);
        mPager.setAdapter(myFragmentPagerAdapter);
        // This runs before the listener is attached, so it cannot reach onPageSelected. The tab
        // look for page 0 at start is not set by this code.
        mPager.setCurrentItem(0);
        // From here on, page changes reach myOnPageChangeListener, which restyles the tabs.
        mPager.setOnPageChangeListener(new MyOrderActivity.myOnPageChangeListener());
    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * Each id here needs a case below, or its click does nothing; view.getId() picks the case.
     */
    @OnClick({R.id.layout_back, R.id.layout_yuyue, R.id.layout_shenhe, R.id.layout_wancheng, R.id.layout_quxiao,R.id.layout_shou_hou,R.id.layout_jinxing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // Back closes the activity without changing the page.
                MyOrderActivity.this.finish();
                break;
            case R.id.layout_yuyue://预约中
                // Passing false jumps straight to the page without the slide animation. Example:
                // tapping layout_yuyue shows index 1, YuYueFragment, then styles tv02 and view02
                // as selected and resets the other five tabs.
                mPager.setCurrentItem(1,false);
                // Each case sets all six labels and all six underlines, so the result does not
                // depend on which tab was selected before.
                tv02.setTextColor(Color.parseColor("#333333"));
                view02.setVisibility(View.VISIBLE);

                tv01.setTextColor(Color.parseColor("#999999"));
                tv03.setTextColor(Color.parseColor("#999999"));
                tv04.setTextColor(Color.parseColor("#999999"));
                // INVISIBLE rather than GONE keeps each underline's space, so the tab row keeps
                // its layout when the selection moves.
                view01.setVisibility(View.INVISIBLE);
                view03.setVisibility(View.INVISIBLE);
                view04.setVisibility(View.INVISIBLE);
                view05.setVisibility(View.INVISIBLE);
                view06.setVisibility(View.INVISIBLE);
                tv05.setTextColor(Color.parseColor("#999999"));
                tv06.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.layout_shenhe://审核
                // Index 2 is ShenHeFragment; tv03 and view03 become the selected tab.
                mPager.setCurrentItem(2,false);
                tv03.setTextColor(Color.parseColor("#333333"));
                view03.setVisibility(View.VISIBLE);

                tv02.setTextColor(Color.parseColor("#999999"));
                tv01.setTextColor(Color.parseColor("#999999"));
                tv04.setTextColor(Color.parseColor("#999999"));
                view02.setVisibility(View.INVISIBLE);
                view01.setVisibility(View.INVISIBLE);
                view04.setVisibility(View.INVISIBLE);
                view05.setVisibility(View.INVISIBLE);
                view06.setVisibility(View.INVISIBLE);
                tv05.setTextColor(Color.parseColor("#999999"));
                tv06.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.layout_wancheng://完成
                // Index 3 is CompleteFragment; tv04 and view04 become the selected tab.
                mPager.setCurrentItem(3,false);
                tv04.setTextColor(Color.parseColor("#333333"));
                view04.setVisibility(View.VISIBLE);

                tv02.setTextColor(Color.parseColor("#999999"));
                tv03.setTextColor(Color.parseColor("#999999"));
                tv01.setTextColor(Color.parseColor("#999999"));
                tv05.setTextColor(Color.parseColor("#999999"));
                tv06.setTextColor(Color.parseColor("#999999"));
                view02.setVisibility(View.INVISIBLE);
                view03.setVisibility(View.INVISIBLE);
                view01.setVisibility(View.INVISIBLE);
                view05.setVisibility(View.INVISIBLE);
                view06.setVisibility(View.INVISIBLE);
                break;
            case R.id.layout_quxiao://取消
                // Index 4 is CancelFragment; tv05 and view05 become the selected tab.
                mPager.setCurrentItem(4,false);
                tv05.setTextColor(Color.parseColor("#333333"));
                view05.setVisibility(View.VISIBLE);

                tv02.setTextColor(Color.parseColor("#999999"));
                tv03.setTextColor(Color.parseColor("#999999"));
                tv01.setTextColor(Color.parseColor("#999999"));
                view02.setVisibility(View.INVISIBLE);
                view03.setVisibility(View.INVISIBLE);
                view01.setVisibility(View.INVISIBLE);
                view04.setVisibility(View.INVISIBLE);
                view06.setVisibility(View.INVISIBLE);
                tv04.setTextColor(Color.parseColor("#999999"));
                tv06.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.layout_shou_hou://售后
                // Index 5 is ShouHouFragment, the last page; tv06 and view06 become the selected
                // tab.
                mPager.setCurrentItem(5,false);
                tv06.setTextColor(Color.parseColor("#333333"));
                view06.setVisibility(View.VISIBLE);

                tv02.setTextColor(Color.parseColor("#999999"));
                tv03.setTextColor(Color.parseColor("#999999"));
                tv01.setTextColor(Color.parseColor("#999999"));
                view02.setVisibility(View.INVISIBLE);
                view03.setVisibility(View.INVISIBLE);
                view01.setVisibility(View.INVISIBLE);
                view05.setVisibility(View.INVISIBLE);
                view04.setVisibility(View.INVISIBLE);
                tv05.setTextColor(Color.parseColor("#999999"));
                tv04.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.layout_jinxing://进行中
                // Index 0 is RunningFragment, the page shown at start; tv01 and view01 become the
                // selected tab.
                mPager.setCurrentItem(0,false);
                tv01.setTextColor(Color.parseColor("#333333"));
                view01.setVisibility(View.VISIBLE);

                tv02.setTextColor(Color.parseColor("#999999"));
                tv03.setTextColor(Color.parseColor("#999999"));
                tv04.setTextColor(Color.parseColor("#999999"));
                view02.setVisibility(View.INVISIBLE);
                view03.setVisibility(View.INVISIBLE);
                view04.setVisibility(View.INVISIBLE);
                view05.setVisibility(View.INVISIBLE);
                view06.setVisibility(View.INVISIBLE);
                tv05.setTextColor(Color.parseColor("#999999"));
                tv06.setTextColor(Color.parseColor("#999999"));
                break;

        }
    }

    /**
     * Keeps the tabs in step with the pager when the page changes by swiping. Only onPageSelected
     * does any work.
     */
    private class myOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Scroll state and drag offsets are ignored, so the tab highlight changes only once a page
         * is selected, not while dragging.
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {              //position是fragment在列表中的下标
            // The cases repeat the click handler's styling for the same index; position 3, for
            // example, highlights tv04 and view04. With no default case, a position outside 0 to 5
            // leaves the tabs as they were.
            switch (position) {                                 //在切换界面做的画面
                case 0://进行中
                    // Color.parseColor parses the hex string on each call and throws
                    // IllegalArgumentException for a malformed one.
                    tv01.setTextColor(Color.parseColor("#333333"));
                    view01.setVisibility(View.VISIBLE);

                    tv02.setTextColor(Color.parseColor("#999999"));
                    tv03.setTextColor(Color.parseColor("#999999"));
                    tv04.setTextColor(Color.parseColor("#999999"));
                    view02.setVisibility(View.INVISIBLE);
                    view03.setVisibility(View.INVISIBLE);
                    view04.setVisibility(View.INVISIBLE);
                    view05.setVisibility(View.INVISIBLE);
                    view06.setVisibility(View.INVISIBLE);
                    tv05.setTextColor(Color.parseColor("#999999"));
                    tv06.setTextColor(Color.parseColor("#999999"));
                    break;
                case 1://预约中
                    tv02.setTextColor(Color.parseColor("#333333"));
                    view02.setVisibility(View.VISIBLE);

                    tv01.setTextColor(Color.parseColor("#999999"));
                    tv03.setTextColor(Color.parseColor("#999999"));
                    tv04.setTextColor(Color.parseColor("#999999"));
                    view01.setVisibility(View.INVISIBLE);
                    view03.setVisibility(View.INVISIBLE);
                    view04.setVisibility(View.INVISIBLE);
                    view05.setVisibility(View.INVISIBLE);
                    view06.setVisibility(View.INVISIBLE);
                    tv05.setTextColor(Color.parseColor("#999999"));
                    tv06.setTextColor(Color.parseColor("#999999"));
                    break;
                case 2://审核
                    tv03.setTextColor(Color.parseColor("#333333"));
                    view03.setVisibility(View.VISIBLE);

                    tv02.setTextColor(Color.parseColor("#999999"));
                    tv01.setTextColor(Color.parseColor("#999999"));
                    tv04.setTextColor(Color.parseColor("#999999"));
                    view02.setVisibility(View.INVISIBLE);
                    view01.setVisibility(View.INVISIBLE);
                    view04.setVisibility(View.INVISIBLE);
                    view05.setVisibility(View.INVISIBLE);
                    view06.setVisibility(View.INVISIBLE);
                    tv05.setTextColor(Color.parseColor("#999999"));
                    tv06.setTextColor(Color.parseColor("#999999"));
                    break;
                case 3://完成
                    tv04.setTextColor(Color.parseColor("#333333"));
                    view04.setVisibility(View.VISIBLE);

                    tv02.setTextColor(Color.parseColor("#999999"));
                    tv03.setTextColor(Color.parseColor("#999999"));
                    tv01.setTextColor(Color.parseColor("#999999"));
                    tv05.setTextColor(Color.parseColor("#999999"));
                    tv06.setTextColor(Color.parseColor("#999999"));
                    view02.setVisibility(View.INVISIBLE);
                    view03.setVisibility(View.INVISIBLE);
                    view01.setVisibility(View.INVISIBLE);
                    view05.setVisibility(View.INVISIBLE);
                    view06.setVisibility(View.INVISIBLE);
                    break;
                case 4://取消
                    tv05.setTextColor(Color.parseColor("#333333"));
                    view05.setVisibility(View.VISIBLE);

                    tv02.setTextColor(Color.parseColor("#999999"));
                    tv03.setTextColor(Color.parseColor("#999999"));
                    tv01.setTextColor(Color.parseColor("#999999"));
                    view02.setVisibility(View.INVISIBLE);
                    view03.setVisibility(View.INVISIBLE);
                    view01.setVisibility(View.INVISIBLE);
                    view04.setVisibility(View.INVISIBLE);
                    view06.setVisibility(View.INVISIBLE);
                    tv04.setTextColor(Color.parseColor("#999999"));
                    tv06.setTextColor(Color.parseColor("#999999"));
                    break;
                case 5://售后
                    // Last page, ShouHouFragment: tv06 and view06 are highlighted and tabs 1 to 5
                    // are reset.
                    tv06.setTextColor(Color.parseColor("#333333"));
                    view06.setVisibility(View.VISIBLE);

                    tv02.setTextColor(Color.parseColor("#999999"));
                    tv03.setTextColor(Color.parseColor("#999999"));
                    tv01.setTextColor(Color.parseColor("#999999"));
                    view02.setVisibility(View.INVISIBLE);
                    view03.setVisibility(View.INVISIBLE);
                    view01.setVisibility(View.INVISIBLE);
                    view05.setVisibility(View.INVISIBLE);
                    view04.setVisibility(View.INVISIBLE);
                    tv05.setTextColor(Color.parseColor("#999999"));
                    tv04.setTextColor(Color.parseColor("#999999"));
                    break;
            }
        }
    }

}
