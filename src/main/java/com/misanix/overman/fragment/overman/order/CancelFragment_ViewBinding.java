/*
 * Assigns CancelFragment's list, empty-state layout and refresh layout fields from views found by
 * id under the source view, and clears those fields on unbind.
 */
package com.misanix.overman.fragment.overman.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misanix.overman.R;

public class CancelFragment_ViewBinding implements Unbinder {
  private CancelFragment target;

  @UiThread
  public CancelFragment_ViewBinding(CancelFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception naming the field, so layout
    // mismatches surface when the fragment is bound.
    target.listRecy = Utils.findRequiredViewAsType(source, R.id.list_recy, "field 'listRecy'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelFragment target = this.target;
    // The first unbind drops target, which makes any repeated call throw rather than do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecy = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
  }
}
