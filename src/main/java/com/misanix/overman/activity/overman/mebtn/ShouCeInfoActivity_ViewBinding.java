/*
 * Binds ShouCeInfoActivity's back control, title text, click text and WebView from a source view,
 * and routes back clicks to onViewClicked. The one-argument constructor uses the window's decor
 * view. Missing or mistyped views cause Butterknife's required-view helpers to throw. unbind nulls
 * the fields, detaches the listener and throws if called twice.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class ShouCeInfoActivity_ViewBinding implements Unbinder {
  private ShouCeInfoActivity target;

  private View layoutBackView;

  public ShouCeInfoActivity_ViewBinding(ShouCeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouCeInfoActivity_ViewBinding(final ShouCeInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // The debounced listener ignores a repeat click that comes before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvYuyueClick = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_click, "field 'tvYuyueClick'", TextView.class);
    target.webUrl = Utils.findRequiredViewAsType(source, R.id.web_url, "field 'webUrl'", WebView.class);
  }

  @Override
  public void unbind() {
    ShouCeInfoActivity target = this.target;
    // target becomes null after the first unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.tvTitleName = null;
    target.tvYuyueClick = null;
    target.webUrl = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
