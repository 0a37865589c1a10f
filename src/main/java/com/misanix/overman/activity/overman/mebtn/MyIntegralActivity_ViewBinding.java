/*
 * Connects MyIntegralActivity to its layout by looking up each annotated view by id, storing it in
 * the activity's field, and wiring the two tab layouts and the back layout to the activity's
 * onViewClicked. unbind reverses this by clearing those fields and detaching the listeners, and it
 * may run only once.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private MyIntegralActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View layout01View;

  private View layout02View;

  private View layoutBackView;

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time, and the quoted field name appears in
    // the message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.img01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'img01'", ImageView.class);
    target.tvShouRu = Utils.findRequiredViewAsType(source, R.id.tv_shou_ru, "field 'tvShouRu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_01, "field 'layout01' and method 'onViewClicked'");
    target.layout01 = Utils.castView(view, R.id.layout_01, "field 'layout01'", LinearLayout.class);
    layout01View = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, then forwards the
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img02 = Utils.findRequiredViewAsType(source, R.id.img_02, "field 'img02'", ImageView.class);
    target.tvZhiChu = Utils.findRequiredViewAsType(source, R.id.tv_zhi_chu, "field 'tvZhiChu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_02, "field 'layout02' and method 'onViewClicked'");
    target.layout02 = Utils.castView(view, R.id.layout_02, "field 'layout02'", LinearLayout.class);
    layout02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvPrice = null;
    target.img01 = null;
    target.tvShouRu = null;
    target.layout01 = null;
    target.img02 = null;
    target.tvZhiChu = null;
    target.layout02 = null;
    target.mPager = null;
    target.layoutBack = null;

    // Detaching the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    layout01View.setOnClickListener(null);
    layout01View = null;
    layout02View.setOnClickListener(null);
    layout02View = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
