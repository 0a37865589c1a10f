/*
 * Butter Knife binding for SetActivity. The constructor finds each required view under a root
 * view, stores it in the activity's fields, and hooks four clickable layouts to one shared click
 * method. It also keeps its own reference to each clickable view. unbind undoes all of this
 * exactly once, so nothing the binding set up still points at the activity afterwards.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

/**
 * Binds SetActivity's views by id and sends clicks on back, cache, about and password to
 * onViewClicked.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind call is detected.
   */
  private SetActivity target;

  /**
   * Kept here rather than read back from the activity, so unbind can still clear this listener
   * after it has nulled the activity's field.
   */
  private View layoutBackView;

  private View layoutHuanCunView;

  private View layoutAboutView;

  private View layoutSetView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so each id below may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, so a layout
    // without layout_back fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    // castView also throws if the found view is not a LinearLayout, so the field's type must match
    // the layout.
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // step has run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one method can serve all four layouts.
        target.onViewClicked(p0);
      }
    });
    // These two text views get no listener, so lookup and cast happen in one call.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvCacha = Utils.findRequiredViewAsType(source, R.id.tv_cacha, "field 'tvCacha'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_huan_cun, "field 'layoutHuanCun' and method 'onViewClicked'");
    target.layoutHuanCun = Utils.castView(view, R.id.layout_huan_cun, "field 'layoutHuanCun'", RelativeLayout.class);
    layoutHuanCunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onViewClicked'");
    target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", RelativeLayout.class);
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set, "field 'layoutSet' and method 'onViewClicked'");
    target.layoutSet = Utils.castView(view, R.id.layout_set, "field 'layoutSet'", RelativeLayout.class);
    layoutSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this unbind can only run once.
    this.target = null;

    target.layoutBack = null;
    target.tvTitleName = null;
    target.tvCacha = null;
    target.layoutHuanCun = null;
    target.layoutAbout = null;
    target.layoutSet = null;

    // Each anonymous listener holds target, so removing the listeners drops every reference from
    // the views back to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutHuanCunView.setOnClickListener(null);
    layoutHuanCunView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    layoutSetView.setOnClickListener(null);
    layoutSetView = null;
  }
}
