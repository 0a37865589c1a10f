/*
 * Wires each ViewHolder field of the service list adapter to its view in an inflated row, and
 * clears those fields again on unbind. The constructor resolves every field from the row by
 * resource id through the ButterKnife lookup helper, which fails fast if a required view is absent
 * or has another type. unbind may run only once: it drops the target reference first, so a second
 * call finds null and throws.
 */
package com.misanix.overman.adapter.dating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class DaTingServiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DaTingServiceListAdapter.ViewHolder target;

  /**
   * Runs from the ViewHolder constructor's ButterKnife.bind call; source is the inflated row, so
   * every id looked up here must exist in that layout.
   */
  public DaTingServiceListAdapter$ViewHolder_ViewBinding(DaTingServiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv00 = Utils.findRequiredViewAsType(source, R.id.tv_00, "field 'tv00'", LinearLayout.class);
    target.jieDanTime = Utils.findRequiredViewAsType(source, R.id.jie_dan_time, "field 'jieDanTime'", TextView.class);
    target.rl00 = Utils.findRequiredViewAsType(source, R.id.rl_00, "field 'rl00'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layout00 = Utils.findRequiredViewAsType(source, R.id.layout_00, "field 'layout00'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJuLi = Utils.findRequiredViewAsType(source, R.id.tv_ju_li, "field 'tvJuLi'", TextView.class);
    target.tvRunning = Utils.findRequiredViewAsType(source, R.id.tv_running, "field 'tvRunning'", TextView.class);
    target.tvYuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    target.layoutListener = Utils.findRequiredViewAsType(source, R.id.layout_listener, "field 'layoutListener'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the view fields can still be
    // cleared after the binder has forgotten its holder.
    DaTingServiceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv00 = null;
    target.jieDanTime = null;
    target.rl00 = null;
    target.tvTime = null;
    target.layout00 = null;
    target.tvAddress = null;
    target.tvJuLi = null;
    target.tvRunning = null;
    target.tvYuyue = null;
    target.layoutListener = null;
  }
}
