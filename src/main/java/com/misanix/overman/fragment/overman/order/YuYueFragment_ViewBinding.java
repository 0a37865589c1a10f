/*
 * Sets and clears the view fields of YuYueFragment for ButterKnife. The constructor finds
 * list_recy, layout_empty and refreshLayout in the given view and throws if one is absent or has
 * the wrong type. unbind nulls the fields and drops the target.
 */
package com.misanix.overman.fragment.overman.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misanix.overman.R;

public class YuYueFragment_ViewBinding implements Unbinder {
  private YuYueFragment target;

  public YuYueFragment_ViewBinding(YuYueFragment target, View source) {
    this.target = target;

    target.listRecy = Utils.findRequiredViewAsType(source, R.id.list_recy, "field 'listRecy'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YuYueFragment target = this.target;
    // Guards against unbinding twice: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecy = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
  }
}
