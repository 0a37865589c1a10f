/*
 * Connects a WaitRobOrderActivity to its views. The constructor looks up the title, list, back
 * layout, empty layout and refresh layout by id and stores them in the activity. Only the back
 * layout gets a debouncing click listener, and it calls the no-argument onViewClicked. unbind,
 * allowed once, nulls those fields and removes that listener.
 */
package com.misanix.overman.activity.overman.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misanix.overman.R;

public class WaitRobOrderActivity_ViewBinding implements Unbinder {
  private WaitRobOrderActivity target;

  /**
   * Holds the back layout so unbind can remove its click listener.
   */
  private View view7f0904b7;

  public WaitRobOrderActivity_ViewBinding(WaitRobOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitRobOrderActivity_ViewBinding(final WaitRobOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all five views.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.waitRecy = Utils.findRequiredViewAsType(source, R.id.wait_recy, "field 'waitRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view7f0904b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitRobOrderActivity target = this.target;
    // Because the first call nulls target, any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.waitRecy = null;
    target.layoutBack = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;

    // Detaching the listener stops the back layout from holding the anonymous listener that
    // captures the activity.
    view7f0904b7.setOnClickListener(null);
    view7f0904b7 = null;
  }
}
