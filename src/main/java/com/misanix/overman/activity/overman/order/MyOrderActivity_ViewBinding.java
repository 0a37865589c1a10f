/*
 * Connects MyOrderActivity's view fields to the views in its layout and sends taps on seven
 * LinearLayout rows to the activity's single onViewClicked method. The constructor looks up every
 * view by id under the given root and assigns it to the activity's field. For each clickable row
 * it also installs a debounced listener and keeps the view in a private field. unbind must run
 * once, after the views are no longer needed: it clears the activity's fields and detaches the
 * listeners through those kept views, and a second call throws.
 */
package com.misanix.overman.activity.overman.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

/**
 * The target reference is the only state telling whether the bindings are live; null means unbind
 * has already run.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Each clickable row is kept here as well as in the activity's field, so unbind can still remove
   * its listener after nulling the activity's fields.
   */
  private View layoutJinxingClick;
  private View layoutWanchengClick;
  private View layoutQuxiaoClick;
  private View layoutBackClick;
  private View layoutYuyueClick;
  private View layoutShenheClick;
  private View layoutShouHouClick;

  /**
   * Binds against the window's decor view, so every id may sit anywhere in the activity's window;
   * the content view must already be set, or the required lookups below throw.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field in its message, when the id is absent
    // under source; findRequiredViewAsType also casts to the given class.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.view01 = Utils.findRequiredView(source, R.id.view_01, "field 'view01'");
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.view02 = Utils.findRequiredView(source, R.id.view_02, "field 'view02'");
    // One view serves both as the activity's LinearLayout field and as a click source, which is
    // why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_jinxing, "field 'layoutJinxing' and method 'onViewClicked'");
    target.layoutJinxing = Utils.castView(view, R.id.layout_jinxing, "field 'layoutJinxing'", LinearLayout.class);
    layoutJinxingClick = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until it re-enables
    // itself, so a quick double tap reaches onViewClicked once; all seven rows share that handler,
    // which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.view03 = Utils.findRequiredView(source, R.id.view_03, "field 'view03'");
    view = Utils.findRequiredView(source, R.id.layout_wancheng, "field 'layoutWancheng' and method 'onViewClicked'");
    target.layoutWancheng = Utils.castView(view, R.id.layout_wancheng, "field 'layoutWancheng'", LinearLayout.class);
    layoutWanchengClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.view04 = Utils.findRequiredView(source, R.id.view_04, "field 'view04'");
    view = Utils.findRequiredView(source, R.id.layout_quxiao, "field 'layoutQuxiao' and method 'onViewClicked'");
    target.layoutQuxiao = Utils.castView(view, R.id.layout_quxiao, "field 'layoutQuxiao'", LinearLayout.class);
    layoutQuxiaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager only gets a field binding; no listener is attached to it.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yuyue, "field 'layoutYuyue' and method 'onViewClicked'");
    target.layoutYuyue = Utils.castView(view, R.id.layout_yuyue, "field 'layoutYuyue'", LinearLayout.class);
    layoutYuyueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shenhe, "field 'layoutShenhe' and method 'onViewClicked'");
    target.layoutShenhe = Utils.castView(view, R.id.layout_shenhe, "field 'layoutShenhe'", LinearLayout.class);
    layoutShenheClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv05'", TextView.class);
    target.view05 = Utils.findRequiredView(source, R.id.view_05, "field 'view05'");
    target.tv06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'tv06'", TextView.class);
    target.view06 = Utils.findRequiredView(source, R.id.view_06, "field 'view06'");
    view = Utils.findRequiredView(source, R.id.layout_shou_hou, "field 'layoutShouHou' and method 'onViewClicked'");
    target.layoutShouHou = Utils.castView(view, R.id.layout_shou_hou, "field 'layoutShouHou'", LinearLayout.class);
    layoutShouHouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any other work, so a repeated
    // call hits the exception below instead of a null dereference part-way through.
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tv01 = null;
    target.view01 = null;
    target.tv02 = null;
    target.view02 = null;
    target.layoutJinxing = null;
    target.tv03 = null;
    target.view03 = null;
    target.layoutWancheng = null;
    target.tv04 = null;
    target.view04 = null;
    target.layoutQuxiao = null;
    target.mPager = null;
    target.layoutBack = null;
    target.layoutYuyue = null;
    target.layoutShenhe = null;
    target.tv05 = null;
    target.view05 = null;
    target.tv06 = null;
    target.view06 = null;
    target.layoutShouHou = null;

    // Listeners are removed through the kept row views rather than through the activity fields
    // nulled above; otherwise each anonymous listener would keep holding the activity through its
    // captured target.
    layoutJinxingClick.setOnClickListener(null);
    layoutJinxingClick = null;
    layoutWanchengClick.setOnClickListener(null);
    layoutWanchengClick = null;
    layoutQuxiaoClick.setOnClickListener(null);
    layoutQuxiaoClick = null;
    layoutBackClick.setOnClickListener(null);
    layoutBackClick = null;
    layoutYuyueClick.setOnClickListener(null);
    layoutYuyueClick = null;
    layoutShenheClick.setOnClickListener(null);
    layoutShenheClick = null;
    layoutShouHouClick.setOnClickListener(null);
    layoutShouHouClick = null;
  }
}
