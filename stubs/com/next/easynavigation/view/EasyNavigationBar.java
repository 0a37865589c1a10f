// Stand-in for EasyNavigation 1.0.x (com.next.easynavigation): a bottom tab bar that shows one fragment per tab.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragments fill the area above the tabs. Mode 1 makes the middle title a larger "add" button
 * that only reports its click and has no fragment; the fragment list then skips it.
 */
public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** Return true to keep the bar from switching to the tab. */
        boolean onTabClickEvent(View view, int position);
    }

    private final FrameLayout content;
    private final View line;
    private final LinearLayout tabs;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();

    private String[] titles = {};
    private int[] normalIcons, selectIcons;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener listener;
    private Anim anim;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private int iconSize = 24, tabTextSize = 12, tabTextTop = 2, navigationHeight = 50;
    private int normalTextColor = 0xFF666666, selectTextColor = 0xFF333333, background = 0xFFFFFFFF;
    private int lineHeight = 1, lineColor = 0xFFEEEEEE, mode;
    private int addIconSize = 36, addTextSize = 12, addTextTopMargin = 2;
    private int addNormalTextColor = 0xFF666666, addSelectTextColor = 0xFF333333;
    private int selected = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        line = new View(context);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titles) { this.titles = titles; return this; }
    public EasyNavigationBar normalIconItems(int[] icons) { normalIcons = icons; return this; }
    public EasyNavigationBar selectIconItems(int[] icons) { selectIcons = icons; return this; }
    public EasyNavigationBar fragmentList(List<Fragment> fragments) { this.fragments = fragments; return this; }
    public EasyNavigationBar fragmentManager(FragmentManager manager) { fragmentManager = manager; return this; }
    public EasyNavigationBar iconSize(int dp) { iconSize = dp; return this; }
    public EasyNavigationBar tabTextSize(int sp) { tabTextSize = sp; return this; }
    public EasyNavigationBar tabTextTop(int dp) { tabTextTop = dp; return this; }
    public EasyNavigationBar normalTextColor(int color) { normalTextColor = color; return this; }
    public EasyNavigationBar selectTextColor(int color) { selectTextColor = color; return this; }
    public EasyNavigationBar scaleType(ImageView.ScaleType type) { scaleType = type; return this; }
    public EasyNavigationBar navigationBackground(int color) { background = color; return this; }
    public EasyNavigationBar onTabClickListener(OnTabClickListener l) { listener = l; return this; }
    public EasyNavigationBar mode(int mode) { this.mode = mode; return this; }
    public EasyNavigationBar anim(Anim anim) { this.anim = anim; return this; }
    public EasyNavigationBar navigationHeight(int dp) { navigationHeight = dp; return this; }
    public EasyNavigationBar lineHeight(int dp) { lineHeight = dp; return this; }
    public EasyNavigationBar lineColor(int color) { lineColor = color; return this; }
    public EasyNavigationBar addIconSize(int dp) { addIconSize = dp; return this; }
    public EasyNavigationBar addTextTopMargin(int dp) { addTextTopMargin = dp; return this; }
    public EasyNavigationBar addTextSize(int sp) { addTextSize = sp; return this; }
    public EasyNavigationBar addNormalTextColor(int color) { addNormalTextColor = color; return this; }
    public EasyNavigationBar addSelectTextColor(int color) { addSelectTextColor = color; return this; }

    // Accepted for the callers; there is no pager, no message dot and no separately raised layout.
    public EasyNavigationBar smoothScroll(boolean b) { return this; }
    public EasyNavigationBar canScroll(boolean b) { return this; }
    public EasyNavigationBar addLayoutHeight(int dp) { return this; }
    public EasyNavigationBar addLayoutRule(int rule) { return this; }
    public EasyNavigationBar addLayoutBottom(int dp) { return this; }
    public EasyNavigationBar addAlignBottom(boolean b) { return this; }
    public EasyNavigationBar hasPadding(boolean b) { return this; }
    public EasyNavigationBar hintPointLeft(int dp) { return this; }
    public EasyNavigationBar hintPointTop(int dp) { return this; }
    public EasyNavigationBar hintPointSize(int dp) { return this; }
    public EasyNavigationBar msgPointLeft(int dp) { return this; }
    public EasyNavigationBar msgPointTop(int dp) { return this; }
    public EasyNavigationBar msgPointTextSize(int sp) { return this; }
    public EasyNavigationBar msgPointSize(int dp) { return this; }

    public void build() {
        line.getLayoutParams().height = dp(lineHeight);
        line.setBackgroundColor(lineColor);
        tabs.setBackgroundColor(background);
        tabs.setMinimumHeight(dp(navigationHeight));
        tabs.removeAllViews();
        icons.clear();
        texts.clear();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            boolean add = isAddTab(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            icon.setImageResource(normalIcons[i]);
            int size = dp(add ? addIconSize : iconSize);
            tab.addView(icon, new LayoutParams(size, size));
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setTextSize(add ? addTextSize : tabTextSize);
            text.setTextColor(add ? addNormalTextColor : normalTextColor);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(add ? addTextTopMargin : tabTextTop);
            tab.addView(text, lp);
            tab.setOnClickListener(v -> {
                if (listener != null && listener.onTabClickEvent(v, position)) return;
                if (!isAddTab(position)) selectTab(position);
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            texts.add(text);
        }
        selected = -1;
        if (titles.length > 0) selectTab(0);
    }

    /** Shows the tab at the position (counting the add button in mode 1) and its fragment. */
    public void selectTab(int position) {
        if (selected >= 0) paint(selected, false);
        selected = position;
        paint(position, true);
        if (anim != null) {
            ImageView icon = icons.get(position);
            icon.setScaleX(0.5f);
            icon.setScaleY(0.5f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
        int index = mode == 1 && position > titles.length / 2 ? position - 1 : position;
        Fragment target = !isAddTab(position) && index < fragments.size() ? fragments.get(index) : null;
        // Switching hides and shows fragments in one container instead of paging them, so a
        // fragment learns of a tab switch through onHiddenChanged.
        FragmentTransaction tx = fragmentManager.beginTransaction();
        for (Fragment f : fragments) {
            if (f != target && f.isAdded()) tx.hide(f);
        }
        if (target != null) {
            if (target.isAdded()) tx.show(target);
            else tx.add(content.getId(), target);
        }
        // The tab may be chosen while the activity is stopped (from a screen above it).
        tx.commitAllowingStateLoss();
    }

    private void paint(int i, boolean on) {
        boolean add = isAddTab(i);
        icons.get(i).setImageResource(on ? selectIcons[i] : normalIcons[i]);
        texts.get(i).setTextColor(add ? (on ? addSelectTextColor : addNormalTextColor)
                : (on ? selectTextColor : normalTextColor));
    }

    private boolean isAddTab(int i) {
        return mode == 1 && i == titles.length / 2;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
