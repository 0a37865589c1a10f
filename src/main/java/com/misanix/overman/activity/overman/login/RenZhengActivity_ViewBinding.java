/*
 * Connects RenZhengActivity's views and clicks. The constructor finds each required view in the
 * source view, which defaults to the window's decor view, and casts it into the activity's field.
 * The back layout and both card images also get a debouncing listener that forwards to
 * onViewClicked(View). unbind reverses all of this once.
 */
package com.misanix.overman.activity.overman.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class RenZhengActivity_ViewBinding implements Unbinder {
  private RenZhengActivity target;

  /**
   * These views are kept so unbind can remove their click listeners after the activity's fields
   * are cleared.
   */
  private View layoutBackView;

  private View frontImgView;

  private View backImgView;

  public RenZhengActivity_ViewBinding(RenZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenZhengActivity_ViewBinding(final RenZhengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the inflated layout,
    // naming the field and the method involved.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not start
    // the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zheng, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.img_zheng, "field 'iv'", ImageView.class);
    frontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fan, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.img_fan, "field 'iv2'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenZhengActivity target = this.target;
    // A second unbind finds target already null and throws here. This is why target is cleared
    // before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.tvTitleName = null;
    target.iv = null;
    target.iv2 = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    frontImgView.setOnClickListener(null);
    frontImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
