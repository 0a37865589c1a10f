/*
 * Binds the three view fields of CompleteFragment (the list, the empty-state layout and the
 * refresh container) to views found by id under the source view, and clears them again in unbind.
 * The constructor throws if any id is missing or has the wrong type. unbind can run once: it nulls
 * target first, so a second call throws.
 */
package com.misanix.overman.fragment.overman.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misanix.overman.R;

public class CompleteFragment_ViewBinding implements Unbinder {
  private CompleteFragment target;

  public CompleteFragment_ViewBinding(CompleteFragment target, View source) {
    this.target = target;

    target.listRecy = Utils.findRequiredViewAsType(source, R.id.list_recy, "field 'listRecy'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompleteFragment target = this.target;
    // A null target means unbind already ran, so this second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecy = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
  }
}
