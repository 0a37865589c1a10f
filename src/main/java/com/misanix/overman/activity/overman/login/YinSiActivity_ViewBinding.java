/*
 * Connects YinSiActivity's views. Only the back layout gets a debouncing click listener, which
 * forwards to the no-argument onViewClicked. The title, click text, tab and WebView are only
 * looked up and cast into the activity's fields. unbind clears all five fields and the single
 * listener, and throws IllegalStateException if it is called twice.
 */
package com.misanix.overman.activity.overman.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class YinSiActivity_ViewBinding implements Unbinder {
  private YinSiActivity target;

  /**
   * Only the clickable view is remembered, because it alone has a listener that unbind must
   * remove.
   */
  private View layoutBackView;

  public YinSiActivity_ViewBinding(YinSiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinSiActivity_ViewBinding(final YinSiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvYuyueClick = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_click, "field 'tvYuyueClick'", TextView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    // Each required lookup throws with the quoted field name if the id is absent from the inflated
    // layout, so the activity never receives a null view from here.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    YinSiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.tvTitleName = null;
    target.tvYuyueClick = null;
    target.layoutTab = null;
    target.web = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
